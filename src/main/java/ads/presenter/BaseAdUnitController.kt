/*
 * Runs the load, impression, click and full-screen engagement steps of one ad unit, and reports
 * each change through ValueObservable fields. On construction the controller registers itself with
 * the shared AdProvider, which holds a per-unit queue of prefetched AdState containers, a map of
 * current containers and a per-unit InitRequestManager. loadAd first reuses a still-valid
 * container, then drains the queue and drops expired entries. Only when nothing usable remains
 * does it build a BidModel and send an InitRequest under an optional timeout timer.
 * fireImpression, handleClick and showUii then act on the container held in containerObservable,
 * and release clears that state when the SDK is destroyed.
 */
package ads.presenter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import ad.LaunchMode
import ad.UiiMngr
import ad.UiiMngrHolder
import ad.UiiReceiver
import ads.util.UrlOpener
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.greedygame.core.ad.models.UnitConfig
import com.greedygame.core.models.core.Admob
import com.greedygame.core.models.core.App
import com.greedygame.core.models.core.BidModel
import com.greedygame.core.models.core.Device
import com.greedygame.core.models.core.Fb
import com.greedygame.core.models.core.Geo
import com.greedygame.core.models.core.Mopub
import com.greedygame.core.models.core.Os
import com.greedygame.core.models.core.Play
import com.greedygame.core.models.core.Screen
import com.greedygame.core.models.core.Sdk
import com.greedygame.core.models.core.User
import com.greedygame.core.signals.AdInvalidSignal
import com.greedygame.core.signals.ImpressionSignal
import com.greedygame.core.signals.UiiClickSignal
import com.greedygame.core.uii.GreedyGameActivity
import com.greedygame.sdkx.core.AdState
import com.vallabex.android.utils.AppUtils
import common.IncompleteRequestException
import common.PlayServicesInfo
import display.ScreenInfo
import events.ClickEvent
import events.UiiEvent
import ext.tagName
import lifecycle.InternalDestroyListener
import logging.Logger
import models.AdError
import models.RefreshPolicy
import observers.ValueObservable
import requests.InitRequest
import requests.InitRequestBuilder
import requests.RetryPolicy
import sdk.GreedyGameAds
import timers.InitTimeoutTimer

import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.LinkedHashMap

/**
 * Base class for unit-specific controllers; subclasses may override the refresh policy, the
 * container setter and the click, impression and UII hooks. Implementing InternalDestroyListener
 * lets GreedyGameAds call release on teardown.
 */
abstract class BaseAdUnitController(mUnitConfig: UnitConfig) : InternalDestroyListener {
    /**
     * Its unitId is the key for every AdProvider map this controller reads or writes.
     */
    val unitConfig: UnitConfig = mUnitConfig
    val logTag = "BaseAdUnitController"
    /**
     * The ad currently bound to this unit; getAdContainer reads it, so the click, impression and
     * UII methods all act on this value, and null means no ad.
     */
    val containerObservable: ValueObservable<AdState> = ValueObservable()
    val errorObservable: ValueObservable<AdError> = ValueObservable()
    /**
     * Holds a DestroyedEvent only while release notifies observers, and is reset to null straight
     * afterwards.
     */
    val dismissObservable: ValueObservable<DestroyedEvent> = ValueObservable()
    val readyObservable: ValueObservable<Boolean> = ValueObservable()
    val uiiStateObservable: ValueObservable<UiiEvent> = ValueObservable()
    val clickObservable: ValueObservable<ClickEvent> = ValueObservable()
    /**
     * Stays -1 until loadAd reaches the provider step; fireImpression subtracts it from the
     * current time and handleClick passes it to recordClick.
     */
    var loadStartTime: Long = -1
    /**
     * loadAd sets LOADING, markLoadSuccess sets SUCCESS, markLoadFailed sets FAILED and release
     * resets to NONE; while LOADING, further loadAd calls are rejected.
     */
    var state: LoadState = LoadState.NONE

