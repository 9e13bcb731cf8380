// Stand-in for the AppLovin MAX SDK (not served): only the members this app calls.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * What the app-open, interstitial and rewarded stand-ins share: a load succeeds at once, and a
 * show of a ready ad reports it displayed and then hidden, using it up until the next load.
 */
public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loaded;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = new MaxAd(adUnitId);
        if (listener != null) {
            listener.onAdLoaded(loaded);
        }
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        MaxAd ad = loaded;
        if (ad == null) {
            return;
        }
        loaded = null;
        if (listener != null) {
            // Here hidden follows displayed at once; the SDK reports hidden only when the user
            // closes the ad.
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }

    public void showAd(String placement) {
        showAd();
    }

    /** Drops the listener and any loaded ad; a later load reaches no one. */
    public void destroy() {
        listener = null;
        loaded = null;
    }
}
