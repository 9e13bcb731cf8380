/*
 * Builds the view for a mediated ad according to variant: 0 hands back the held ad object as a
 * Google ad view, 1 centers the held ad object's view in a wrap-content frame, and any other value
 * locates a web view for the ad and frames it at the partner's banner size. On that web view path,
 * each failure finishes the host activity and returns null instead of a view.
 */
package ads.presenter

import ads.banner.BannerSize
import ads.banner.WebViewLocator
import ads.base.BasePresenter
import ads.extensions.attachView
import ads.holder.AdHolder
import ads.mediation.BaseMediationPresenter
import ads.parsing.SizeParser
import logging.Logger
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdView as GoogleAdView
import com.greedygame.core.network.model.responses.Ad

class MediationViewPresenter(mediationPresenter: BasePresenter, adHolder : AdHolder?, ad : Ad?, val variant: Int) : BaseMediationPresenter(
    mediationPresenter, adHolder, ad
) {
    override fun createView(): View? {
     return   when(variant){
            // The cast throws ClassCastException if the held object is not a Google ad view.
            0 -> adHolder.adObject as GoogleAdView
            1-> {
                val frame = FrameLayout(activity)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER

                (adHolder.adObject as AdView).attachView(frame, params)
                frame
            }
            else -> {
                // The lambda finishes the activity when it is handed null; the returned value is
                // still checked on its own below.
                var find = WebViewLocator.find(ad) {
                    if(it==null){
                        Logger.log("S2SInterstitialActivity", "Damn, didn't find")
                        activity.finish()
                    }
                }
                if (find == null) {
                    Logger.log("S2SInterstitialActivity", "Could not find the webiew, finishing")
                    activity.finish()
                    null
                } else {
                    find.setOnClickListener { onAdClicked() }
                    // An INVALID size finishes the activity and yields no view.
                    val bannerSize = SizeParser.parse(ad.partner?.size)
                    if (bannerSize == BannerSize.INVALID) {
                        Logger.log("S2SInterstitialActivity", "Invalid banner size")
                        activity.finish()
                        null
                    } else {
                        val frame = FrameLayout(activity)
                        // toInt drops any fractional part of the parsed size, so a width of 320.7
                        // becomes 320.
                        find.attachView(frame, FrameLayout.LayoutParams(bannerSize.width().toInt(), bannerSize.height().toInt())
                            .apply { gravity = Gravity.CENTER })
                        frame
                    }
                }
            }
        }
    }

}
