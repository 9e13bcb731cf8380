package ad

import ads.presenter.AdUnitController
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Turns the UII's "uii-open" and "uii-close" broadcasts into the unit's calls; it stops listening on close. */
class UiiReceiver(private val adUnit: AdUnitController, private val launchMode: LaunchMode) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "uii-open" -> adUnit.onUiiOpen(launchMode)
            "uii-close" -> {
                // Unregistered before the unit is told, so a later close broadcast cannot reach it
                // twice.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                adUnit.onUiiClose(launchMode)
            }
        }
    }
}
