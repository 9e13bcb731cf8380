// Stand-in for Firebase Auth (not served): only the members this app calls.
package com.google.firebase.auth;

/** Turns a Google sign-in's tokens into a credential. */
public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is dropped here; Firebase keeps both tokens in the credential.
        return new AuthCredential(idToken);
    }
}
