/*
 * Holds the parsed shop response: the coupon list and trending-coupon banners, plus the message
 * and numeric status. SerializedName maps each JSON key to a property, so the Kotlin names can
 * differ from the wire names; for example, couponAmount reads coupon_amt.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Top-level response object, with Coupon and TrendingCoupon as the element types of its two lists.
 * A trending entry's couponId is an Int, while a Coupon's offerId is a String, so comparing the
 * two needs a conversion.
 */
data class ShopData(

    // COUPON LIST
    @Expose
    @SerializedName("couponList")
    val couponList: List<Coupon>,

    // API CORE RESPONSE
    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("status")
    val status: Int,

    // TRENDING COUPONS
    @Expose
    @SerializedName("trendingCoupons")
    val trendingCoupons: List<TrendingCoupon>

) {

    /* -------------------- COUPON ITEM -------------------- */

    data class Coupon(

        @Expose
        @SerializedName("cashBack")
        val cashBack: String,

        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String,

        @Expose
        @SerializedName("offerId")
        val offerId: String,

        @Expose
        @SerializedName("offerName")
        val offerName: String,

        @Expose
        @SerializedName("shortDescription")
        val shortDescription: String,

        @Expose
        @SerializedName("coupon_amt")
        val couponAmount: String

    )

    /* -------------------- TRENDING COUPON -------------------- */

    data class TrendingCoupon(

        @Expose
        @SerializedName("bannerImg")
        val bannerImg: String,

        @Expose
        @SerializedName("couponId")
        val couponId: Int

    )
}
