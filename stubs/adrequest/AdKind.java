// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package adrequest;

/** The kind of ad a query is for. */
public class AdKind {
}
