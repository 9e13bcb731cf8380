/*
 * Base RecyclerView adapter over an untyped, possibly null item list; each bound row goes to
 * subclasses as a BaseViewHolder with its item.
 */
package com.vallabex.android.base

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

abstract class VideoPlayerAdapter(
    val context: FragmentActivity,
    val items:ArrayList<*>?,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Subclasses must create BaseViewHolder instances, or this cast throws.
        onBindViewHolder(holder as BaseViewHolder, items!![position], position)
    }

    abstract fun onBindViewHolder(holder: BaseViewHolder, item: Any?, position:Int)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

}
