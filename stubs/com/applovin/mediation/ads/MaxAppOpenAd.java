// Stand-in for the AppLovin MAX SDK (not served): only the members this app calls.
package com.applovin.mediation.ads;

import android.content.Context;

/** The app-open ad Home.MyAppOpenManager loads and shows. */
public final class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
