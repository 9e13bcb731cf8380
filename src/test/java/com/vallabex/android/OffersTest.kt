/*
 * Covers the Offers tab and OfferDetails: list rows and banners, the details screen with its
 * payout steps, the install button's url, the native ad reload stopping after destroy, and the
 * no-network case. The h2000dp qualifier gives a tall screen so all three list rows are laid out
 * as children. details() builds OfferDetails with an offer_id extra, as the list's tap does.
 */
package com.vallabex.android

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vallabex.android.activity.OfferDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OffersTest {
    private fun details(offerId: String) = Robolectric.buildActivity(OfferDetails::class.java,
        Intent(RuntimeEnvironment.getApplication(), OfferDetails::class.java).putExtra("offer_id", offerId)).setup().get()

    /** The tab lists the catalogue's offers; a row opens that offer's details with its payout steps, a banner its offer. */
    @Test
    fun listShowsOffersAndATapOpensThatOffer() {
        val (home, offers) = TestBackend.openTab(R.id.offers)
        val rv = offers.requireView().findViewById<RecyclerView>(R.id.offRv)
        // Three children exist only because the tall screen fits every row; getChildAt indexes
        // laid-out views.
        TestBackend.await { rv.childCount == 3 }
        val row = { i: Int, id: Int -> rv.getChildAt(i).findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Puzzle Garden", "Step Counter", "Recipe Box"), (0..2).map { row(it, R.id.offerName) })
        // Row 1, Step Counter, shows its payout type and "+60".
        assertEquals(listOf("Per signup", "+60"), listOf(row(1, R.id.payoutType), row(1, R.id.offerAmount)))
        assertFalse(offers.requireView().findViewById<View>(R.id.progress).isShown)
        val banners = offers.requireView().findViewById<ViewPager>(R.id.offerBannerVp)
        assertEquals(2, banners.adapter!!.count)
        banners.getChildAt(0).performClick()
        // Taking the banner's intent here leaves the row tap's intent as the next one.
        assertEquals("1", shadowOf(home.get()).nextStartedActivity.getStringExtra("offer_id"))

        rv.getChildAt(1).performClick()
        val next = shadowOf(home.get()).nextStartedActivity
        assertEquals(OfferDetails::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(OfferDetails::class.java, next).setup().get()
        // The install button showing marks the details as loaded.
        TestBackend.await { screen.findViewById<View>(R.id.btInstall).isShown }
        assertEquals("Step Counter", screen.findViewById<TextView>(R.id.offerName).text.toString())
        assertFalse(screen.findViewById<View>(R.id.progress).isShown)
        val steps = screen.findViewById<ListView>(R.id.payoutList)
        // Each step's view is built straight from the adapter with no convertView, and its pText
        // and pValue alternate in the expected list; step 0 gives "Create an account :" then "30
        // coins".
        assertEquals(listOf("Create an account :", "30 coins", "Walk 1000 steps :", "30 coins"), (0..1).flatMap { i ->
            steps.adapter.getView(i, null, steps).let { v -> listOf(R.id.pText, R.id.pValue).map { v.findViewById<TextView>(it).text.toString() } }
        })
    }

    /** Install asks offerClicked and views the answered url; back closes the screen. */
    @Test
    fun installOpensTheAnsweredUrl() {
        TestBackend.signIn(RuntimeEnvironment.getApplication())
        val screen = details("1")
        val install = screen.findViewById<View>(R.id.btInstall)
        TestBackend.await { install.isShown }
        install.performClick()
        // peekNextStartedActivity leaves the intent queued so nextStartedActivity can take it
        // next.
        TestBackend.await { shadowOf(screen).peekNextStartedActivity() != null }
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("https://example.com/offer/1"), view.data)
        screen.findViewById<View>(R.id.backIv).performClick()
        assertTrue(screen.isFinishing)
    }

    /** Leaving the details cancels the native ad's 15-minute reload. */
    @Test
    fun leavingCancelsTheNativeAdReload() {
        // The controller is kept so the activity can be taken through pause, stop and destroy.
        val screen = Robolectric.buildActivity(OfferDetails::class.java,
            Intent(RuntimeEnvironment.getApplication(), OfferDetails::class.java).putExtra("offer_id", "1")).setup()
        val ads = screen.get().findViewById<ViewGroup>(R.id.native_ad_container)
        // shown is the ad view placed in the container during setup.
        val shown = ads.getChildAt(0)
        screen.pause().stop().destroy()
        // Running the looper 15 minutes ahead would fire a pending reload; the container still
        // holding only shown means it was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertEquals(listOf(shown), (0 until ads.childCount).map(ads::getChildAt))
    }

    /** With no network the details say so and nothing loads. */
    @Test
    fun noNetworkSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.signIn(app)
        // The default network is made inactive before the screen is built, so its check at startup
        // sees no network.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        val screen = details("1")
        // Sleeping, then idling, gives any background step time to post its result before the
        // toast is read.
        Thread.sleep(200)
        TestBackend.idle()
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.findViewById<View>(R.id.mainCon).isShown)
        // The offer name stays empty because nothing loaded.
        assertEquals("", screen.findViewById<TextView>(R.id.offerName).text.toString())
    }
}
