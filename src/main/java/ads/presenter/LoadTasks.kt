package ads.presenter

import ad.AdContainer
import ads.banner.BannerSize
import ads.banner.WebViewLocator
import ads.holder.AdHolder
import ads.parsing.SizeParser
import android.view.View
import android.widget.FrameLayout
import com.facebook.ads.NativeAd
import com.greedygame.core.network.model.responses.Ad
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd

/** Puts an ad that its partner has already loaded (the holder's object) into the task's container. */
abstract class LoadTask(val task: AdTask, val holder: AdHolder, val ad: Ad) {
    /**
     * Throws ClassCastException unless the task's view is an AdContainer.
     */
    val container: AdContainer get() = task.baseView as AdContainer

    abstract fun execute()

    /** A presenter of the container for this task's ad and the partner's native ad. */
    fun presenter(variant: Int, nativeAd: Any) = NativeBannerPresenter(task.baseView, variant).also {
        // A new holder with the partner's native ad in place of the loaded object, keeping the
        // asset and partner.
        it.adHolder = AdHolder(nativeAd, holder.asset, holder.partner)
        it.ad = ad
    }
}

class BannerLoadTask(task: AdTask, holder: AdHolder, ad: Ad, private val view: View) : LoadTask(task, holder, ad) {
    override fun execute() = container.show(view)
}

class GoogleNativeLoadTask(task: AdTask, holder: AdHolder, ad: Ad, private val nativeAd: GoogleNativeAd) : LoadTask(task, holder, ad) {
    override fun execute() = presenter(0, nativeAd).render()
}

class FacebookNativeLoadTask(task: AdTask, holder: AdHolder, ad: Ad, private val nativeAd: NativeAd) : LoadTask(task, holder, ad) {
    override fun execute() = presenter(1, nativeAd).render()
}

/** Renders the ad's creative in a web view of the partner's banner size; an invalid size fails. */
class S2SBannerTask(task: AdTask, holder: AdHolder, ad: Ad) : LoadTask(task, holder, ad) {
    override fun execute() {
        val size = SizeParser.parse(holder.partner?.size)
        // A missing or unparsable size fails before any web view is built.
        if (size == BannerSize.INVALID) {
            container.onAdFailed()
            return
        }
        val view = WebViewLocator.load(container.context, ad, holder.asset?.html)
        view.setOnClickListener { container.onAdClicked() }
        // Example: 320x50 at density 3 gives a 960 by 150 px web view.
        container.show(FrameLayout(container.context).apply { addView(view, size.width().toInt(), size.height().toInt()) })
    }
}

/** Renders the creative ahead, for the interstitial screen to find through WebViewLocator. */
class S2SInterstitialTask(task: AdTask, holder: AdHolder, ad: Ad) : LoadTask(task, holder, ad) {
    override fun execute() {
        // The application context, since this view is kept in WebViewLocator after the task's
        // screen is gone.
        WebViewLocator.load(container.context.applicationContext, ad, holder.asset?.html)
    }
}

/** A partner with no load path of its own: the container shows its fallback. */
class FallbackMediatedTask(task: AdTask, holder: AdHolder, ad: Ad) : LoadTask(task, holder, ad) {
    override fun execute() = container.showFallback()
}
