/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth), which no registry here serves. Only the
 * getters GoogleLoginHelper calls. The FirebaseAuth stand-in signs nobody in, so no instance is ever made.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract String getDisplayName();
}
