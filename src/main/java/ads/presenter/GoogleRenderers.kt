/*
 * Renders a Google native ad as text alone, or with an image or video placed above the text. Every
 * variant shows its layout through the presenter's container, and the text view reports taps as
 * the ad's click.
 */
package ads.presenter

import ads.base.AdRenderer
import ads.base.BasePresenter
import ads.holder.AdHolder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.google.android.gms.ads.nativead.NativeAd

/** A Google native ad's headline and body; a tap on them is the ad's click. */
abstract class GoogleAdRenderer(presenter: BasePresenter, holder: AdHolder, val nativeAd: NativeAd) : AdRenderer(presenter, holder) {
    fun textView() = TextView(container.context).apply {
        // Missing parts are dropped: headline "Sale" with no body gives "Sale", and with body
        // "Half price" gives "Sale\nHalf price".
        text = listOfNotNull(nativeAd.headline, nativeAd.body).joinToString("\n")
        setOnClickListener { container.onAdClicked() }
    }

    /** The media above the texts. */
    fun withMedia(media: View) = LinearLayout(container.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(media)
        addView(textView())
    }
}

class TextAdRenderer(presenter: BasePresenter, holder: AdHolder, nativeAd: NativeAd) : GoogleAdRenderer(presenter, holder, nativeAd) {
    override fun render() = container.show(textView())
}

class ImageAdRenderer(presenter: BasePresenter, holder: AdHolder, nativeAd: NativeAd) : GoogleAdRenderer(presenter, holder, nativeAd) {
    /**
     * A null image leaves the ImageView empty.
     */
    override fun render() = container.show(withMedia(ImageView(container.context).apply { setImageDrawable(nativeAd.image) }))
}

class VideoAdRenderer(presenter: BasePresenter, holder: AdHolder, nativeAd: NativeAd) : GoogleAdRenderer(presenter, holder, nativeAd) {
    /**
     * Without a video URI the view is added with nothing to play.
     */
    override fun render() = container.show(withMedia(VideoView(container.context).apply { nativeAd.videoUri?.let { setVideoURI(it) } }))
}