    /**
     * Reference to AdProvider.INSTANCE; release nulls it, and loadAd registers again when it finds
     * it null.
     */
    var adProvider: AdProvider? = null


    /**
     * Read through the open getRefreshPolicy; MANUAL makes the init request carry isManual.
     */
    @JvmField
    var refreshPolicy: RefreshPolicy = RefreshPolicy.AUTO


    /**
     * Registering at construction makes the unit's queue and controller entry exist before the
     * first loadAd, and puts the unit on the SDK destroy path.
     */
    init {
        GreedyGameAds.addInternalDestroyListener(this)
        registerInCache()


    }

    /**
     * putIfAbsent keeps any existing queue and controller entry for the same unitId, so a second
     * controller with that id neither clears queued ads nor replaces the first WeakReference. The
     * WeakReference lets the provider find the controller without keeping it alive.
     */
    private fun registerInCache() {

        adProvider = AdProvider.INSTANCE

        adProvider?.let {
            it.adQueues.putIfAbsent(unitConfig.unitId, ArrayDeque())
            it.controllers.putIfAbsent(unitConfig.unitId, WeakReference(this))
        }

    }


    /**
     * Looks for an ad in this order: the container already on this controller, the provider's
     * current container for the unit, the unit's prefetch queue, and finally a new init request.
     * Provider results go out through onAdReady or onAdFailed, and the listener is handed only to
     * the unit's InitRequestManager.
     */
    fun loadAd(listener: AdLoadListener) {

        // Returns without calling the listener when a load is already running for this controller.
        if (state == LoadState.LOADING) {
            Logger.debug(logTag, "Already loading ad. Rejecting Request " + unitConfig.unitId)
            return
        }

        // After release has nulled the provider, this attaches the controller to the provider
        // cache again.
        if (adProvider == null) {
            registerInCache()
        }

        // A still-valid container ends the load at once and notifies container observers again
        // through markLoadSuccess; loadStartTime is left unchanged.
        getAdContainer()?.let {

            if (it.isValid) {
                Logger.debug(logTag, "Current ad is valid for " + unitConfig.unitId)
                markLoadSuccess()
                return
            }
        }
        // An empty unit id fails with EMPTY_UNIT_ID before state becomes LOADING.
        val isAdEmpty = unitConfig.unitId.isEmpty()
        if (isAdEmpty) {
            markLoadFailed(AdError.EMPTY_UNIT_ID)
            return
        }
        loadStartTime = System.currentTimeMillis()
        state = LoadState.LOADING

        adProvider?.let { provider ->

            val appConfig = GreedyGameAds.INSTANCE?.getAppConfig()!!
            val config = unitConfig
            val refreshPolicy = getRefreshPolicy()
            val adListener = listener

            // Locking on the shared provider keeps this load's current-container lookup, queue
            // draining and request set-up from interleaving with another controller's load.
            synchronized(provider) {
                // remove takes the unit's current container off the map. A valid one is delivered
                // and ends the load; an invalid one is discarded, but its session id is still sent
                // below as prevSessionId.
                val curContainer = provider.currentContainers.remove(config.unitId)

                if (curContainer != null) {
                    if (curContainer.isValid) {
                        provider.onAdReady(curContainer, config.unitId)
                        return
                    } else {
                        provider.discardContainer(curContainer)
                    }
                }

                // The queue is drained from the front. Each expired entry is reported and skipped,
                // the first live entry is delivered and ends the load, and an emptied queue falls
                // through to an init request.
                if (provider.adQueues[config.unitId]?.peek() != null) {
                    var cAdCont: AdState?

                    do {
                        cAdCont = provider.adQueues[config.unitId]?.poll()


                        if (cAdCont == null) {
                            Logger.debug("AdProvider", "Empty Ad Queue for unit ${config.unitId}. Doing Init")
                            break
                        }

                        // Queued ads older than their time to live are dropped
                        if (System.currentTimeMillis() > cAdCont.createdAt + cAdCont.ttl) {
                            Logger.debug("AdProvider", "AdExpired ${cAdCont.ad!!.sessionId} for Unit ${config.unitId}. Moving to next Ad")
                            val cAd = cAdCont.ad!!

                            // The expiry signal carries the ad's session id and campaign id, with
                            // an empty string for either when null.
                            AdInvalidSignalRequest(AdInvalidSignal(
                                    signalId = cAd.sessionId ?: "",
                                    signalCallType = cAd.campaignId ?: "",
                                    error = "Ad Expired"
                            ), null).execute()

                        } else {
                            Logger.debug("AdProvider", "Ad Found  ${cAdCont.ad!!.sessionId}. Issuing success callback")

                            provider.onAdReady(cAdCont, config.unitId)

                            return
                        }
                    } while (true)
                } else {
                    Logger.debug("AdProvider", "First Init Request ${config.unitId}. Doing Init")
                }
                val isManual = refreshPolicy == RefreshPolicy.MANUAL

                val cm = appConfig.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val activeNetworkInfo = cm.activeNetworkInfo
                // Without a connected active network the load fails with NO_FILL through the
                // provider, and no request is sent.
                val needsInitReq = activeNetworkInfo != null && activeNetworkInfo.isConnected

                if (!needsInitReq) {
                    provider.onAdFailed(AdError.NO_FILL, config.unitId)
                    provider.logError("Internet not available for init request")
                    Logger.error("GreedyGameAds", "[ERROR] Internet not available.")

                    return
                }


                // One InitRequestManager is kept per unit id; getOrPut builds it with this call's
                // listener only the first time, and later loads reuse that manager with its
                // original listener.
                val initRequestHandler = provider.initRequests.getOrPut(config.unitId) { InitRequestManager(appConfig, config, provider, adListener) }

                val reqBuilder = InitRequestBuilder()
                reqBuilder.unitConfig = config

                // Bid model describing the app, device, sdk and user for the init request
                val helper = GreedyGameAds.INSTANCE!!.mSDKHelper
                // Bid model fields come from the SDK helper's string parameters; parseIntOrZero
                // and toFloatOrNull turn missing or malformed values into 0 or null.
                val appName = helper.getParam("appn") ?: ""
                val appVersion = AppUtils.parseIntOrZero(helper.getParam("appv"))
                val bundleId = helper.getParam("bundle") ?: ""
                val gameEngine = helper.getParam("game-eng") ?: ""
                helper.getParam("game-eng")
                val engine = helper.appConfig.gameEngine?.value
                val app = App(appName, appVersion, bundleId, gameEngine, engine)
                helper.getParam("carrier")
                helper.getParam("cr")
                val mcc = AppUtils.parseIntOrZero(helper.getParam("mcc"))
                val locale = helper.getParam("locale") ?: ""
                val manufacturer = helper.getParam("manufacturer")
                val deviceModel = helper.getParam("model")
                val osVersion = helper.getParam("os_ver") ?: ""
                val osNumber = helper.getParam("os_num") ?: ""
                val apiLevel = AppUtils.parseIntOrZero(helper.getParam("api_level"))
                val os = Os("android", osVersion, osNumber, apiLevel)
                val density = ScreenInfo.density
                val diagonal = helper.getParam("di")?.toFloatOrNull()
                val width = ScreenInfo.width
                val height = ScreenInfo.height
                val screen = Screen(width, height, density, diagonal)
                val device = Device(os, manufacturer, deviceModel, screen, locale, mcc)
                val latitude = helper.getParam("latitude")?.toFloatOrNull()
                val longitude = helper.getParam("longitude")?.toFloatOrNull()
                val lla = helper.getParam("lla")?.toFloatOrNull()
                val llf = helper.getParam("llf")?.toFloatOrNull()
                val privacy = helper.privacyConfig
                // Location is attached only when COPPA and location are both off and a latitude
                // was parsed; otherwise geo is null.
                val geo = if (!privacy.isCoppaEnabled && !privacy.isLocationDisabled && latitude != null) {
                    Geo(latitude, longitude, lla, llf)
                } else {
                    null
                }

                val admobConfig = helper.appConfig
                // With AdMob enabled, MobileAds is initialised and its version recorded only when
                // PlayServicesInfo.VERSION_CODE meets the minimum; below it, the model records
                // "unknown".
                val admob = if (admobConfig.admobEnabled) {
                    if (PlayServicesInfo.VERSION_CODE >= 12451000) {
                        MobileAds.initialize(admobConfig.context) { }
                        Admob(MobileAds.getVersion().toString())
                    } else {
                        Logger.error("SDKHlpr", "AdMob ads are enabled but AdMob SDK was not found. Add AdMob SDK or disable AdMob ads in AppConfig.Builder to resolve this error.")
                        Admob("unknown")
                    }
                } else {
                    null
                }

                val fbConfig = helper.appConfig
                val fb = if (fbConfig.facebookEnabled) {
                    var fbModel: Fb? = null
                    // runCatching catches any Throwable from the Audience Network calls, such as
                    // missing SDK classes, and turns it into Fb("unknown") instead of ending the
                    // load.
                    val result = runCatching {
                        if (!AudienceNetworkAds.isInitialized(fbConfig.context)) {
                            AudienceNetworkAds.initialize(helper.appConfig.context)
                        }
                        fbModel = Fb(helper.getParam("facebook_version"))
                    }
                    if (result.exceptionOrNull() != null) {
                        Logger.error("SDKHlpr", "Facebook ads are enabled but Facebook SDK was not found. Add Facebook SDK or disable Facebook ads in AppConfig.Builder to resolve this error.")
                        Fb("unknown")
                    } else {
                        fbModel
                    }
                } else {
                    null
                }

                val mopub = if (helper.appConfig.mopubEnabled) Mopub(helper.getParam("mopub_version")) else null
                val play = Play(helper.getParam("play_version") ?: "")
                // toInt throws on a non-numeric value; only a missing parameter defaults to 0, and
                // the same holds for optout below.
                val sdkNumber = helper.getParam("sdkn")?.toInt() ?: 0
                val sdkVersion = helper.getParam("sdkv") ?: ""
                val sdkModel = Sdk(sdkNumber, sdkVersion, admob, mopub, fb, play)

                val user = User()
                user.advertisingId = helper.getParam("advid")
                user.ai5 = helper.getParam("ai5")
                user.optOut = helper.getParam("optout")?.toInt() ?: 0
                // Privacy flags are sent as 1 when enabled and 0 otherwise.
                user.gdpr = if (helper.privacyConfig.isGdprEnabled) 1 else 0
                user.coppa = if (helper.privacyConfig.isCoppaEnabled) 1 else 0
                user.ccpa = if (helper.privacyConfig.isCcpaEnabled) 1 else 0

                val bidModel = BidModel(user, app, sdkModel, geo, device)
                bidModel.appId = helper.appConfig.appId
                reqBuilder.bidModel = bidModel
                reqBuilder.prevSessionId = curContainer?.ad?.sessionId ?: ""
                reqBuilder.isManual = isManual

                // Any request still running for this unit is cancelled before the new one takes
                // its place in activeRequest.
                initRequestHandler.activeRequest?.let { active ->
                    Logger.debug(initRequestHandler.tag, "Found active request.Cancelling $active")
                    active.cancel()
                }

                // InitRequestCallback gets these retry settings together with the manager;
                // maxRetries allows at most 3 retries.
                val retryPolicy = RetryPolicy(2)
                retryPolicy.c = 5000
                retryPolicy.a = 32
                retryPolicy.maxRetries = 3
                reqBuilder.callback = InitRequestCallback(retryPolicy, initRequestHandler)

                val builtModel = reqBuilder.bidModel
                val builtConfig = reqBuilder.unitConfig
                // Both fields were set above; if either is missing, IncompleteRequestException is
                // thrown and the request is never stored.
                if (builtModel == null || builtConfig == null) {
                    Logger.debug("IniRqst", "[ERROR] Need all the Fields to create an object")
                    throw IncompleteRequestException()
                }
                // The unit id is trimmed for the request, and prevSessionId is copied only when
                // non-empty, so a load with no earlier container sends none.
                builtModel.unitId = builtConfig.unitId.trim()
                if (reqBuilder.prevSessionId.isNotEmpty()) {
                    builtModel.prevSessionId = reqBuilder.prevSessionId
                }

                // The new request is stored before execute, so the next load can find it and
                // cancel it.
                initRequestHandler.activeRequest = InitRequest(reqBuilder)
                val handlerConfig = initRequestHandler.appConfig
                // A non-zero initTimeout is in seconds and becomes milliseconds, so 10 gives 10000
                // ms. Any earlier timer is cancelled first so that only one timer can fire.
                if (handlerConfig.initTimeout != 0) {
                    initRequestHandler.timer?.cancel()
                    initRequestHandler.timer = null
                    initRequestHandler.timer = InitTimeoutTimer(initRequestHandler, handlerConfig.initTimeout * 1000L)
                }
                initRequestHandler.activeRequest?.execute()
                initRequestHandler.timer?.start()
            }
        }

    }

