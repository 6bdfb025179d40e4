/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth), which no registry here serves. Only what
 * GoogleLoginHelper and KycFormActivity call. It signs nobody in: signInWithCredential gives a failed Task and
 * getCurrentUser() stays null, so the callers take their failure path.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Nobody is ever signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<Void> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new Exception("Firebase sign-in is not available"));
    }

    public void signOut() {
    }
}
