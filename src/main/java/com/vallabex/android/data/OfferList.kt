/*
 * Describes an offers response as Gson reads it: a message, a numeric status, a list of offers and
 * a separate list of top offers. @SerializedName binds each property to its JSON key, and @Expose
 * on every field keeps it in when Gson handles only exposed fields.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * offerAmount is a String in both entry types, so sums or comparisons need parsing first.
 */
data class OfferList(
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("offers")
    val offers: List<Offer>,
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("topOffer")
    val topOffer: List<TopOffer>
) {
    /**
     * Carries the same eight keys as TopOffer but is a distinct type, so the two lists can't be
     * mixed without mapping.
     */
    data class Offer(
        @Expose
        @SerializedName("description")
        val description: String,
        @Expose
        @SerializedName("detailSteps")
        val detailSteps: String,
        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String,
        @Expose
        @SerializedName("offerAmount")
        val offerAmount: String,
        @Expose
        @SerializedName("offerId")
        val offerId: Int,
        @Expose
        @SerializedName("offerName")
        val offerName: String,
        @Expose
        @SerializedName("offerType")
        val offerType: String,
        @Expose
        @SerializedName("payoutType")
        val payoutType: String
    )

    data class TopOffer(
        @Expose
        @SerializedName("description")
        val description: String,
        @Expose
        @SerializedName("detailSteps")
        val detailSteps: String,
        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String,
        @Expose
        @SerializedName("offerAmount")
        val offerAmount: String,
        @Expose
        @SerializedName("offerId")
        val offerId: Int,
        @Expose
        @SerializedName("offerName")
        val offerName: String,
        @Expose
        @SerializedName("offerType")
        val offerType: String,
        @Expose
        @SerializedName("payoutType")
        val payoutType: String
    )
}
