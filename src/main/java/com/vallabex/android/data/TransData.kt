/*
 * A transaction row with nullable fields; id defaults to 0, while date and amount are kept as
 * text.
 */
package com.vallabex.android.data

data class TransData(
    val id: Long? = 0,
    val title: String? = "",
     val date: String? ="",
     val amount: String? = "",
)
