package requests

import ads.presenter.InitRequestCallback
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.u_2
import com.greedygame.core.ad.models.UnitConfig
import com.greedygame.core.models.core.BidModel
import com.greedygame.core.network.AdServer
import java.io.IOException

/** Sends the built bid model to the ad server; the answer reaches the callback on the main thread unless cancelled. */
class InitRequest(private val builder: u_2) {
    var isCancelled = false
        private set

    fun execute() {
        val callback = builder.c as InitRequestCallback
        Handler(Looper.getMainLooper()).post {
            if (!isCancelled) {
                try {
                    callback.onResponse(AdServer.init(builder.b as BidModel, builder.d as UnitConfig))
                } catch (e: IOException) {
                    callback.onError(e)
                }
            }
        }
    }

    fun cancel() {
        isCancelled = true
    }
}
