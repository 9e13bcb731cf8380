// Stand-in for the AppLovin MAX SDK (not served): only the members this app calls.
package com.applovin.mediation;

/** A banner's listener (OfferDetails implements it): a MaxAdListener that also hears expand and collapse. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
