// Stand-in for Firebase Auth (not served): only the members this app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Signing in succeeds for a credential that carries an ID token and fails for one without; after
 * a success there is a current user.
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.idToken == null || credential.idToken.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The credential has no ID token"));
        }
        // Succeeds at once without a network call; Firebase signs in asynchronously.
        currentUser = new FirebaseUser();
        return Tasks.forResult(currentUser);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
