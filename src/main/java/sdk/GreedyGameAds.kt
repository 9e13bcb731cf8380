/*
 * Keeps one process-wide SDK instance, built from an AppConfig by initWith, together with a list
 * of destroy listeners. initWith also installs a new UiiMngr in UiiMngrHolder. destroy clears the
 * instance, detaches the UiiMngr's receiver and releases each registered listener that is still
 * reachable.
 */
package sdk

import ad.UiiMngr
import ad.UiiMngrHolder
import lifecycle.InternalDestroyListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** The ads SDK: initWith makes the instance; destroy stops listening to the UII and releases every listener still alive. */
class GreedyGameAds private constructor(private val appConfig: AppConfig) {
    val mSDKHelper = SDKHelper(appConfig)

    fun getAppConfig() = appConfig

    companion object {
        @Volatile
        var INSTANCE: GreedyGameAds? = null
            private set
        /**
         * Listeners are held weakly, so registering one does not keep it alive after its owner is
         * gone.
         */
        private val destroyListeners = CopyOnWriteArrayList<WeakReference<InternalDestroyListener>>()

        @JvmStatic
        fun initWith(appConfig: AppConfig): GreedyGameAds {
            // The UiiMngr is installed before the instance is published, and a repeat initWith
            // replaces both.
            UiiMngrHolder.instance = UiiMngr(appConfig.context)
            return GreedyGameAds(appConfig).also { INSTANCE = it }
        }

        @JvmStatic
        fun addInternalDestroyListener(listener: InternalDestroyListener) {
            destroyListeners.add(WeakReference(listener))
        }

        @JvmStatic
        fun destroy() {
            INSTANCE = null
            UiiMngrHolder.instance?.receiver = null
            // A collected listener gives null and is skipped. The list is then cleared, so a
            // second destroy releases nothing again.
            destroyListeners.forEach { it.get()?.release() }
            destroyListeners.clear()
        }
    }
}
