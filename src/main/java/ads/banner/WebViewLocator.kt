package ads.banner

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.greedygame.core.network.model.responses.Ad

/** Keeps each server-to-server ad's rendered web view until the screen showing it takes it. */
object WebViewLocator {
    /**
     * Locked on every access, since load and find may run on different threads.
     */
    private val views = HashMap<String?, WebView>()

    fun load(context: Context, ad: Ad, html: String?): WebView {
        val view = WebView(context)
        // A null creative loads an empty page.
        view.loadData(html ?: "", "text/html", "utf-8")
        // A second load for the same session replaces the earlier view, which is then never found.
        synchronized(views) { views[ad.sessionId] = view }
        return view
    }

    /** Hands the ad's view over (once) and tells the callback, which gets null when there is none. */
    fun find(ad: Ad, callback: (View?) -> Unit): View? {
        // Removed as it is read, so a second find for the same ad gets null.
        val view = synchronized(views) { views.remove(ad.sessionId) }
        callback(view)
        return view
    }
}
