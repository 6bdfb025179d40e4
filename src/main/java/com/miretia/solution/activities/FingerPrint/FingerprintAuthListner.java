/*
 * Mirrors the four FingerprintManager authentication callbacks so FingerprintHandler can forward
 * them to a listener supplied for each scan.
 */
package com.miretia.solution.activities.FingerPrint;

import android.hardware.fingerprint.FingerprintManager;

public interface FingerprintAuthListner {
    void onAuthenticationError(int errorCode, CharSequence errString);
    void onAuthenticationFailed();
    void onAuthenticationHelp(int helpCode, CharSequence helpString);
    void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result);
}
