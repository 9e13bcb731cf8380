// Stand-in for Firebase Auth (not served): only the members this app calls.
package com.google.firebase.auth;

/** The signed-in user; the app only checks that there is one. */
public final class FirebaseUser {
    FirebaseUser() {
    }
}
