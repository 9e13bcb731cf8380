package ads.presenter

import com.greedygame.core.network.AdServer
import com.greedygame.core.signals.AdInvalidSignal
import com.greedygame.core.signals.ImpressionSignal
import com.greedygame.core.signals.UiiClickSignal

/** Sends a signal to the ad server, trying again up to retries times when it is not taken. */
open class SignalRequest(private val path: String, private val body: Any, private val retries: Int) {
    open fun execute() {
        // retries + 1 attempts in all; stops at the first one taken. Example: retries 2 tries up
        // to three times.
        for (attempt in 0..retries) {
            if (AdServer.send(path, body)) return
        }
    }
}

/** onSent, when given, runs once the signal is sent. */
class AdInvalidSignalRequest(signal: AdInvalidSignal, private val onSent: (() -> Unit)?) : SignalRequest("invalid", signal, 0) {
    override fun execute() {
        super.execute()
        onSent?.invoke()
    }
}

class ImpressionSignalRequest(signal: ImpressionSignal, retries: Int) : SignalRequest("impression", signal, retries)

class UiiClickSignalRequest(signal: UiiClickSignal, retries: Int) : SignalRequest("uii_click", signal, retries)

class TrackerRequest(url: String, headers: MutableMap<String, String>) : SignalRequest(url, headers, 0)