    /**
     * Drops the ad and the provider and resets state, then fires a single DestroyedEvent; the
     * container is cleared without notifying container observers.
     */
    override fun release() {
        containerObservable.value = null
        adProvider = null
        state = LoadState.NONE
        dismissObservable.value = DestroyedEvent()
        dismissObservable.notifyObservers()
        dismissObservable.value = null
    }

    open fun getRefreshPolicy() = refreshPolicy

    fun getAdContainer(): AdState? = containerObservable.value

    /**
     * Storing a container also marks success, which sets SUCCESS and notifies container observers
     * of the new value.
     */
    open fun setAdContainer(adContainer: AdState) {
        containerObservable.value = adContainer
        markLoadSuccess()
    }

    /**
     * Looks up provider metadata by the current ad's session id; the result is null when there is
     * no ad, no provider or no entry.
     */
    fun getCurrentAdMeta(): AdMeta? = getAdContainer()?.ad?.let { adProvider?.adMetas?.get(it.sessionId) }

    fun markLoadSuccess() {

        Logger.debug(logTag, "Ad Loaded Succesfully " + unitConfig.unitId)

        state = LoadState.SUCCESS

        containerObservable.notifyObservers()

    }

    fun markLoadFailed(adError: AdError) {


        Logger.debug(logTag, "Ad Loaded Failed " + unitConfig.unitId)
        state = LoadState.FAILED

        errorObservable.value = adError
        errorObservable.notifyObservers()

    }


