/*
 * Picks and runs an ad renderer for a native banner, with variant 0 treating the held ad object as
 * a Google native ad and any other variant treating it as a Facebook native ad. A base view that
 * counts as a native container gets the same renderer as the image format for that network;
 * otherwise the ad's configured format chooses text, image or video. When there is no holder, or
 * in the Facebook branch the object is not a Facebook native ad, the container shows its fallback
 * and nothing is rendered.
 */
package ads.presenter

import ads.base.AdRenderer
import ads.base.BasePresenter
import ads.model.AdFormat
import ads.util.AdUtils
import ad.AdContainer
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd

class NativeBannerPresenter(override val baseView : BaseView, val variant: Int) : BasePresenter(baseView) {

    override fun render() {
       when(variant){
           0 -> {
               val renderer : AdRenderer? = when{
                   adHolder != null ->{
                       // Unlike the other branch, the object's type is not checked first, so a
                       // held object that is not a Google native ad throws here.
                       val gAd= adHolder!!.adObject as GoogleNativeAd

                       val baseView = baseView as AdContainer

                       when{
                           AdUtils.isNativeContainer(baseView) ->  ImageAdRenderer(this,adHolder!!, gAd)
                           else -> when(ad?.formatConfig?.format){
                               // No configured format falls back to the text layout
                               null, AdFormat.text -> TextAdRenderer(this,adHolder!!, gAd)
                               AdFormat.image ->  ImageAdRenderer(this,adHolder!!, gAd)
                               AdFormat.video -> VideoAdRenderer(this,adHolder!!,gAd)
                           }
                       }
                   }
                   else ->{
                       (baseView as AdContainer).showFallback()
                       null
                   }
               }


               renderer?.render()
           }
           else -> {
               val renderer: AdRenderer? = when {
                   // The type check sends any other held object to the fallback instead of failing
                   // the cast.
                   adHolder != null && adHolder!!.adObject is NativeAd->{
                       val fAd= adHolder!!.adObject as NativeAd

                       when{
                           adHolder != null -> {
                                   val baseView = baseView as AdContainer
                                   when{
                                       AdUtils.isNativeContainer(baseView) -> NativeAdRenderer(this, adHolder!!, fAd, 1)
                                       else -> when (ad?.formatConfig?.format) {
                                           // No configured format falls back to the text layout
                                           null, AdFormat.text -> FacebookAdRenderer(this, adHolder!!, fAd)
                                           AdFormat.image -> NativeAdRenderer(this, adHolder!!, fAd, 1)
                                           // Image and video share NativeAdRenderer and differ
                                           // only in the last argument.
                                           AdFormat.video -> NativeAdRenderer(this, adHolder!!, fAd, 0)
                                       }
                                   }
                       }
                           else -> null
                       }
                   }
                   else ->{

                       (baseView as AdContainer).showFallback()
                       null

                   }
               }

               renderer?.render()
           }
       }
    }
}
