/*
 * Gson model of a reward-task answer: status, message, and the user's coin balance as text.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RewardTask(
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("userCoin")
    val userCoin: String
)
