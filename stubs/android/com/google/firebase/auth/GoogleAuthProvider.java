/*
 * Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth), which no registry here serves.
 * Only getCredential(idToken, accessToken), as GoogleLoginHelper and KycFormActivity call it; the FirebaseAuth
 * stand-in accepts no credential.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
