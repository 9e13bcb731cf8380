// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The flag keys, and the call that loads the flags for a context. */
public final class zzbbm {
    public static final String zzjJ = "zzjJ";
    public static final String zzjQ = "zzjQ";

    private zzbbm() {
    }

    public static void zza(Context context) {
    }
}
