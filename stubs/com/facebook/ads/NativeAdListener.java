// Stand-in for the Facebook Audience Network SDK (not served): only the members this app calls.
package com.facebook.ads;

/** Told when a native ad has loaded. */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);
}
