/*
 * Loads one offer's details and a native ad into a single screen. initM hides the content and
 * install button and shows the progress view. It then sends the offer id from the intent to the
 * API and passes those views to OfferDetailsCallback. Without a network only a toast appears, and
 * the progress view stays visible. initM also starts a native ad load with listener code
 * ZERO_VALUE and schedules one reload on reloadHandler, which onDestroy clears. bindNativeAd is
 * not called in this class; it takes an ad that has already loaded and rebuilds the ad view inside
 * nativeAdContainer.
 */
package com.vallabex.android.activity

import databinding.OfferDetailsBinding
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.vallabex.android.R
import com.vallabex.android.base.BaseActivity
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import com.vallabex.android.network.NetworkHelper
import callback.ActivityClickListener
import callback.NativeAdListener
import callback.OfferDetailsCallback

/**
 * The MaxAdViewAdListener callbacks below all have empty bodies, so those events change nothing on
 * this screen.
 */
class OfferDetails : BaseActivity<OfferDetailsBinding>() , MaxAdViewAdListener {
    private val tag = "OfferDetails"
    /**
     * Assigned in initM before the delayed reload is posted, so the reload's !! reads find it set.
     */
    var nativeAd: NativeAd? = null
    var adContainer: NativeAdLayout? = null
    var adView: LinearLayout? = null
    /**
     * Bound to the main looper, so the posted reload runs on the UI thread; only that one reload
     * is ever posted on it.
     */
    private val reloadHandler = Handler(Looper.getMainLooper())
    companion object{
        const val ZERO_VALUE = 0
    }
    override fun setLayoutId(): Int {
        return R.layout.offer_details
    }
    /**
     * Each call removes the container's earlier ad view and adds a freshly inflated one, so
     * repeated calls leave exactly one ad view in place.
     */
    fun bindNativeAd(ad: NativeAd) {
        // Unregister last ad
        ad.unregisterView()


        // Setup the Native Ad View
        adContainer = binding.nativeAdContainer
        // The view is inflated with attachToRoot false and then added by hand, in place of the view
        // of an earlier ad.
        adView = LayoutInflater.from(mActivity)
            .inflate(R.layout.native_ad_lay, adContainer, false) as LinearLayout
        adContainer?.removeAllViews()
        adContainer?.addView(adView)

        // Add the AdOptionsView
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(mActivity, ad, adContainer)
        // Clearing first keeps one options view in the slot even when bindNativeAd runs again for
        // a reloaded ad.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // adView was assigned just above from a non-null inflate, so these !! reads hold here.
        val adIcon: MediaView = adView!!.findViewById(R.id.native_ad_icon)
        val adTitle = adView!!.findViewById<TextView>(R.id.native_ad_title)
        val adMedia: MediaView = adView!!.findViewById(R.id.native_ad_media)
        val adSocialContext =
            adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val adBody = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel =
            adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val adCallToAction =
            adView!!.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        adTitle.text = ad.advertiserName
        adBody.text = ad.adBodyText
        adSocialContext.text = ad.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the ad layout does
        // not shift.
        adCallToAction.visibility =
            if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        adCallToAction.text = ad.adCallToAction
        sponsoredLabel.text = ad.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        clickableViews.add(adTitle)
        clickableViews.add(adCallToAction)

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
            adView,
            adMedia,
            adIcon,
            clickableViews
        )
    }
    override fun initM() {
        // This is null when the intent lacks the extra, and it is passed on unchanged.
        val offerId = intent.getStringExtra("offer_id")
        val mainCon = binding.mainCon
        val btInstall = binding.btInstall
        mainCon.visibility = View.GONE
        btInstall.visibility = View.GONE
        val progress = binding.progress
        progress.visibility = View.VISIBLE
        if (NetworkHelper.isNetworkAvailable(this)) {
            val offerDetails = ApiClient.api.getOfferDetails(ApiRequest.offerRequest(mActivity, offerId))
            offerDetails.enqueue(OfferDetailsCallback(btInstall, mainCon, progress,this))
        } else {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show()
        }
        setSystemBarColor(R.color.seventh_color)
        val backIv = binding.backIv
        backIv.setOnClickListener(ActivityClickListener(this,ZERO_VALUE))

        // The ad load starts whether or not the network check above passed.
        val ad = NativeAd(this, "YOUR_FACEBOOK_PLACEMENT_ID")
        nativeAd = ad
        val adListener = NativeAdListener(this,ZERO_VALUE)
        ad.loadAd(
            ad.buildLoadAdConfig()
                ?.withAdListener(adListener)
                ?.build()
        )
        // Reload the native ad after 15 minutes
        reloadHandler.postDelayed({
            // This runs once, 900000 ms (15 × 60 × 1000) after setup, on the main looper. onDestroy
            // cancels it, so it never fires after the activity is gone.
            nativeAd!!.loadAd(
                nativeAd!!.buildLoadAdConfig()
                    .withAdListener(NativeAdListener(this,ZERO_VALUE))
                    .build()
            )
        },900000)
    }

    override fun onAdLoaded(maxAd: MaxAd) {

    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }

    override fun onAdClicked(maxAd: MaxAd) {

    }

    override fun onAdExpanded(maxAd: MaxAd) {

    }

    override fun onAdCollapsed(maxAd: MaxAd) {

    }

    override fun onAdDisplayed(maxAd: MaxAd) {

    }

    override fun onAdHidden(maxAd: MaxAd) {

    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

    }

    override fun onDestroy() {
        // A null token removes every pending runnable and message on this handler, which here is
        // just the reload.
        reloadHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
