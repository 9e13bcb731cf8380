// Stand-in for the AppLovin MAX SDK (not served): only the members this app calls.
package com.applovin.mediation;

/** The ad a listener is told about; the app only logs it. */
public final class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + "}";
    }
}
