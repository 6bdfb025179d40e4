/*
 * Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth), which no registry here serves: the
 * credential GoogleAuthProvider.getCredential gives and FirebaseAuth.signInWithCredential takes.
 */
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
