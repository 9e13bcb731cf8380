// Stand-in for the AppLovin MAX SDK (not served): only the members this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

/** The interstitial Game loads and shows before opening a game. */
public final class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
