// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package com.google.android.gms.internal.ads;

/** An overlay event: its code and its token. */
public class zzfnn {
    private final int code;
    private final String token;

    public zzfnn(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}
