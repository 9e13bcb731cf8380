/*
 * Builds the request bodies sent to the API. Each method except registerRequest reads the user id
 * and security token from AppUtils through the given context and wraps them in a RequestData,
 * setting at most two extra fields, while the version fields keep their RequestData defaults.
 * registerRequest instead gathers device details and the signed-in Google account into a
 * RegisterRequest.
 */
package com.vallabex.android.network

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.vallabex.android.utils.AppUtils

public class ApiRequest {

    companion object{


        /**
         * Values go to RegisterRequest by position, so their order must match its constructor. The
         * Android ID becomes an empty string when the lookup returns null, and "1.5" and "5"
         * repeat the version defaults in RequestData.
         */
        fun registerRequest(context: Context, account: GoogleSignInAccount, utm_source_: String, utm_medium_: String, utm_campaign: String, referrerUrl_: String, gaid: String): RegisterRequest
        {
            return RegisterRequest(
                Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
                ) ?: "",
                "",
                Build.MODEL,
                "Google",
                account.id,
                account.idToken,
                account.email,
                account.displayName,
                account.photoUrl.toString(),
                gaid,
                "1.5",
                "5",
                utm_source_, utm_medium_, referrerUrl_
            )
        }

        /**
         * Same as createRequest, except that taskId is fixed at 9.
         */
        public fun AddCoinRequest(context: Context?):RequestData
        {
            val userID: String = AppUtils.getUserId(context)
            val securityToken: String = AppUtils.getSecurityToken(context)

            return RequestData(userID,securityToken
                ,
                taskId = 9
            )

        }

        /**
         * Carries only the user id and token; every optional field stays null.
         */
        public fun createRequest(context: Context?): RequestData
        {
            val userID: String = AppUtils.getUserId(context)
            val securityToken: String = AppUtils.getSecurityToken(context)

            return RequestData(userID,securityToken
            )

        }

        /**
         * Passes page unchanged; no range check is made here.
         */
        public fun createVideoRequest(context: Context?,page:Int): RequestData
        {
            val userID: String = AppUtils.getUserId(context)
            val securityToken: String = AppUtils.getSecurityToken(context)

            return RequestData(userID,securityToken
                ,
                page=page
            )

        }

        /**
         * offerId must not be null, because the !! throws a NullPointerException before any
         * request is built.
         */
        public fun offerRequest(context: Context?, offerId: String?): RequestData
        {
            val userID: String = AppUtils.getUserId(context)
            val securityToken: String = AppUtils.getSecurityToken(context)

            return RequestData(userID,securityToken
                ,
                offerId=offerId!!)
        }

        /**
         * Adds the report text as message, along with the video it refers to.
         */
        public fun  reportRequest(context: Context, videoId: String, msg: String): RequestData
        {
            val userID: String = AppUtils.getUserId(context)
            val securityToken: String = AppUtils.getSecurityToken(context)

            return RequestData(userID,securityToken
                ,
                message=msg,
                videoId=videoId)
        }

    }

}
