/*
 * Shows the user's coin balance and two tabbed history lists, coins and rewards, and loads an
 * interstitial ad when the screen is set up. initM wires the back and coins buttons, fills a
 * TabsAdapter with two fragments and their titles, attaches the adapter to the ViewPager and tab
 * bar, and starts the ad load. onResume refreshes the balance from the static Home.userCoins,
 * which it shares with the Home screen.
 */
package com.vallabex.android.activity;

import databinding.ActivityHistoryBinding;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.vallabex.android.R;
import com.vallabex.android.base.BaseActivity;
import com.vallabex.android.base.TabsAdapter;
import com.google.android.material.tabs.TabLayout;

import fragments.CoinsFragment;
import fragments.RewardsFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import listeners.HistoryClickListener;
import listeners.InterstitialAdListener;

public final class History extends BaseActivity<ActivityHistoryBinding> {
    public static final int DEFAULT_TAB = 0;
    public InterstitialAd interstitialAd;
    public final String adLogPrefix = "Facebook network ad: ";

    @Override
    public final void initM() {
        getBinding().backButton.setOnClickListener(new HistoryClickListener(this, 0));
        getBinding().titleText.setText("History");
        // Home.userCoins is static and is set by Home, so this shows "000" if Home has not yet
        // copied its intent extra in.
        getBinding().coinsText.setText(Home.userCoins);
        ViewPager viewPager = getBinding().hVp;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.hVp");
        TabLayout tabLayout = getBinding().hTabs;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.hTabs");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        TabsAdapter adapter = new TabsAdapter(supportFragmentManager);
        CoinsFragment coinsFragment = new CoinsFragment();
        // fragments and titles are parallel lists: the fragment at index i pairs with the title at
        // index i, so both adds must stay in the same order.
        ArrayList fragments = adapter.fragments;
        fragments.add(coinsFragment);
        ArrayList titles = adapter.titles;
        titles.add("Coins");
        fragments.add(new RewardsFragment());
        titles.add("Rewards");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager builds one tab per adapter page, so indices 0 and 1 exist here;
        // checkNotNull throws if the adapter ends up with fewer pages.
        TabLayout.Tab coinsTab = tabLayout.getTabAt(0);
        Intrinsics.checkNotNull(coinsTab);
        coinsTab.setText("Coins");
        TabLayout.Tab rewardsTab = tabLayout.getTabAt(1);
        Intrinsics.checkNotNull(rewardsTab);
        rewardsTab.setText("Rewards");
        getBinding().coinsButton.setOnClickListener(new HistoryClickListener(this, 1));
        setSystemBarColor(R.color.seventh_color);
        Context mActivity = getMActivity();
        InterstitialAd ad = new InterstitialAd(mActivity, "YOUR_PLACEMENT_ID");
        interstitialAd = ad;
        InterstitialAdListener listener = new InterstitialAdListener(this);
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = ad.buildLoadAdConfig();
        InterstitialAd.InterstitialAdLoadConfigBuilder builderWithListener;
        InterstitialAd.InterstitialLoadAdConfig config;
        // If either builder step returns null, loadAd is still called, with a null config, rather
        // than being skipped.
        if (builder != null && (builderWithListener = builder.withAdListener(listener)) != null) {
            config = builderWithListener.build();
        } else {
            config = null;
        }
        ad.loadAd(config);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().coinsText.setText(Home.userCoins);
    }

    @Override
    public final int setLayoutId() {
        return R.layout.history;
    }
}
