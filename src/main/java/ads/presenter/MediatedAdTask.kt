/*
 * Dispatches an ad load to a task chosen by the integer type code. Codes 0, 1 and 2 need a holder
 * whose ad object is already an SDK view or native ad, and they pass it with the ad to the
 * matching load task. Codes 3, 4 and any other value first build a holder from the ad's partner
 * and native mediated asset when none is set, then start an S2S or fallback task. When the holder
 * or the ad stays null, failure is reported to the view, cast as AdContainer.
 */
package ads.presenter

import ad.AdContainer
import com.facebook.ads.AdView
import com.facebook.ads.NativeAd
import ads.holder.AdHolder

/**
 * Values other than 0 to 4 fall to the else branch and its FallbackMediatedTask.
 */
class MediatedAdTask(override val baseView: BaseView, val type: Int) : AdTask(baseView) {
    override fun loadAd() {
        when (type) {
            0 -> {
                holder ?: return (baseView as AdContainer).onAdFailed()
                // The lambda's value is the inner ad?.let, so a null ad makes it null and the
                // elvis below reports failure as well.
                holder?.let {
                    // The holder's ad object must be the native type of that SDK; any other object
                    // makes the cast throw ClassCastException.
                    ad?.let { currentAd ->
                        val adView = it.adObject as com.google.android.gms.ads.nativead.NativeAd
                        GoogleNativeLoadTask(this, it, currentAd, adView).execute()
                    }

                } ?: (baseView as AdContainer).onAdFailed()
            }

            2 -> {
                holder ?: return (baseView as AdContainer).onAdFailed()
                holder?.let {
                    ad?.let { currentAd ->
                        val adView = it.adObject as NativeAd
                        FacebookNativeLoadTask(this, it, currentAd, adView).execute()
                    }

                } ?: (baseView as AdContainer).onAdFailed()
            }

            1 -> {
                holder ?: return (baseView as AdContainer).onAdFailed()
                holder?.let {
                    // Unlike branches 0 and 2, the cast runs before the ad check, so a non-AdView
                    // object throws even when ad is null.
                    val adView = it.adObject as AdView
                    ad?.let { currentAd ->
                        BannerLoadTask(this, it, currentAd, adView).execute()
                    }

                } ?: (baseView as AdContainer).onAdFailed()
            }

            3 -> {
                // No SDK view here: build the holder from the ad's partner and asset
                if (holder == null) {
                    // A holder is only built when the ad has both a partner and a native asset set.
                    ad?.let {
                        it.partner?.let { partner ->
                            it.nativeMediatedAsset?.let { asset ->
                                holder = AdHolder(null, asset, partner)
                            }

                        }
                    }
                }

                holder?.let { adHolder ->
                    ad?.let {

                        // Only the S2S_BANNER and S2S_INTERSTITIAL partner types start a task
                        // here.
                        when (PartnerType.fromPartner(it.partner)) {
                            PartnerType.S2S_BANNER -> S2SBannerTask(
                                this,
                                adHolder,
                                it
                            ).execute()
                            PartnerType.S2S_INTERSTITIAL -> S2SInterstitialTask(
                                this,
                                adHolder,
                                it
                            ).execute()
                            else -> {}
                        }

                    }

                } ?: (baseView as AdContainer).onAdFailed()
            }

            4 -> {
                // An existing holder is kept as it is, and a new one is built only when none is
                // set.
                if (holder == null) {
                    ad?.let {
                        it.partner?.let { partner ->
                            it.nativeMediatedAsset?.let { asset ->
                                holder = AdHolder(null, asset, partner)
                            }

                        }
                    }
                }

                // Both are mutable properties, so they cannot be smart-cast after this null check
                // and are read again with !!.
                if (holder != null && ad != null) {
                    S2SBannerTask(
                        this,
                        holder!!,
                        ad!!
                    ).execute()
                } else {
                    (baseView as AdContainer).onAdFailed()
                }
            }

            else -> {
                // If holder or ad is still null after this, no task starts and the failure is
                // reported.
                if (holder == null) {
                    ad?.let {
                        it.partner?.let { partner ->
                            it.nativeMediatedAsset?.let { asset ->
                                holder = AdHolder(null, asset, partner)
                            }

                        }
                    }
                }

                holder?.let { adHolder ->
                    ad?.let {
                        // Unlike branch 3, the partner type is not checked here, so any holder and
                        // ad reach this task.
                        FallbackMediatedTask(
                            this,
                            adHolder,
                            it
                        ).execute()
                    }

                } ?: (baseView as AdContainer).onAdFailed()
            }
        }

    }
}
