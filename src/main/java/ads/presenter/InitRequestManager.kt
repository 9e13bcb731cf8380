/*
 * Turns an init request's outcome into the unit's next ad. A response queues all its ads and
 * serves the head of the queue; errors, timeouts or an empty queue fail with NO_FILL.
 * InitRequestCallback sits between the request and the manager and re-executes the active request
 * until its retries run out.
 */
package ads.presenter

import com.greedygame.core.ad.models.UnitConfig
import com.greedygame.core.network.model.responses.Ad
import com.greedygame.sdkx.core.AdState
import logging.Logger
import models.AdError
import requests.InitRequest
import requests.RetryPolicy
import sdk.AppConfig
import timers.InitTimeoutTimer
import java.util.ArrayDeque

/** One unit's init requests: the server's ads join the unit's queue and the first one is served. */
class InitRequestManager(val appConfig: AppConfig, val unitConfig: UnitConfig, private val provider: AdProvider, private val listener: AdLoadListener) {
    val tag = "InitRqstMngr"
    var activeRequest: InitRequest? = null
    var timer: InitTimeoutTimer? = null

    fun onResponse(ads: List<Ad>) {
        // Stops the timeout timer first, since this request has already answered.
        finish()
        synchronized(provider) {
            val unitId = unitConfig.unitId
            val queue = provider.adQueues.getOrPut(unitId) { ArrayDeque() }
            ads.forEach { ad ->
                queue.add(AdState(ad, true, false, true, false))
                ad.sessionId?.let { provider.adMetas[it] = AdMeta(unitId) }
            }
            // Example: three ads added to an empty queue serve the first and leave two. An empty
            // response still serves an ad queued earlier; only an empty queue fails.
            val first = queue.poll()
            if (first == null) {
                fail(AdError.NO_FILL)
            } else {
                provider.onAdReady(first, unitId)
                listener.onAdLoaded(first)
            }
        }
    }

    fun onFailed() {
        finish()
        fail(AdError.NO_FILL)
    }

    fun onTimeout() {
        Logger.debug(tag, "Init request timed out for ${unitConfig.unitId}")
        activeRequest?.cancel()
        onFailed()
    }

    private fun finish() {
        timer?.cancel()
        timer = null
        activeRequest = null
    }

    private fun fail(error: AdError) {
        provider.onAdFailed(error, unitConfig.unitId)
        listener.onAdLoadFailed(error)
    }
}

/** A failed request is sent again up to the retry policy's maxRetries, then the load fails. */
class InitRequestCallback(private val retryPolicy: RetryPolicy, private val manager: InitRequestManager) {
    private var retries = 0

    fun onResponse(ads: List<Ad>) = manager.onResponse(ads)

    fun onError(error: Exception) {
        Logger.error(manager.tag, "Init request failed: $error")
        val request = manager.activeRequest
        // With maxRetries 2, the first two errors re-execute the request and the third fails the
        // load; a cleared request fails at once.
        if (request != null && retries++ < retryPolicy.maxRetries) request.execute() else manager.onFailed()
    }
}
