// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package adrequest;

/** An ad request; {@code payload} is what the query sends. */
public class AdRequestData {
    public final Object payload;

    public AdRequestData(Object payload) {
        this.payload = payload;
    }
}
