// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** The background executor; here it runs each task at once on the calling thread. */
public final class zzbzg {
    public static final Executor zzb = Runnable::run;

    private zzbzg() {
    }
}
