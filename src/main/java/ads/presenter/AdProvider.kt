/*
 * One shared instance maps each unit id to its ad queue, controller, current ad and init request,
 * and maps served ads to their metadata. Results reach a controller only while it is still
 * referenced.
 */
package ads.presenter

import com.greedygame.sdkx.core.AdState
import logging.Logger
import models.AdError
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

/** The ads and requests of every unit; controllers lock it while they change them. */
class AdProvider {
    val adQueues: MutableMap<String, ArrayDeque<AdState>> = ConcurrentHashMap()
    /**
     * Held weakly, so a dropped controller silently stops receiving onAdReady and onAdFailed.
     */
    val controllers: MutableMap<String, WeakReference<BaseAdUnitController>> = ConcurrentHashMap()
    val currentContainers: MutableMap<String, AdState> = ConcurrentHashMap()
    val initRequests: MutableMap<String, InitRequestManager> = ConcurrentHashMap()
    val adMetas: MutableMap<String, AdMeta> = ConcurrentHashMap()

    /** The ad becomes the unit's current one and its controller's container. */
    fun onAdReady(adState: AdState, unitId: String) {
        currentContainers[unitId] = adState
        controllers[unitId]?.get()?.setAdContainer(adState)
    }

    fun onAdFailed(error: AdError, unitId: String) {
        controllers[unitId]?.get()?.markLoadFailed(error)
    }

    fun discardContainer(adState: AdState) {
        adState.isValid = false
        // Metadata is keyed by session id; an ad without one has nothing to remove.
        adState.ad?.sessionId?.let { adMetas.remove(it) }
    }

    fun logError(message: String) {
        Logger.error("AdProvider", message)
    }

    companion object {
        @JvmField
        val INSTANCE = AdProvider()
    }
}
