package requests

import android.os.Handler
import android.os.Looper
import com.greedygame.core.network.AdServer
import java.io.IOException

/** Sends the built bid model to the ad server; the answer reaches the callback on the main thread unless cancelled. */
class InitRequest(private val builder: InitRequestBuilder) {
    var isCancelled = false
        private set

    fun execute() {
        val callback = builder.callback!!
        // The request runs on the main thread; cancel stops it only if it has not started yet.
        Handler(Looper.getMainLooper()).post {
            if (!isCancelled) {
                try {
                    // A null bidModel or unitConfig throws here; only IOException reaches onError.
                    callback.onResponse(AdServer.init(builder.bidModel!!, builder.unitConfig!!))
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
