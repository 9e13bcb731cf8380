/*
 * Starts the fullscreen ad page activity with the unit's config and launch mode, and sends
 * engagement signals to the ad server. The receiver property holds the one local broadcast
 * receiver in use and releases the old one whenever it is reassigned.
 */
package ad

import ads.presenter.EngagementSource
import ads.presenter.EngagementType
import ads.presenter.UiiClickSignalRequest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.greedygame.core.ad.models.UnitConfig
import com.greedygame.core.signals.UiiClickSignal
import com.greedygame.core.uii.GreedyGameActivity
import com.greedygame.sdkx.core.AdState

/** Opens the UII (the ad's in-app page); a new receiver replaces the one registered before. */
class UiiMngr(val context: Context) {
    var receiver: BroadcastReceiver? = null
        set(value) {
            // Unregisters the outgoing receiver first; assigning null only unregisters, and a new
            // value is stored here but not registered.
            field?.let { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
            field = value
        }

    fun startFullscreenUii(launchMode: LaunchMode, unitConfig: UnitConfig) {
        val bundle = Bundle()
        bundle.putParcelable("unit_confid", unitConfig)
        bundle.putString("launch_mode", launchMode.name)
        val intent = Intent(context, GreedyGameActivity::class.java)
        intent.putExtra("bundle", bundle)
        // Needed because context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun recordEngagement(adState: AdState, unitConfig: UnitConfig, source: EngagementSource, type: EngagementType) {
            // Example: source UNIT with type UII gives "unit_uii".
            val signalUrl = (source.name + "_" + type.name).lowercase()
            // An ad with no session id is reported under the text "null"; a retry count of 0 means
            // a single send attempt.
            UiiClickSignalRequest(UiiClickSignal(signalId = adState.ad?.sessionId ?: "null", signalUrl = signalUrl, unitId = unitConfig.unitId), 0).execute()
        }
    }
}
