package com.vallabex.android.data

/**
 * One payout option of a reward, as the redeem grid shows it.
 */
data class RedeemListData(
    val id: String,
    val imageUrl: String,
    val payoutReward: String,
    val payoutValue: String,
    val redeemLimit: String,
    val rewardType: String,
    val title: String
)
