// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package com.google.android.gms.internal.ads;

/** A switch, off here. */
public final class zzbdd {
    public static final zzbdd zzk = new zzbdd();

    private zzbdd() {
    }

    public Boolean zze() {
        return Boolean.FALSE;
    }
}
