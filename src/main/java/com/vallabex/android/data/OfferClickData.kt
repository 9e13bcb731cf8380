/*
 * Gson target for an offer-click response, pairing actionType and actionUrl with a numeric status
 * and a message.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferClickData(
    @Expose
    @SerializedName("actionType")
    val actionType: String,
    @Expose
    @SerializedName("actionUrl")
    val actionUrl: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: Int
)
