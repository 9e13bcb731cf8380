/*
 * Gson model for an app-open response: each field's JSON key is fixed by @SerializedName, and
 * @Expose matters only when Gson excludes fields without that annotation.
 */
package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppOpenData(
    @Expose
    @SerializedName("currency")
    val currency: String,
    @Expose
    @SerializedName("forceUpdate")
    val forceUpdate: Boolean,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("packAge")
    val packAge: String,
    @Expose
    @SerializedName("paycoinLimit")
    val paycoinLimit: Int,
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("userAmount")
    val userAmount: String,
    @Expose
    @SerializedName("userCoin")
    val userCoin: String,
    @Expose
    @SerializedName("appUrl")
    val appUrl: String

)
