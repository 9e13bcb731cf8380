/*
 * Shows the coupon list with a banner ad and logs the screen as Coupons. When the network is
 * available, setupViews enqueues the coupon-list request with a RedeemCallback holding the view
 * model and observes couponListLiveData through a ProgressObserver; offline, it only shows a
 * toast. The banner is created, attached and loaded in setupViews and destroyed in onDestroy.
 */
package com.vallabex.android.fragment;

import databinding.ShopBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.vallabex.android.R;
import com.vallabex.android.activity.Home;
import com.vallabex.android.base.BaseFragment;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.ApiRequest;
import com.vallabex.android.network.NetworkHelper;

import observers.ProgressObserver;

import analytics.Analytics;

import viewmodel.RedeemCallback;
import viewmodel.RedeemViewModel;

import kotlin.jvm.internal.Intrinsics;

import observers.ObserverWrapper;

import viewmodel.ViewModelFactory;

public final class Shops extends BaseFragment<ShopBinding> {
    public static final int DEFAULT_VALUE = 0;
    public int currentPage;
    public AdView bannerAd;

    @Override
    public final void setupViews() {
        String mLmessage = Home.userCoins;

        Analytics.logScreen(getHostActivity(), "Coupons", false);

        RecyclerView shopRv = getBinding().shopRv;
        Intrinsics.checkNotNullExpressionValue(shopRv, "binding.shopRv");

        View progress = getBinding().progress;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");

        progress.setVisibility(View.VISIBLE);

        if (NetworkHelper.INSTANCE.isNetworkAvailable(getHostActivity())) {
            ViewModelFactory factory = new ViewModelFactory(getHostActivity().getApplication());
            RedeemViewModel viewModel = factory.viewModel;
            ApiClient.Companion.getApi().getCouponList(ApiRequest.Companion.createRequest(getHostActivity())).enqueue(new RedeemCallback(viewModel, 1));

            viewModel.couponListLiveData.observe(this, new ObserverWrapper(7, new ProgressObserver(progress, shopRv, this, 5)));
        } else {
            Toast.makeText(getHostActivity(), "Network Not Available", Toast.LENGTH_SHORT).show();
        }

        // Banner setup follows the list request outside the network branch, so it runs whether the
        // device is online or offline.
        bannerAd = new AdView(getHostActivity(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        ViewGroup bannerContainer = getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerContainer");
        // Adding the view before loadAd gives the banner a container to render into once the ad
        // arrives.
        bannerContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.shop;
    }

    @Override
    public final void onDestroy() {
        // The null check covers a destroy that comes before setupViews has created the banner.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
