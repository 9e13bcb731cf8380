// Stand-in for Firebase Auth (not served): only the members this app calls.
package com.google.firebase.auth;

/** What signInWithCredential is given: the Google ID token, if there is one. */
public final class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
