// Stand-in for GreedyGame's UII activity (not served): it only announces its opening and closing.
package com.greedygame.core.uii

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class GreedyGameActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("uii-open"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("uii-close"))
        super.onDestroy()
    }
}
