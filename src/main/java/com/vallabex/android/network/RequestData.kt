/*
 * Holds the common request body: the user id and token, version defaults and optional per-call
 * fields.
 */
package com.vallabex.android.network

data class RequestData(
    var userId: String,
    val securityToken: String,
    val versionName: String? = "1.5",
    val versionCode: Int? = 5,
    val offerId: String? = null,
    val message: String? = null,
    val videoId: String? = null,
    val page: Int? = null,
    val taskId: Int? = null
)
