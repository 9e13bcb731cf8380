package androidx.fragment.app;

/** The Google Mobile Ads version this app reports. */
public final class r0_2 {
    public static String z() {
        return "22.5.0";
    }
}
