package timers

import ads.presenter.InitRequestManager
import android.os.Handler
import android.os.Looper

/** Tells the manager its init request timed out when millis pass before cancel. */
class InitTimeoutTimer(private val manager: InitRequestManager, private val millis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance, so cancel removes exactly what start posted.
     */
    private val timeout = Runnable { manager.onTimeout() }

    fun start() {
        // Calling start twice posts twice; one cancel removes both.
        handler.postDelayed(timeout, millis)
    }

    fun cancel() {
        handler.removeCallbacks(timeout)
    }
}
