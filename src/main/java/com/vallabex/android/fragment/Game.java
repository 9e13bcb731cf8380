/*
 * Lists games and opens pendingUrl in a Custom Tab once an AppLovin MAX interstitial is closed.
 * setupViews loads the interstitial and, when online, enqueues the game-data request with a
 * RedeemCallback holding the view model, then observes gameLiveData through a ProgressObserver
 * given the progress view and list. The fragment is its own ad listener: a failed load retries
 * with growing delays, and retryCount, shared by these callbacks, returns to zero on a successful
 * load.
 */
package com.vallabex.android.fragment;

import databinding.GameBinding;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.vallabex.android.R;
import com.vallabex.android.activity.Home;
import com.vallabex.android.base.BaseFragment;
import com.vallabex.android.network.ApiClient;
import com.vallabex.android.network.ApiRequest;
import com.vallabex.android.network.NetworkHelper;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import observers.ProgressObserver;

import analytics.Analytics;

import viewmodel.RedeemCallback;
import viewmodel.RedeemViewModel;

import kotlin.jvm.internal.Intrinsics;

import observers.ObserverWrapper;

import java.util.concurrent.TimeUnit;

import viewmodel.ViewModelFactory;

public final class Game extends BaseFragment<GameBinding> implements MaxAdListener {
    public static final int DEFAULT_VALUE = 0;
    public String pendingUrl = "";
    public MaxInterstitialAd interstitialAd;
    public double retryCount = 0.0;
    public int currentPage;
    public final long delayMs = 500L;
    public final long periodMs = 3000L;

    public final void openCustomTab(final String url) {
        BitmapFactory.decodeResource(getResources(), com.vallabex.android.R.drawable.app_logo);
        // Create intent to handle custom tab
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The tab shows no page title and may hide its URL bar on scroll. launchUrl needs an
        // activity context, which is why the host activity is passed.
        builder.setShowTitle(false);
        builder.setUrlBarHidingEnabled(true);
        builder.build().launchUrl(getHostActivity(), Uri.parse(url));
    }

    @Override
    public final void setupViews() {
        String mLmessage = Home.userCoins;

        Analytics.logScreen(getHostActivity(), "Game", false);

        // The listener is set before loadAd so the first load's success or failure reaches this
        // fragment's callbacks.
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", getHostActivity());
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        GGInterstitialAd ggInterstitialAd = new GGInterstitialAd(getHostActivity());

        final RecyclerView gameRv = getBinding().gameRv;
        Intrinsics.checkNotNullExpressionValue(gameRv, "binding.gameRv");
        final View progressBar = getBinding().progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");

        progressBar.setVisibility(View.VISIBLE);

        // When offline, only a toast is shown and no request or observer is set up.
        if (NetworkHelper.INSTANCE.isNetworkAvailable(getHostActivity())) {
            final ViewModelFactory factory = new ViewModelFactory(getHostActivity().getApplication());
            final RedeemViewModel viewModel = factory.viewModel;
            ApiClient.Companion.getApi().gameData(ApiRequest.Companion.createRequest(getHostActivity())).enqueue(new RedeemCallback(viewModel, 2));

            // With the fragment as owner, updates arrive only while it is at least started, and
            // the observer is dropped when the fragment is destroyed.
            viewModel.gameLiveData.observe(this, new ObserverWrapper(5, new ProgressObserver(progressBar, gameRv, this, 3)));
        } else {
            Toast.makeText(getHostActivity(), "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.game;
    }

    @Override
    public void onDestroyView() {
        // setupViews makes a new interstitial for the next view.
        interstitialAd.destroy();
        super.onDestroyView();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0.0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Closing the ad leads straight to the pending link, so pendingUrl must be set before the
        // ad is shown.
        openCustomTab(pendingUrl);
    }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryCount++;
        // The delay is 2^min(6, retryCount) seconds. The first failure waits 2 s (2000 ms), the
        // second waits 4 s, and from the sixth failure on it stays at 64 s.
        long delayMillis = (long) TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6.0, retryCount))); // Exponential backoff

        // new Handler() binds to the calling thread's Looper, so the reload runs back on that
        // thread after the delay.
        new Handler().postDelayed(() -> interstitialAd.loadAd(), delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure reloads at once, without touching retryCount and without opening
        // pendingUrl.
        interstitialAd.loadAd();
    }
}
