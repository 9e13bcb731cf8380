/*
 * Robolectric tests of how the mediation tasks and presenters choose and build the view shown
 * inside an AdContainer. shownBy and rendered give a task or presenter a holder object and an Ad,
 * run it, and read the container's first child. The fallback view set on every container appears
 * whenever no ad view can be built. The tests also cover web views located per ad and AdState's
 * parcel round trip.
 */
package ads.presenter

import ad.AdContainer
import ads.banner.WebViewLocator
import ads.holder.AdHolder
import ads.model.AdFormat
import android.app.Activity
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.facebook.ads.AdSize
import com.facebook.ads.NativeAdLayout
import com.greedygame.core.network.model.responses.Ad
import com.greedygame.core.network.model.responses.FormatConfig
import com.greedygame.core.network.model.responses.NativeMediatedAsset
import com.greedygame.core.network.model.responses.Partner
import com.greedygame.sdkx.core.AdState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import com.facebook.ads.AdView as FacebookAdView
import com.facebook.ads.NativeAd as FacebookNativeAd
import com.google.android.gms.ads.AdView as GoogleAdView
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd

@RunWith(RobolectricTestRunner::class)
class MediationTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val fallback = View(activity)
    private val google = GoogleNativeAd("Head", "Body")
    private val facebook = FacebookNativeAd(activity, "placement")

    /**
     * Every container shares this one fallback view, so assertSame(fallback, ...) proves that the
     * failure path was taken.
     */
    private fun container(native: Boolean = false) = AdContainer(activity, native).also { it.fallback = fallback }

    /**
     * Defaults to an admob partner with a small HTML asset and a format config; individual tests
     * vary the format and the partner.
     */
    private fun ad(format: AdFormat? = null, partner: Partner? = Partner("admob")) =
        Ad("s1", "c1", partner, NativeMediatedAsset("<p>ad</p>"), FormatConfig(format))

    private fun shownBy(task: AdTask, holderObject: Any?, ad: Ad? = ad()): View? {
        // A null holder object leaves the task with no holder at all, which is the failing case;
        // otherwise the holder carries the ad's partner.
        task.holder = holderObject?.let { AdHolder(it, null, ad?.partner) }
        task.ad = ad
        task.loadAd()
        // Child 0 of the container is the ad view on success, the fallback on failure, or null
        // when nothing was attached.
        return (task.baseView as AdContainer).getChildAt(0)
    }

    private fun mediated(type: Int, holderObject: Any?, ad: Ad? = ad()) = shownBy(MediatedAdTask(container(), type), holderObject, ad)

    private fun rendered(variant: Int, holderObject: Any?, format: AdFormat?, native: Boolean = false): View? {
        val presenter = NativeBannerPresenter(container(native), variant)
        presenter.adHolder = holderObject?.let { AdHolder(it, null, null) }
        presenter.ad = ad(format)
        presenter.render()
        return (presenter.baseView as AdContainer).getChildAt(0)
    }

    /**
     * s2s views are expected to wrap their WebView as the first child of a group.
     */
    private fun webView(view: View?) = (view as ViewGroup).getChildAt(0) as WebView

    @Test
    fun mediatedAdTaskRoutesByType() {
        // Type 0 renders a Google native ad as text, with the headline and body joined by a
        // newline; with no holder it falls back.
        assertEquals("Head\nBody", (mediated(0, google) as TextView).text.toString())
        assertSame(fallback, mediated(0, null))
        val banner = FacebookAdView(activity, "placement", AdSize.BANNER_HEIGHT_50)
        // Type 1 shows the given Facebook banner itself; type 2 wraps a Facebook native ad in a
        // NativeAdLayout.
        assertSame(banner, mediated(1, banner))
        assertTrue(mediated(2, facebook) is NativeAdLayout)

        val s2sBanner = ad(partner = Partner("s2s", "banner", "320x50"))
        // Type 3 builds a web view for s2s; a banner sized 320x50 gets width 320 from its size
        // string.
        val view = webView(mediated(3, null, s2sBanner))
        assertEquals(320, view.layoutParams.width)
        val s2sInterstitial = ad(partner = Partner("s2s", "interstitial", "320x480"))
        // For an interstitial nothing is attached to the container, yet a WebView for the ad can
        // still be found through WebViewLocator.
        assertNull(mediated(3, null, s2sInterstitial))
        assertTrue(WebViewLocator.find(s2sInterstitial) {} is WebView)
        // Type 4 gives a FrameLayout for a parsable size such as 300x250 and the fallback for
        // huge; an unknown type such as 9 falls back too.
        assertTrue(mediated(4, null, ad(partner = Partner("admob", "banner", "300x250"))) is FrameLayout)
        assertSame(fallback, mediated(4, null, ad(partner = Partner("admob", "banner", "huge"))))
        assertSame(fallback, mediated(9, null, ad(partner = Partner("mopub"))))
    }

    @Test
    fun adMobBannerTaskShowsTheBannerOrFails() {
        val banner = GoogleAdView(activity)
        // AdMobBannerTask shows the banner only when it has both a holder and an ad; a missing
        // holder or a null ad gives the fallback.
        assertSame(banner, shownBy(AdMobBannerTask(container()), banner))
        assertSame(fallback, shownBy(AdMobBannerTask(container()), null))
        assertSame(fallback, shownBy(AdMobBannerTask(container()), banner, null))
    }

    @Test
    fun aLoadWithoutHolderOrAdFailsOnce() {
        val banner = FacebookAdView(activity, "placement", AdSize.BANNER_HEIGHT_50)
        for (task in listOf(AdMobBannerTask(container()), MediatedAdTask(container(), 0), MediatedAdTask(container(), 1), MediatedAdTask(container(), 2))) {
            // The log is cleared for each task, so the count covers that task alone: each failing
            // load logs exactly once under the tag AdContainer.
            ShadowLog.clear()
            assertSame(fallback, shownBy(task, null))
            assertEquals(1, ShadowLog.getLogsForTag("AdContainer").size)
        }
        // A holder with no ad, or an unknown type with neither, also ends in the fallback.
        assertSame(fallback, mediated(1, banner, null))
        assertSame(fallback, mediated(9, null, null))
    }

    @Test
    fun nativeBannerPresenterPicksTheRendererByHolderAndFormat() {
        // Variant 0 needs a Google holder. No format or text gives a TextView; image and video
        // give a LinearLayout whose first child is the media view, but in a native container video
        // shows an ImageView.
        assertTrue(rendered(0, google, null) is TextView)
        assertTrue(rendered(0, google, AdFormat.text) is TextView)
        assertTrue((rendered(0, google, AdFormat.image) as LinearLayout).getChildAt(0) is ImageView)
        assertTrue((rendered(0, google, AdFormat.video) as LinearLayout).getChildAt(0) is VideoView)
        assertTrue((rendered(0, google, AdFormat.video, native = true) as LinearLayout).getChildAt(0) is ImageView)
        assertSame(fallback, rendered(0, null, AdFormat.text))

        fun layoutOf(view: View?) = (view as NativeAdLayout).getChildAt(0) as LinearLayout
        // Variant 1 needs a Facebook holder and a NativeAdLayout. Text hides the first child,
        // image lays out horizontally, and video lays out vertically except in a native container;
        // a Google holder or none falls back.
        val text = layoutOf(rendered(1, facebook, AdFormat.text))
        assertEquals(View.GONE, text.getChildAt(0).visibility)
        assertEquals(LinearLayout.HORIZONTAL, layoutOf(rendered(1, facebook, AdFormat.image)).orientation)
        assertEquals(LinearLayout.VERTICAL, layoutOf(rendered(1, facebook, AdFormat.video)).orientation)
        assertEquals(LinearLayout.HORIZONTAL, layoutOf(rendered(1, facebook, AdFormat.video, native = true)).orientation)
        assertSame(fallback, rendered(1, google, AdFormat.text))
        assertSame(fallback, rendered(1, null, AdFormat.text))
    }

    @Test
    fun mediationViewPresenterBuildsTheViewPerVariant() {
        val presenter = NativeBannerPresenter(container(), 0)
        // Builds a MediationViewPresenter for one variant directly from a holder object and an ad,
        // reusing one NativeBannerPresenter.
        fun view(variant: Int, holderObject: Any?, ad: Ad) = MediationViewPresenter(presenter, AdHolder(holderObject, null, ad.partner), ad, variant).createView()

        val google = GoogleAdView(activity)
        // Variant 0 returns the Google view itself; variant 1 puts the Facebook view as the first
        // child of a FrameLayout.
        assertSame(google, view(0, google, ad()))
        val facebook = FacebookAdView(activity, "placement", AdSize.BANNER_HEIGHT_50)
        assertSame(facebook, (view(1, facebook, ad()) as FrameLayout).getChildAt(0))

        val sized = ad(partner = Partner("s2s", "interstitial", "320x480"))
        // Variant 2 reuses the WebView loaded earlier for this ad: its height 480 comes from the
        // size 320x480, and the activity stays open.
        val web = WebViewLocator.load(activity, sized, "<p>ad</p>")
        assertSame(web, (view(2, null, sized) as FrameLayout).getChildAt(0))
        assertEquals(480, web.layoutParams.height)
        assertFalse(activity.isFinishing)

        // A 0x0 size yields no view and finishes the activity, as does an ad with no loaded
        // WebView in the next test.
        val invalid = ad(partner = Partner("s2s", "interstitial", "0x0"))
        WebViewLocator.load(activity, invalid, "<p>ad</p>")
        assertNull(view(2, null, invalid))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mediationViewPresenterFinishesWithoutAWebView() {
        val presenter = NativeBannerPresenter(container(), 0)
        assertNull(MediationViewPresenter(presenter, AdHolder(null, null, null), Ad("missing", partner = Partner("s2s")), 2).createView())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adStateCreatorReadsAnAdStateBack() {
        val parcel = Parcel.obtain()
        // The constructor flags map in order to isValid, impressionRecorded, isClickable and
        // clickRecorded, and the ad and all four flags survive the round trip.
        AdState(ad(partner = Partner("s2s", "banner", "320x50")), true, false, true, true).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val state = AdStateCreator().createFromParcel(parcel)
        assertEquals("s1", state.ad!!.sessionId)
        assertEquals("320x50", state.ad!!.partner!!.size)
        assertEquals(listOf(true, false, true, true), listOf(state.isValid, state.impressionRecorded, state.isClickable, state.clickRecorded!!.get()))

        parcel.setDataPosition(0)
        // Overwrites the parcel with a null ad and four false values, the layout the creator is
        // expected to read; a null ad comes back as the shared Ad.EMPTY, not null.
        parcel.writeParcelable(null, 0)
        repeat(4) { parcel.writeValue(false) }
        parcel.setDataPosition(0)
        assertSame(Ad.EMPTY, AdStateCreator().createFromParcel(parcel).ad)
        parcel.recycle()
    }
}
