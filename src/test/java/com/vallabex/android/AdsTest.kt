/*
 * Robolectric tests that start real app activities against TestBackend and check the ads they
 * show, through bound views or log lines. logs(tag) returns the messages logged under one tag in
 * order, so the later tests compare exact sequences of ad callbacks.
 */
package com.vallabex.android

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.vallabex.android.activity.History
import com.vallabex.android.activity.Login
import com.vallabex.android.activity.OfferDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** OfferDetails binds its loaded native ad's texts into native_ad_lay. */
    @Test
    fun nativeAdIsBoundIntoOfferDetails() {
        TestBackend.signIn(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), OfferDetails::class.java).putExtra("offer_id", "1")
        val offer = Robolectric.buildActivity(OfferDetails::class.java, intent).setup().get()
        val ad = offer.findViewById<View>(R.id.native_ad_container)
        fun text(id: Int) = ad.findViewById<TextView>(id).text.toString()
        // Five texts are expected from the test backend's placeholder ad, in the order title,
        // body, social context, sponsored label and call to action.
        assertEquals(listOf("Sponsored placeholder", "Placeholder ad text.", "Placeholder advertiser", "Sponsored", "Learn More"),
            listOf(R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_social_context,
                R.id.native_ad_sponsored_label, R.id.native_ad_call_to_action).map(::text))
        assertEquals(View.VISIBLE, ad.findViewById<View>(R.id.native_ad_call_to_action).visibility)
    }

    /** Started as Android starts a process (its manifest's startup provider first), the app-open manager shows its ready ad, then loads the next. */
    @Test
    fun appOpenAdShownOnStart() {
        val app = RuntimeEnvironment.getApplication()
        // Acquiring the startup provider runs its initialisers as a process start would. At that
        // point onAdLoaded is the only callback logged, where each callback is the text before the
        // first colon.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        assertEquals(listOf("onAdLoaded"), logs("AppLovin:").map { it.substringBefore(':') }.distinct())
        Robolectric.buildActivity(Login::class.java).setup()
        // Opening Login shows the ready ad and a new load follows; the expected onAdDisplay text
        // keeps its trailing space.
        assertEquals(listOf("onAdLoaded", "onAdDisplay ", "onAdLoaded"), logs("AppLovin:").map { it.substringBefore(':') }.takeLast(3))
    }

    /** History shows its interstitial as soon as it has loaded, logging each step with adLogPrefix. */
    @Test
    fun historyInterstitialShownOnceLoaded() {
        TestBackend.signIn(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(History::class.java).setup()
        // Every message under the tag History must match in order, with the Facebook interstitial
        // prefix, so any extra log line fails the test.
        assertEquals(listOf("loaded", "shown", "closed").map { "Facebook network ad: interstitial $it" }, logs("History"))
    }
}