    /**
     * Click observers are notified on every call. While the container's clickRecorded flag is
     * unset, the click goes through recordClick and the click trackers; once it is set, later
     * clicks go only to onDuplicateClick.
     */
    fun handleClick() {
        clickObservable.value = ClickEvent.CLICKED
        clickObservable.notifyObservers()


        val cAdCont = getAdContainer()
        if (cAdCont?.clickRecorded?.get() == true) {

            getAdContainer()?.ad?.onDuplicateClick()
        } else {
            getAdContainer()?.let {
                it.ad?.let { clickedAd ->
                    val currentAd = getAdContainer()?.ad
                    var shouldNotify = true
                    // shouldNotify defaults to true; for S2S partners it follows the ad's
                    // openExternal flag, and is false when there is no ad.
                    when (AdSDK.from(currentAd?.partner)) {
                        AdSDK.S2S -> shouldNotify = currentAd?.openExternal ?: false
                        else -> {
                        }
                    }
                    clickedAd.recordClick(shouldNotify, loadStartTime)
                }
            }
            getAdContainer()?.ad?.fireClickTrackers()

        }

    }

    /**
     * Records at most one impression per container, because impressionRecorded is set before the
     * signal and tracker requests are sent. timeToImpression is the current time minus
     * loadStartTime: loaded at 1000 ms and shown at 3500 ms gives 2500.
     */
    open fun fireImpression() {
        val cAdCont = getAdContainer()

        val tag = logTag
        val unitConf = unitConfig
        if (cAdCont != null && !cAdCont.impressionRecorded) {

            Logger.debug(tag, "GG Impression Fired for ${getAdContainer()?.ad?.sessionId} for ${unitConf.unitId}")
            val measurements = unitConf.measurements
            measurements.timeToImpression = System.currentTimeMillis() - loadStartTime
            getAdContainer()?.let { container ->
                container.impressionRecorded = true

                val p_ad = container.ad!!

                Logger.debug(p_ad.tagName(), "Partner Impression Fired for ${p_ad.sessionId}")
                // A missing session or campaign id is sent as the literal string "null".
                ImpressionSignalRequest(ImpressionSignal(signalId = p_ad.sessionId ?: "null", unitId = p_ad.campaignId
                        ?: "null", measurements = measurements), 0).execute()

                // Each impression tracker URL gets its own TrackerRequest with an empty
                // LinkedHashMap.
                p_ad.impressionTrackers?.forEach {
                    TrackerRequest(it, LinkedHashMap()).execute()
                }
            }

        } else {
            Logger.debug(tag, "GG Impression already recorded for ${getAdContainer()?.ad?.sessionId} for ${unitConf.unitId}")

        }
    }

