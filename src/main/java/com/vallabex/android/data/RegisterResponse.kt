package com.vallabex.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of userSignup: the session every later request sends, and the user's coins.
 */
data class RegisterResponse(
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("securityToken")
    val securityToken: String,
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("userCoin")
    val userCoin: String,
    @Expose
    @SerializedName("userId")
    val userId: String
)
