// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package com.google.android.gms.internal.ads;

/** Receives overlay events. */
public interface zzfno {
    void zza(zzfnn event);
}
