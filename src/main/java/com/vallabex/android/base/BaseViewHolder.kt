/*
 * Holder whose item view is the binding's root; it keeps no other state.
 */
package com.vallabex.android.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
