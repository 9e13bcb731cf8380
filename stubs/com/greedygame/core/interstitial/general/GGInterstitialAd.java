// Stand-in for GreedyGame's interstitial ad (not served): only the members this app calls.
package com.greedygame.core.interstitial.general;

import android.content.Context;

/** Game only creates one; nothing is loaded or shown through it. */
public final class GGInterstitialAd {
    public GGInterstitialAd(Context context) {
    }
}