    /**
     * Open hook; the default runs the shared click logic, and onImpression below does the same for
     * impressions.
     */
    open fun onClick() = handleClick()

    open fun onImpression() = fireImpression()


    //UII Mngr Part
    // launchMode: Interstitial/Native/AppOpen

    open fun onUiiClose(launchMode: LaunchMode) {
        // Closing marks the current container invalid, so loadAd will not reuse it; it then sends
        // a uii_close signal and notifies UII observers with CLOSE.
        getAdContainer()?.isValid = false
        getAdContainer()?.ad?.let {
            UiiClickSignalRequest(UiiClickSignal(signalId = it.sessionId ?: "null", signalUrl = "uii_close", unitId = it.campaignId ?: "null"), 1).execute()

        }
        uiiStateObservable.value = UiiEvent.CLOSE
        uiiStateObservable.notifyObservers()
    }

    /**
     * Opening sends an impression signal tagged uii_open, then notifies UII observers with OPEN.
     */
    open fun onUiiOpen(launchMode: LaunchMode) {
        getAdContainer()?.ad?.let {
            ImpressionSignalRequest(ImpressionSignal(signalId = it.sessionId ?: "null", signalUrl = "uii_open", unitId = it.campaignId ?: "null"), 1).execute()
        }
        uiiStateObservable.value = UiiEvent.OPEN
        uiiStateObservable.notifyObservers()
    }


