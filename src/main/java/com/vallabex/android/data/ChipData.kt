/*
 * Holds a chip label and a mutable selection flag, both nullable with defaults.
 */
package com.vallabex.android.data

data class ChipData(
    val name: String? = "",
    var isSelected: Boolean? = false
)
