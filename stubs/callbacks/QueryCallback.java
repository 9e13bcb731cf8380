// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package callbacks;

/** Receives the result of a query-info request. */
public interface QueryCallback {
}
