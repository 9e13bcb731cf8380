/*
 * Shows the user's coin balance and a catalogue of redeemable rewards, with a native ad. initM
 * shows the coins held in Home.userCoins and requests the reward list. It observes
 * regViewModel.redeems, which RedeemCallback receives. A successful result replaces the balance
 * and calls showChips. showChips lists one chip per reward and calls showRewards for the selected
 * one. showRewards fills a two-column grid whose taps go to RedeemItemClickListener. The ad load,
 * its single 15-minute reload and onDestroy's cleanup follow the same pattern as the other
 * activities.
 */
package com.vallabex.android.activity

import databinding.RedeemBinding
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxRewardedAd
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.vallabex.android.R
import adapter.MultiItemAdapter
import com.vallabex.android.base.BaseActivity
import com.vallabex.android.base.OnItemClickListener
import com.vallabex.android.data.ChipData
import com.vallabex.android.data.RedeemData
import com.vallabex.android.data.RedeemListData
import com.vallabex.android.network.ApiClient
import com.vallabex.android.network.ApiRequest
import com.vallabex.android.network.NetworkHelper
import viewmodel.RedeemCallback
import viewmodel.ViewModelFactory
import callback.ActivityClickListener
import callback.NativeAdListener
import callback.RedeemItemClickListener

class Redeem : BaseActivity<RedeemBinding>() {
    private val tag = "NativeAdActivity".javaClass.simpleName
    var nativeAd: NativeAd? = null
    /**
     * Assigned only in initM, so reading it before initM runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewardedAd: MaxRewardedAd
    var adContainer: NativeAdLayout? = null
    var adView: LinearLayout? = null
    var isEnabled: Boolean? = true
    private val reloadHandler = Handler(Looper.getMainLooper())
    companion object{
        const val ZERO_VALUE = 0
    }
    override fun setLayoutId(): Int {
        return R.layout.redeem
    }

    override fun initM() {
        binding.backIv.setOnClickListener(ActivityClickListener(this, 1))
        setSystemBarColor(R.color.seventh_color)
        // This value shows until the response arrives; a successful response overwrites it with
        // data.userCoin.
        binding.coinsTv.text = Home.userCoins

        val isConnected = NetworkHelper.isNetworkAvailable(this)
        val progress = binding.progress
        if (isConnected) {
            progress.visibility = View.VISIBLE
            // The !! throws at once if the factory yields no view model.
            val regViewModel = ViewModelFactory(application).viewModel!!
            ApiClient.api.getRedeems(ApiRequest.createRequest(mActivity))
                .enqueue(RedeemCallback(regViewModel,6))
            regViewModel.redeems.observe(this) { data ->
                progress.visibility = View.GONE
                // Only status 1 builds the chips; any other status shows the server message, and
                // null shows nothing.
                if (data != null && data.status == 1) {
                    binding.coinsTv.text = data.userCoin
                    showChips(data, 0)
                } else if (data != null) {
                    showMsg(data.message)
                }
            }
        } else {
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show()
        }

        // The rewarded ad instance is only fetched here; nothing in this class loads it.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_AD_UNIT_ID", this)


        val ad = NativeAd(this, "YOUR_FACEBOOK_PLACEMENT_ID")
        nativeAd = ad
        // Code 1 here matches the code passed to the back-button listener above.
        val adListener = NativeAdListener(this,1)
        ad.loadAd(
            ad.buildLoadAdConfig()
                ?.withAdListener(adListener)
                ?.build()
        )
        // Reload the native ad after 15 minutes
        reloadHandler.postDelayed({
            // This fires once, 900000 ms after setup unless onDestroy cancels it first, and loads a
            // new ad with a new listener carrying screen code 1.
            nativeAd!!.loadAd(
                nativeAd!!.buildLoadAdConfig()
                    .withAdListener(NativeAdListener(this,1))
                    .build()
            )
        },900000)

    }

    /**
     * One chip per reward, the selected one marked; a tap on a chip shows that reward's payouts.
     * The coins are read from coinsTv, which follows the balance after each redeem.
     */
    private fun showChips(data: RedeemData, selected: Int) {
        // With no rewards the method returns early: there are no chips, the grid stays as it was,
        // and coinsTv keeps its text.
        if (data.rewards.isEmpty()) return
        val chips = ArrayList<ChipData>()
        // For example, with three rewards and selected = 2, the chip list is false, false, true.
        for (i in data.rewards.indices) {
            chips.add(ChipData(data.rewards[i].title, i == selected))
        }
        val chipAdapter = MultiItemAdapter(0, mActivity, chips)
        binding.chipRv.adapter = chipAdapter
        binding.chipRv.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        // A tap rebuilds the whole chip list and a new adapter with the tapped index marked, and
        // then refreshes the grid.
        chipAdapter.itemClickListener = OnItemClickListener { showChips(data, it) }
        // selected must be a valid index; initM passes 0, and taps pass an index from this same
        // chip list.
        showRewards(data.rewards[selected], binding.coinsTv.text.toString())
    }

    fun showRewards(reward: RedeemData.Reward, coins: String) {
        val selectedPoints = coins.trim().toString().toDouble()
        // redeemLimit must be a whole number, so a value such as "1.5" makes toLong throw.
        val mLimit = reward.redeemLimit.trim().toString().toLong()
        val rewardList: ArrayList<RedeemListData> = ArrayList()
        // payoutValue is read at the same index as payoutReward, so it must be at least as long as
        // payoutReward or indexing throws.
        for (i in reward.payoutReward.indices) {
            val furnitureId = reward.id
            val furnitureImg = reward.imageUrl
            val furnitureType = reward.payoutReward[i]
            val furniturePrice = reward.payoutValue[i]
            val redeemLimit = reward.redeemLimit
            val rewardType = reward.rewardType
            val rewardTitle = reward.title
            // Every item shares the reward's id, image, limit, type and title; only the payout
            // entry and its value differ.
            val redeemListData = RedeemListData(
                furnitureId,
                furnitureImg,
                furnitureType,
                furniturePrice,
                redeemLimit,
                rewardType,
                rewardTitle
            )
            rewardList.add(redeemListData)
        }
        // This writes back the double form, so "1500" becomes "1500.0"; a later showChips call
        // parses that text again without error.
        binding.coinsTv.text = selectedPoints.toString()
        val redeemRv: RecyclerView = binding.redeemRv
        val rvAdapter = MultiItemAdapter(1, mActivity, rewardList)
        redeemRv.adapter = rvAdapter
        redeemRv.layoutManager = GridLayoutManager(mActivity, 2)
        // The listener captures the points and limit as they are now; a later balance change
        // reaches it only when showRewards runs again.
        rvAdapter.itemClickListener =
            RedeemItemClickListener(
                rewardList,
                this@Redeem,
                selectedPoints,
                mLimit
            )
    }

    /**
     * This version finds the container with findViewById instead of through binding; otherwise it
     * matches the other activities.
     */
    fun bindNativeAd(ad: NativeAd) {
        // Unregister last ad
        ad.unregisterView()


        // Setup the Native Ad View
        adContainer = findViewById(R.id.native_ad_container)
        adView = LayoutInflater.from(mActivity)
            .inflate(R.layout.native_ad_lay, adContainer, false) as LinearLayout
        adContainer?.removeAllViews()
        adContainer?.addView(adView)

        // Add the AdOptionsView
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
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

    override fun onDestroy() {
        // A null token clears the pending reload, so it cannot load an ad after the activity is
        // destroyed.
        reloadHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
