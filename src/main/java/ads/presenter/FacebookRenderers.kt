package ads.presenter

import ads.base.AdRenderer
import ads.base.BasePresenter
import ads.holder.AdHolder
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout

/**
 * A Facebook native ad in a NativeAdLayout: its options, icon, title, body and call to action,
 * with the media view shown when showMedia; the title and call to action take clicks.
 */
abstract class FacebookRenderer(presenter: BasePresenter, holder: AdHolder, val nativeAd: NativeAd) : AdRenderer(presenter, holder) {
    /**
     * The options view needs adLayout as its parent layout, so adLayout is built first.
     */
    fun layout(showMedia: Boolean, orientation: Int): NativeAdLayout {
        val context = container.context
        val adLayout = NativeAdLayout(context)
        val adView = LinearLayout(context)
        adView.orientation = orientation
        val icon = MediaView(context)
        val media = MediaView(context)
        // GONE leaves no space; the media view is still registered below.
        media.visibility = if (showMedia) View.VISIBLE else View.GONE
        val title = TextView(context)
        title.text = nativeAd.advertiserName
        val body = TextView(context)
        body.text = nativeAd.adBodyText
        val callToAction = Button(context)
        callToAction.text = nativeAd.adCallToAction
        // INVISIBLE keeps the button's space, so layouts with and without an action line up.
        callToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        listOf(AdOptionsView(context, nativeAd, adLayout), icon, title, body, callToAction).forEach { texts.addView(it) }
        adView.addView(media)
        adView.addView(texts)
        adLayout.addView(adView)
        // Drops any view this ad was registered with before, since one native ad takes one
        // registered view at a time.
        nativeAd.unregisterView()
        // Only the title and call to action take clicks; the body and icon do not.
        nativeAd.registerViewForInteraction(adView, media, icon, listOf(title, callToAction))
        return adLayout
    }
}

/** mode 0 (video) puts the media above the texts, mode 1 (image) beside them. */
class NativeAdRenderer(presenter: BasePresenter, holder: AdHolder, nativeAd: NativeAd, private val mode: Int) : FacebookRenderer(presenter, holder, nativeAd) {
    /**
     * Media is always shown here; only its side changes with mode.
     */
    override fun render() = container.show(layout(true, if (mode == 0) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL))
}

/** The text layout: no media. */
class FacebookAdRenderer(presenter: BasePresenter, holder: AdHolder, nativeAd: NativeAd) : FacebookRenderer(presenter, holder, nativeAd) {
    override fun render() = container.show(layout(false, LinearLayout.VERTICAL))
}
