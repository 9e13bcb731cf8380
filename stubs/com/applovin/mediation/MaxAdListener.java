// Stand-in for the AppLovin MAX SDK (not served): only the members this app calls.
package com.applovin.mediation;

/** What a full-screen ad reports (Home.MyAppOpenManager and Game implement it). */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
