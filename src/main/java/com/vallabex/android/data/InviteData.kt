/*
 * Holds an invite or referral response that Gson decodes from JSON: currency, share texts and
 * URLs, a numeric status and a message, plus referList with one nested Refer per entry. Each
 * @SerializedName sets the JSON key, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviteData(
    @Expose
    @SerializedName("currency")
    val currency: String,
    @Expose
    @SerializedName("inviteFbUrl")
    val inviteFbUrl: String,
    @Expose
    @SerializedName("inviteText")
    val inviteText: String,
    @Expose
    @SerializedName("inviteTextUrl")
    val inviteTextUrl: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("referList")
    val referList: List<Refer>,
    @Expose
    @SerializedName("referUrl")
    val referUrl: String,
    @Expose
    @SerializedName("status")
    val status: Int
) {
    /**
     * Each referral entry keeps amount, date, time and status as strings exactly as received, with
     * no parsing.
     */
    data class Refer(
        @Expose
        @SerializedName("amount")
        val amount: String,
        @Expose
        @SerializedName("date")
        val date: String,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("time")
        val time: String,
        @Expose
        @SerializedName("status")
        val status: String
    )
}
