/*
 * Gson model of the redeem list answer: status, message, the user's coins as text, and the
 * rewards. @SerializedName binds each property to its JSON key.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills objects without calling the Kotlin constructor, so a key missing from the JSON leaves
 * its property null despite the non-null type.
 */
data class RedeemData(
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("rewards")
    val rewards: List<Reward>,
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("userCoin")
    val userCoin: String
) {
    /**
     * payoutReward[i] and payoutValue[i] describe one payout option; redeemLimit is a whole
     * number in text.
     */
    data class Reward(
        @Expose
        @SerializedName("id")
        val id: String,
        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String,
        @Expose
        @SerializedName("payoutReward")
        val payoutReward: List<String>,
        @Expose
        @SerializedName("payoutValue")
        val payoutValue: List<String>,
        @Expose
        @SerializedName("redeemLimit")
        val redeemLimit: String,
        @Expose
        @SerializedName("rewardType")
        val rewardType: String,
        @Expose
        @SerializedName("title")
        val title: String
    )
}
