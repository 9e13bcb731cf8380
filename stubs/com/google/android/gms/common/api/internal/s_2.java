// Stand-in for Play services internals (play-services-base): only the members this app calls.
package com.google.android.gms.common.api.internal;

/** A call made on a connected client, completing the task source given. */
public interface s_2 {
    void accept(Object client, Object taskSource);
}
