// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package adsconfig;

/** The current ads settings; every flag reads as off. */
public final class AdsSettings {
    public static final AdsSettings current = new AdsSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object zzb(String key) {
            return Boolean.FALSE;
        }
    }
}
