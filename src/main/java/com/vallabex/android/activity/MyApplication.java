/*
 * Sets up both ad SDKs once per process at startup: the mediation provider is selected before
 * AppLovin initialization starts with a callback, and then Audience Network is initialized.
 */
package com.vallabex.android.activity;

import android.app.Application;

import callbacks.ListenerAdapter;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

public final class MyApplication extends Application {
    public static final int initialValue = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).initializeSdk(new ListenerAdapter(this, 9));
        AudienceNetworkAds.initialize(this);
    }
}
