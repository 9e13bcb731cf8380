/*
 * Tests Login's Google sign-in flow against the test backend: success registers the user, stores
 * the session and starts Home with coins, while a cancel or a missing network shows a toast. A
 * Google account is saved in the sign-in Storage and fed back as a result intent, so no real
 * Google screen runs. Other tests check that the backend refuses a changed security token and that
 * Login reads utm values from the install referrer.
 */
package com.vallabex.android

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.common.api.Status
import com.vallabex.android.activity.Home
import com.vallabex.android.activity.Login
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import com.vallabex.android.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun start() {
        // The read is done for its side effect before each test; the value is dropped.
        TestBackend.server
    }

    /** Google's side: the sign-in screen answers with this account. */
    private fun account(): GoogleSignInAccount = GoogleSignInAccount.zab(
        """{"id":"g-1","tokenId":"id-token","email":"ann@example.com","displayName":"Ann",
           "expirationTime":"9999999999","obfuscatedIdentifier":"g-1","grantedScopes":[]}"""
    )!!

    /**
     * signIn taps the button, answers the intent it started with the given result code and data,
     * then idles so Login's result handling runs.
     */
    private fun signIn(login: Login, resultCode: Int, data: Intent?) {
        login.findViewById<View>(R.id.signInBt).performClick()
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, resultCode, data)
        TestBackend.idle()
    }

    /** Login after Google's side answered with the account. */
    private fun signInWithAccount(): Login {
        // The account is saved as the default in Storage as well as being put in the result intent
        // below.
        Storage.getInstance(RuntimeEnvironment.getApplication())
            .saveDefaultGoogleSignInAccount(account(), GoogleSignInOptions.DEFAULT_SIGN_IN)
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        // The extras carry the account and a success Status as the sign-in result.
        signIn(login, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account())
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        return login
    }

    @Test
    fun signInRegistersStoresSessionAndOpensHomeWithCoins() {
        val app = RuntimeEnvironment.getApplication()
        val login = signInWithAccount()
        var home: Intent? = null
        // Skips the Google sign-in screen's intent, started before.
        TestBackend.await { home = shadowOf(app).nextStartedActivity; home?.component?.className == Home::class.java.name }
        // The recorded Home intent is replayed to build Home, whose coins text must show the 100
        // signup coins.
        val homeScreen = Robolectric.buildActivity(Home::class.java, home).setup().get()
        assertEquals("100", homeScreen.findViewById<TextView>(R.id.coinsText).text.toString())
        assertTrue(AppUtils.getUserId(app).isNotBlank())
        assertTrue(AppUtils.getSecurityToken(app).isNotBlank())
        // Login finishes after handing off to Home.
        assertTrue(login.isFinishing)
    }

    @Test
    fun cancelledSignInSaysSignInFailed() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        // A cancelled result with no data intent.
        signIn(login, Activity.RESULT_CANCELED, null)
        assertEquals("Sign In Failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noNetworkSaysNetworkNotAvailable() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network info makes the connectivity check find no network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        signInWithAccount()
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast())
        // No user id is stored when the network check fails.
        assertEquals("", AppUtils.getUserId(app))
    }

    /** The backend answers a call carrying a wrong security token as failing. */
    @Test
    fun wrongSecurityTokenIsAnsweredAsFailing() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.signIn(app)
        assertEquals(1, ApiClient.api.appOpen(ApiRequest.createRequest(app)).execute().body()!!.status)
        // commit() writes synchronously, so the changed token is in place before the next request
        // is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("securityToken", "x").commit()
        val answer = ApiClient.api.appOpen(ApiRequest.createRequest(app)).execute().body()!!
        // body() being non-null means the refusal comes as a normal response, with status 0 and
        // "Invalid user".
        assertEquals(0 to "Invalid user", answer.status to answer.message)
    }

    @Test
    fun referrerGivesItsUtmValues() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        // ReferrerDetails wraps a Bundle holding the raw referrer string.
        val details = ReferrerDetails(android.os.Bundle().apply {
            putString("install_referrer", "utm_source=a&utm_medium=b&utm_campaign=c")
        })
        // The fake client reports ready and returns the details at once; its connection calls do
        // nothing.
        val client = object : InstallReferrerClient() {
            override fun isReady() = true
            override fun startConnection(listener: com.android.installreferrer.api.InstallReferrerStateListener) {}
            override fun endConnection() {}
            override fun getInstallReferrer() = details
        }
        // mReferrerClient is private, so the fake is set by reflection before the setup callback
        // is called by hand.
        val field = Login::class.java.getDeclaredField("mReferrerClient").apply { isAccessible = true }
        field.set(login, client)
        login.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        // The three utm fields are private too and are read the same way; each must hold its value
        // from the referrer string.
        val utm = listOf("utm_source", "utm_medium", "utm_campaign").map {
            Login::class.java.getDeclaredField(it).apply { isAccessible = true }.get(login)
        }
        assertEquals(listOf("a", "b", "c"), utm)
    }
}
