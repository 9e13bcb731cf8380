/*
 * Holds the detail response for one offer: a single OfferDetails object plus the message and
 * status, with each JSON key mapped by SerializedName onto a same-named property.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike ShopData.Coupon, OfferDetails types offerId as an Int and carries category and
 * longDescription instead of a coupon amount, so a String offerId from the list must be converted
 * to compare.
 */
data class ShopDetailsData(

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("offerDetails")
    val offerDetails: OfferDetails,

    @Expose
    @SerializedName("status")
    val status: Int

) {

    /* -------------------- OFFER DETAILS -------------------- */

    data class OfferDetails(

        @Expose
        @SerializedName("cashBack")
        val cashBack: String,

        @Expose
        @SerializedName("category")
        val category: String,

        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String,

        @Expose
        @SerializedName("longDescription")
        val longDescription: String,

        @Expose
        @SerializedName("offerId")
        val offerId: Int,

        @Expose
        @SerializedName("offerName")
        val offerName: String,

        @Expose
        @SerializedName("shortDescription")
        val shortDescription: String
    )
}