    companion object {
        /**
         * Nothing happens without a container or an SDK instance, and a v1-template ad that is not
         * clickable is rejected. A UiiReceiver is registered for the uii-open and uii-close local
         * broadcasts before launch, so the unit's onUiiOpen and onUiiClose can run. For native
         * launches the partner chooses the path. Network partners and S2S open the activity and
         * record a UII engagement. Brand ads with openExternal open the engagement URL outside the
         * app, and brand ads without a URL only log.
         */
        @JvmStatic
        fun showUii(adUnit: AdUnitController) {

            val launchMode: LaunchMode = LaunchMode.NATIVE

            adUnit.getAdContainer()?.let {

                GreedyGameAds.INSTANCE?.let { ggAds ->
                    ggAds.getAppConfig()
                    val launcher = UiiMngrHolder.instance

                    val containingGGUnit = adUnit.unitConfig

                    Logger.debug("UiiMngr", "ShowUII Called for ${containingGGUnit.unitId}")
                    val cAd = it.ad!!

                    if (cAd.nativeMeta.getTemplateVersion() == "v1" && !it.isClickable) {
                        Logger.debug("UiiMngr", "Ad not a clickable unit")
                        return
                    }

                    // Listen for the UII open and close broadcasts
                    val receiver = UiiReceiver(adUnit, launchMode)
                    // The receiver is stored on the shared UiiMngr and registered with its
                    // context.
                    launcher.receiver = receiver
                    val filter = IntentFilter()
                    filter.addAction("uii-close")
                    filter.addAction("uii-open")
                    LocalBroadcastManager.getInstance(launcher.context).registerReceiver(receiver, filter)

                    when (launchMode) {
                        LaunchMode.INTERSTITIAL -> launcher.startFullscreenUii(LaunchMode.INTERSTITIAL, containingGGUnit)

                        LaunchMode.APP_OPEN -> launcher.startFullscreenUii(LaunchMode.APP_OPEN, containingGGUnit)

                        LaunchMode.NATIVE -> {
                            when (AdSDK.from(cAd.partner)) {
                                AdSDK.ADMOB -> {
                                    // Each partner branch opens the activity first and then
                                    // records the engagement.
                                    openUiiActivity(launcher, containingGGUnit)

                                    UiiMngr.recordEngagement(it, containingGGUnit, EngagementSource.UNIT, EngagementType.UII)
                                }

                                AdSDK.MOPUB -> {

                                    openUiiActivity(launcher, containingGGUnit)

                                    UiiMngr.recordEngagement(it, containingGGUnit, EngagementSource.UNIT, EngagementType.UII)
                                }

                                AdSDK.FACEBOOK -> {

                                    openUiiActivity(launcher, containingGGUnit)

                                    UiiMngr.recordEngagement(it, containingGGUnit, EngagementSource.UNIT, EngagementType.UII)
                                }

                                AdSDK.BRAND -> {

                                    val engagementUrl = cAd.engagementUrl
                                    if (engagementUrl.isNullOrEmpty()) {
                                        Logger.debug("UiiMngr", "[ERROR] Engagement url not available")
                                    } else {

                                        // An external brand ad records an EXTERNAL engagement
                                        // before handing the URL to UrlOpener; otherwise it takes
                                        // the same in-app path as the network partners.
                                        if (cAd.openExternal) {
                                            UiiMngr.recordEngagement(it, containingGGUnit, EngagementSource.UNIT, EngagementType.EXTERNAL)
                                            UrlOpener.open(launcher.context, engagementUrl)

                                        } else {
                                            openUiiActivity(launcher, containingGGUnit)
                                            UiiMngr.recordEngagement(it, containingGGUnit, EngagementSource.UNIT, EngagementType.UII)
                                        }

                                    }
                                }

                                AdSDK.S2S -> {

                                    openUiiActivity(launcher, containingGGUnit)

                                    UiiMngr.recordEngagement(it, containingGGUnit, EngagementSource.UNIT, EngagementType.UII)
                                }
                                else -> {
                                    Logger.debug("UiiMngr", "No matched engagement for the Campaign")
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        /**
         * Puts the unit config as a parcelable inside a nested bundle under "bundle".
         * FLAG_ACTIVITY_NEW_TASK is required when the launcher's context is not an Activity.
         */
        private fun openUiiActivity(launcher: UiiMngr, unitConfig: UnitConfig) {
            val intent = Intent(launcher.context, GreedyGameActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("unit_confid", unitConfig)
            intent.putExtra("bundle", bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launcher.context.startActivity(intent)
        }
    }

    /**
     * True only after markLoadSuccess; NONE, LOADING and FAILED, including the state after
     * release, all read as false.
     */
    val isLoaded get() = state == LoadState.SUCCESS
}
