/*
 * Holds an offer-details response decoded by Gson: the object under the "offer_details" key
 * becomes the nested OfferDetails, beside the top-level status and message. OfferDetails in turn
 * holds a list of PayoutStep name and value pairs.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferDetailsData(
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("offer_details")
    val offerDetails: OfferDetails,
    @Expose
    @SerializedName("status")
    val status: Int
) {
    data class OfferDetails(
        @Expose
        @SerializedName("description")
        val description: String,
        @Expose
        @SerializedName("descriptionLoc")
        val descriptionLoc: String,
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
        val offerId: Long,
        @Expose
        @SerializedName("offerName")
        val offerName: String,
        @Expose
        @SerializedName("offerType")
        val offerType: String,
        @Expose
        @SerializedName("payoutSteps")
        val payoutSteps: List<PayoutStep>,
        @Expose
        @SerializedName("payoutType")
        val payoutType: String
    ) {
        data class PayoutStep(
            @Expose
            @SerializedName("propertyName")
            val propertyName: String,
            @Expose
            @SerializedName("propertyValue")
            val propertyValue: String
        )
    }
}
