// Stand-in for the Facebook Audience Network SDK (not served): only the members this app calls.
package com.facebook.ads;

/** Any ad a listener is told about. */
public interface Ad {
}
