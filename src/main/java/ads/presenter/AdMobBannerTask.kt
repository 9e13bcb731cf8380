/*
 * Starts a banner load from the holder's AdView and the current ad, and reports failure to the
 * view, cast as AdContainer, when either is missing.
 */
package ads.presenter

import ad.AdContainer
import com.google.android.gms.ads.AdView

class AdMobBannerTask(override val baseView: BaseView) : AdTask(baseView) {
    override fun loadAd() {
        holder ?: return (baseView as AdContainer).onAdFailed()

        val holder = holder
        val ad = ad
        if (holder != null) {
            // Throws ClassCastException if the holder's object is not an AdView.
            val adView = holder.adObject as AdView
            if (ad != null) {
                BannerLoadTask(this, holder, ad, adView).execute()
                return
            }
        }
        (baseView as AdContainer).onAdFailed()
    }
}
