/*
 * Robolectric tests of the ad unit controller's behaviour: loading from the queue or through a new
 * init request, recording clicks and impressions, opening the uii screen, and release. Every
 * request the controller sends is captured in AdServer.received as a path and payload pair and
 * read back through sent(path). Most tests start from shown(), which gives a controller that
 * already holds a container.
 */
package ads.presenter

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.greedygame.core.ad.models.UnitConfig
import com.greedygame.core.models.core.BidModel
import com.greedygame.core.network.AdServer
import com.greedygame.core.network.model.responses.Ad
import com.greedygame.core.network.model.responses.Partner
import com.greedygame.core.signals.AdInvalidSignal
import com.greedygame.core.signals.ImpressionSignal
import com.greedygame.core.signals.UiiClickSignal
import com.greedygame.core.uii.GreedyGameActivity
import com.greedygame.sdkx.core.AdState
import events.UiiEvent
import models.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.AppConfig
import sdk.GreedyGameAds

@RunWith(RobolectricTestRunner::class)
class AdUnitControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val loaded = mutableListOf<AdState>()
    private val listener = object : AdLoadListener {
        override fun onAdLoaded(adState: AdState) { loaded.add(adState) }
        override fun onAdLoadFailed(error: AdError) {}
    }

    @Before
    fun setUp() {
        // Destroying before initWith means each test starts from a freshly initialised SDK and not
        // from one left by the previous test.
        GreedyGameAds.destroy()
        GreedyGameAds.initWith(AppConfig(context, "app-1", initTimeout = 5))
        AdServer.received.clear()
        // These provider collections outlive a single test, so a queued ad, a controller or a
        // pending init request from one test would otherwise change the next.
        AdProvider.INSTANCE.run { adQueues.clear(); controllers.clear(); currentContainers.clear(); initRequests.clear() }
    }

    /**
     * Returns the payloads sent to one path, in send order; for example, after two handleClick
     * calls sent("click") holds one item.
     */
    private fun sent(path: String) = AdServer.received.filter { it.first == path }.map { it.second }

    /**
     * The positional flags are isValid, impressionRecorded, isClickable and clickRecorded, so this
     * state is valid, unrecorded and clickable.
     */
    private fun state(ad: Ad, valid: Boolean = true) = AdState(ad, valid, false, true, false)

    /**
     * Builds a controller for unit-1 that already holds a container from the given partner with
     * one impression tracker, so the test needs no loading.
     */
    private fun shown(partner: String, url: String? = null, external: Boolean = false): AdUnitController {
        val unit = AdUnitController(UnitConfig("unit-1"))
        unit.setAdContainer(state(Ad("s1", "c1", Partner(partner), engagementUrl = url, openExternal = external, impressionTrackers = listOf("https://t/1"))))
        return unit
    }

    @Test
    fun loadAdFailsOnEmptyUnitIdAndServesAValidContainerAtOnce() {
        // An empty unit id must fail before any request, with state FAILED and error
        // EMPTY_UNIT_ID.
        val empty = AdUnitController(UnitConfig(""))
        empty.loadAd(listener)
        assertEquals(LoadState.FAILED, empty.state)
        assertEquals(AdError.EMPTY_UNIT_ID, empty.errorObservable.value)

        val unit = shown("admob")
        // With state reset to NONE while a valid container is held, loadAd is expected to serve
        // that container immediately and send no init.
        unit.state = LoadState.NONE
        unit.loadAd(listener)
        assertTrue(unit.isLoaded)
        assertTrue(sent("init").isEmpty())
    }

    @Test
    fun loadAdDropsExpiredQueuedAdsAndServesTheFirstUnexpired() {
        val unit = AdUnitController(UnitConfig("unit-q"))
        // createdAt = 0 makes this the oldest possible ad, so it counts as expired, while fresh
        // keeps its construction time.
        val expired = state(Ad("old", "c0")).apply { createdAt = 0 }
        val fresh = state(Ad("new", "c1"))
        // setUp cleared adQueues, so constructing the controller is expected to create this unit's
        // queue; the !! fails the test otherwise.
        AdProvider.INSTANCE.adQueues["unit-q"]!!.addAll(listOf(expired, fresh))
        unit.loadAd(listener)
        assertSame(fresh, unit.getAdContainer())
        // The dropped ad is reported with its two ids and the reason Ad Expired, and because fresh
        // is served, no init request goes out.
        assertEquals(listOf(AdInvalidSignal("old", "c0", "Ad Expired")), sent("invalid"))
        assertTrue(sent("init").isEmpty())
    }

    @Test
    fun loadAdWithoutNetworkIsNoFill() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the expected result is NO_FILL and no init request registered
        // for the unit.
        shadowOf(cm).setActiveNetworkInfo(null)
        val unit = AdUnitController(UnitConfig("unit-n"))
        unit.loadAd(listener)
        assertEquals(AdError.NO_FILL, unit.errorObservable.value)
        assertNull(AdProvider.INSTANCE.initRequests["unit-n"])
    }

    @Test
    fun loadAdStartsOneInitRequestPerUnitWithItsTimer() {
        // The id has surrounding spaces: init requests are keyed by the raw id, while the bid sent
        // later carries the trimmed unit-i.
        val first = AdUnitController(UnitConfig(" unit-i "))
        first.loadAd(listener)
        assertEquals(LoadState.LOADING, first.state)
        val manager = AdProvider.INSTANCE.initRequests[" unit-i "]!!
        val older = manager.activeRequest!!
        assertTrue(manager.timer != null)

        // A second controller for the same unit cancels the older request and leaves the manager's
        // new one active, so only one request per unit stays live.
        AdUnitController(UnitConfig(" unit-i ")).loadAd(listener)
        assertTrue(older.isCancelled)
        assertFalse(manager.activeRequest!!.isCancelled)

        // Running queued main-looper work delivers the response: exactly one bid is sent, the
        // first controller gets the ad and notifies the listener, and the timer is cleared.
        shadowOf(Looper.getMainLooper()).idle()
        val bids = sent("init").map { it as BidModel }
        assertEquals(listOf("unit-i"), bids.map { it.unitId })
        assertTrue(first.isLoaded)
        assertEquals(listOf(first.getAdContainer()), loaded)
        assertNull(manager.timer)
    }

    @Test
    fun handleClickNotifiesEveryClickAndRecordsTheFirst() {
        val unit = shown("admob")
        var clicks = 0
        // The observer counts both clicks, while the server sees the first as click and the second
        // as duplicate_click.
        unit.clickObservable.observe { clicks++ }
        unit.handleClick()
        unit.handleClick()
        assertEquals(2, clicks)
        assertEquals(1, sent("click").size)
        assertEquals(1, sent("duplicate_click").size)
    }

    @Test
    fun fireImpressionFiresOncePerContainer() {
        val unit = shown("admob")
        // The second call must send nothing: one impression signal, one hit on the tracker URL,
        // and a time to impression that is not negative.
        unit.fireImpression()
        unit.fireImpression()
        assertEquals(listOf("s1"), sent("impression").map { (it as ImpressionSignal).signalId })
        assertEquals(1, sent("https://t/1").size)
        assertTrue(unit.unitConfig.measurements.timeToImpression >= 0)
    }

    @Test
    fun showUiiOpensTheUiiAndItsOpenAndCloseSignalAndNotify() {
        val unit = shown("admob")
        val events = mutableListOf<UiiEvent?>()
        unit.uiiStateObservable.observe { events.add(it) }
        // showUii is expected to start GreedyGameActivity with the unit config in the bundle extra
        // under the key unit_confid.
        BaseAdUnitController.showUii(unit)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GreedyGameActivity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("unit-1", (intent.getBundleExtra("bundle")!!.getParcelable<UnitConfig>("unit_confid"))!!.unitId)

        val broadcasts = LocalBroadcastManager.getInstance(context)
        // The broadcasts are sent synchronously, so observers run before the asserts. Afterwards
        // the server holds one uii_open impression and the uii_click signals unit_uii then
        // uii_close, and the container is no longer valid.
        broadcasts.sendBroadcastSync(Intent("uii-open"))
        broadcasts.sendBroadcastSync(Intent("uii-close"))
        assertEquals(listOf(UiiEvent.OPEN, UiiEvent.CLOSE), events)
        assertEquals("uii_open", (sent("impression").single() as ImpressionSignal).signalUrl)
        assertEquals(listOf("unit_uii", "uii_close"), sent("uii_click").map { (it as UiiClickSignal).signalUrl })
        assertFalse(unit.getAdContainer()!!.isValid)
    }

    @Test
    fun showUiiOpensAnExternalBrandAdOutsideTheApp() {
        // A brand ad with an engagement URL and openExternal opens that URL with ACTION_VIEW
        // instead of the in-app activity, and reports unit_external.
        BaseAdUnitController.showUii(shown("brand", "https://example.com/offer", external = true))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/offer", intent.dataString)
        assertEquals("unit_external", (sent("uii_click").single() as UiiClickSignal).signalUrl)
    }

    @Test
    fun releaseResetsAndPublishesADestroyedEvent() {
        val unit = shown("admob")
        val dismissed = mutableListOf<DestroyedEvent?>()
        unit.dismissObservable.observe { dismissed.add(it) }
        // Destroying the SDK is expected to reach this controller: one DestroyedEvent is observed,
        // then the observable is reset to null, the container is dropped and the state is back to
        // NONE.
        GreedyGameAds.destroy()
        assertEquals(1, dismissed.filterNotNull().size)
        assertNull(unit.dismissObservable.value)
        assertNull(unit.getAdContainer())
        assertEquals(LoadState.NONE, unit.state)
    }
}
