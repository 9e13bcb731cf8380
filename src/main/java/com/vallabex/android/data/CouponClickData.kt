/*
 * Gson model for a coupon-click response: status and message, plus an optional action type and URL
 * that default to null.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponClickData(
    @Expose
    @SerializedName("actionType")
    val actionType: String? = null,
    @Expose
    @SerializedName("actionUrl")
    val actionUrl: String? = null,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: Int
)
