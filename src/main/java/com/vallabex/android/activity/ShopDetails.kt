/*
 * Loads one coupon's details and a native ad into a single screen. initM sets the back button with
 * code 3 and reads coupon_id from the intent. When a network is present, it hides the content and
 * the deal button and shows progress. It then gives the request, those views and the id to
 * CouponDetailsCallback. initM also starts a native ad load with listener code 2 and posts one
 * reload on reloadHandler, which onDestroy removes. bindNativeAd is not called here; it receives
 * an ad from elsewhere and draws it into nativeAdContainer.
 */
package com.vallabex.android.activity

import databinding.ShopDetailsBinding
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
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
import callback.CouponDetailsCallback
import callback.NativeAdListener

class ShopDetails : BaseActivity<ShopDetailsBinding>() {
    private val tag = "ShopDetails"
    var nativeAd: NativeAd? = null
    var adContainer: NativeAdLayout? = null
    var adView: LinearLayout? = null
    private val reloadHandler = Handler(Looper.getMainLooper())
    companion object{
        const val ZERO_VALUE = 0
    }
    override fun setLayoutId(): Int {
        return R.layout.shop_details
    }
    /**
     * Each call inflates another ad view in place of the container's earlier one. The ad-choices
     * slot is cleared so it keeps only one options view.
     */
    fun bindNativeAd(ad: NativeAd) {
        // Unregister last ad
        ad.unregisterView()

        // Setup the Native Ad View
        adContainer = binding.nativeAdContainer
        adView = LayoutInflater.from(mActivity)
            .inflate(R.layout.native_ad_lay, adContainer, false) as LinearLayout
        adContainer?.removeAllViews()
        adContainer?.addView(adView)

        // Add the AdOptionsView
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        // The options view is tied to this ad and to the container that holds the ad layout.
        val adOptionsView = AdOptionsView(mActivity, ad, adContainer)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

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
        // INVISIBLE keeps the button's space, so the layout stays the same whether or not the ad
        // has a call to action.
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
        setSystemBarColor(R.color.seventh_color)
        val backIv = binding.backIv
        backIv.setOnClickListener(ActivityClickListener(this, 3))

        // This may be null when the extra is missing; the same value goes to both the request and
        // the callback.
        val couponId = intent.getStringExtra("coupon_id")
        val progress = binding.progress
        progress.visibility = View.VISIBLE
        if (NetworkHelper.isNetworkAvailable(this)) {
            val couponDetails =
                ApiClient.api.getCouponDetails(ApiRequest.offerRequest(mActivity, couponId))
            val mainCon = binding.mainCon
            // The content and deal button are hidden only on this branch; without a network they
            // keep their layout visibility, and progress stays visible.
            mainCon.visibility = View.GONE
            val dealBt = binding.dealBt
            dealBt.visibility = View.GONE
            progress.visibility = View.VISIBLE
            // The callback receives couponId as well as the views, so it can use the id when it
            // handles the response.
            couponDetails.enqueue(
                CouponDetailsCallback(
                    mainCon,
                    dealBt,
                    progress,
                    this,
                    couponId
                )
            )
        } else {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show()
        }

        val ad = NativeAd(this, "YOUR_FACEBOOK_PLACEMENT_ID")
        nativeAd = ad
        // The ad load runs whether or not a network was found above.
        val adListener = NativeAdListener(this,2)
        ad.loadAd(
            ad.buildLoadAdConfig()
                ?.withAdListener(adListener)
                ?.build()
        )
        // Reload the native ad after 15 minutes
        reloadHandler.postDelayed({
            // This fires once, 900000 ms (15 minutes) after setup, with screen code 2. onDestroy
            // cancels it when the activity is gone.
            nativeAd!!.loadAd(
                nativeAd!!.buildLoadAdConfig()
                    .withAdListener(NativeAdListener(this,2))
                    .build()
            )
        },900000)
    }

    override fun onDestroy() {
        // A null token drops all pending posts on this handler before the activity is torn down.
        reloadHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
