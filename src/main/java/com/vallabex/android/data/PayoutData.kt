/*
 * Holds a nullable text and value pair, each defaulting to empty.
 */
package com.vallabex.android.data

data class PayoutData(
    val text:String? = "",
    val value:String? = ""
)
