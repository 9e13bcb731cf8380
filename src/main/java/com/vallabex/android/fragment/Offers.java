/*
 * Shows the offers list with a Facebook Audience Network banner. setupViews keeps the banner pager
 * and tab indicator from the binding and shows the progress view. When online, it enqueues the
 * offers request with a RedeemCallback holding the view model, then observes offersLiveData
 * through a ProgressObserver given the list and progress view. onDestroy releases the banner and
 * cancels refreshTimer if either exists.
 */
package com.vallabex.android.fragment;

import databinding.OffersBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.vallabex.android.R;
import com.vallabex.android.activity.Home;
import com.vallabex.android.base.BaseFragment;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.ApiRequest;
import com.vallabex.android.network.NetworkHelper;
import com.google.android.material.tabs.TabLayout;

import observers.ProgressObserver;

import analytics.Analytics;

import viewmodel.RedeemCallback;
import viewmodel.RedeemViewModel;

import kotlin.jvm.internal.Intrinsics;

import observers.ObserverWrapper;

import java.util.Timer;

import viewmodel.ViewModelFactory;

public final class Offers extends BaseFragment<OffersBinding> {
    public static final int DEFAULT_VALUE = 0;
    public Timer refreshTimer;
    public ViewPager offerBannerPager;
    public TabLayout tabIndicator;
    public AdView bannerAd;
    public int currentPage;
    public final long delayMs = 500L;
    public final long periodMs = 3000L;

    @Override
    public final void setupViews() {
        String mLmessage = Home.userCoins;

        Analytics.logScreen(getHostActivity(), "Offers", false);

        // Storing these in fields lets them outlive this method.
        offerBannerPager = getBinding().offerBannerVp;
        tabIndicator = getBinding().tabIndicator;

        RecyclerView offRv = getBinding().offRv;
        Intrinsics.checkNotNullExpressionValue(offRv, "binding.offRv");
        View progress = getBinding().progress;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");

        progress.setVisibility(View.VISIBLE);

        if (NetworkHelper.INSTANCE.isNetworkAvailable(getHostActivity())) {
            ViewModelFactory factory = new ViewModelFactory(getHostActivity().getApplication());
            RedeemViewModel viewModel = factory.viewModel;
            ApiClient.Companion.getApi().getOffers(ApiRequest.Companion.createRequest(getHostActivity())).enqueue(new RedeemCallback(viewModel, 5));

            // With the fragment as owner, results arrive only while it is started, and the
            // observer is removed on destroy.
            viewModel.offersLiveData.observe(this, new ObserverWrapper(6, new ProgressObserver(offRv, this, progress, 4)));
        } else {
            Toast.makeText(getHostActivity(), "Network Not Available", Toast.LENGTH_SHORT).show();
        }

        // The banner is built with the host activity at the 50dp-high size. It is then added to
        // its container before loadAd so it has a place to render.
        bannerAd = new AdView(getHostActivity(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        ViewGroup bannerContainer = getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerContainer");
        bannerContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.offers;
    }

    @Override
    public final void onDestroy() {
        // Both null checks cover an onDestroy that arrives when setupViews never ran or no timer
        // was started.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The banner pager's timer stops with the fragment.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // The super call ends this override, after the fragment's own cleanup.
        super.onDestroy();
    }
}
