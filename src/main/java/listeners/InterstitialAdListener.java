/*
 * Receives the Audience Network interstitial callbacks for History, reading History's
 * interstitialAd and adLogPrefix fields directly and logging under the tag History.
 */
package listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.vallabex.android.activity.History;

/**
 * History's interstitial: shown as soon as it has loaded; each step is logged with History's
 * adLogPrefix.
 */
public final class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {

    public final History history;

    public InterstitialAdListener(History history) {
        this.history = history;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("History", history.adLogPrefix + "interstitial loaded");
        // The load can finish after History has started finishing or while its interstitialAd is
        // null; in either case the ad is not shown.
        if (history.interstitialAd != null && !history.isFinishing()) {
            history.interstitialAd.show();
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.d("History", history.adLogPrefix + "interstitial shown");
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.d("History", history.adLogPrefix + "interstitial closed");
    }
}
