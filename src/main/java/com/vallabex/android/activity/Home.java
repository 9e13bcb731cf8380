/*
 * Hosts the main screen: a navigation host driven by a bottom bar, a coin balance and header
 * buttons, plus a nested manager that shows an app-open ad whenever the whole process returns to
 * the foreground. The balance lives in the static userCoins, which initM overwrites from the
 * launching intent and which History also reads, so both screens show the same value after
 * onResume. MyAppOpenManager registers itself with the process lifecycle, loads an ad when
 * constructed, shows it on each start when it is ready, and reloads after the ad is hidden or
 * fails to display.
 */
package com.vallabex.android.activity;

import databinding.ActivityHomeBinding;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import callbacks.ListenerAdapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.vallabex.android.R;
import com.vallabex.android.base.BaseActivity;
import com.google.android.material.navigation.NavigationBarView;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import listeners.DashMenuListener;
import listeners.HomeClickListener;
import navigation.BottomNavListener;

public final class Home extends BaseActivity<ActivityHomeBinding> {
    /**
     * Process-wide, not per activity: it holds "000" until initM copies the "userCoins" extra in,
     * and keeps the last value after this activity is destroyed.
     */
    public static String userCoins = "000";
    public NavController navController;

    @Override
    public final void initM() {
        // findFragmentById returns null if the layout has no fragment with id container. In that
        // case no navigation listeners are attached, but the dash item listener and the buttons
        // below are still set.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        NavigationBarView bottomNavigationView = getBinding().bottomNavigation;
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNavigation");
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            NavController navController = this.navController;
            if (navController != null) {
                bottomNavigationView.setOnItemSelectedListener(new ListenerAdapter(navController, 3));
                // The listener reaches the bottom bar through a WeakReference, so registering it
                // with the controller does not keep the view strongly reachable.
                final WeakReference weakRef = new WeakReference(bottomNavigationView);
                BottomNavListener listener = new BottomNavListener(weakRef, navController);
                // The controller tells the listener the current destination at once, then each
                // change.
                navController.addOnDestinationChangedListener(listener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
        }
        bottomNavigationView.getMenu().findItem(R.id.dash).setOnMenuItemClickListener(new DashMenuListener(this));
        // getStringExtra returns null when the extra is absent, and that null then replaces the
        // shared balance.
        userCoins = getIntent().getStringExtra("userCoins");
        getBinding().coinsText.setText(userCoins);
        getBinding().coinsButton.setOnClickListener(new HomeClickListener(this, 0));
        getBinding().headerButton.setOnClickListener(new HomeClickListener(this, 1));
        setSystemBarColor(R.color.seventh_color);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().coinsText.setText(userCoins);
    }

    @Override
    public final int setLayoutId() {
        return R.layout.home;
    }

    public static final class MyAppOpenManager implements LifecycleObserver, MaxAdListener {
        public final Context context;
        public final MaxAppOpenAd appOpenAd;

        public MyAppOpenManager(Context context) {
            // addObserver brings a new observer up to the current process state at once. If the
            // process is already started, onStart runs here while appOpenAd is still null, and it
            // returns without effect.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            Intrinsics.checkNotNull(context);
            this.context = context;
            MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd("YOUR_AD_UNIT_ID", context);
            this.appOpenAd = maxAppOpenAd;
            maxAppOpenAd.setListener(this);
            maxAppOpenAd.loadAd();
        }

        /**
         * Called each time the process as a whole moves to started, not once per activity. With
         * the SDK initialized, a ready ad is shown and the method returns; otherwise a new load
         * starts, so a failed or slow load gets another attempt at the next start. If the SDK is
         * not yet initialized, nothing happens.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public final void onStart() {
            MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
            if (maxAppOpenAd != null) {
                Context context = this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(context);
                boolean initialized = appLovinSdk.isInitialized();
                if (initialized) {
                    boolean ready = maxAppOpenAd.isReady();
                    if (ready) {
                        maxAppOpenAd.showAd("YOUR_AD_UNIT_ID");
                        return;
                    }
                    maxAppOpenAd.loadAd();
                }
            }
        }

        @Override
        public final void onAdLoaded(MaxAd maxAd) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
            Log.d("AppLovin:", "onAdLoaded: " + maxAd);
        }

        @Override
        public final void onAdDisplayed(MaxAd maxAd) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
            Log.d("AppLovin:", "onAdDisplay :" + maxAd);
        }

        /**
         * Reloading after the ad closes keeps one ready for the next foreground start.
         */
        @Override
        public final void onAdHidden(MaxAd maxAd) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
            MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
            Intrinsics.checkNotNull(maxAppOpenAd);
            maxAppOpenAd.loadAd();
        }

        @Override
        public final void onAdClicked(MaxAd maxAd) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
        }

        /**
         * Only logs; no retry is made here, so the next load happens on the following onStart.
         */
        @Override
        public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            Intrinsics.checkNotNullParameter(maxError, "error");
            Log.d("AppLovin:", "onAdLoadFailed: " + maxError + "  adUnitId:" + adUnitId);
        }

        @Override
        public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
            Intrinsics.checkNotNullParameter(maxError, "error");
            MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
            Intrinsics.checkNotNull(maxAppOpenAd);
            maxAppOpenAd.loadAd();
        }
    }
}
