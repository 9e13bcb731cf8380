package com.vallabex.android.network

/**
 * Body of userSignup, in the order ApiRequest.registerRequest builds it. The Google account's
 * values may be null.
 */
data class RegisterRequest(
    val deviceId: String,
    val deviceToken: String,
    val deviceModel: String,
    val loginType: String,
    val googleId: String?,
    val idToken: String?,
    val email: String?,
    val name: String?,
    val photoUrl: String,
    val gaid: String,
    val versionName: String,
    val versionCode: String,
    val utmSource: String,
    val utmMedium: String,
    val referrerUrl: String
)
