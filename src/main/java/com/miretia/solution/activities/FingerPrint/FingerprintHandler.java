/*
 * Wraps one FingerprintManager authentication: startAuth begins it with a new cancellation signal
 * and this object as the callback, and each system callback is passed to the listener given to
 * startAuth, with error and help text prefixed.
 */
package com.miretia.solution.activities.FingerPrint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private FingerprintAuthListner listener;
    private CancellationSignal cancellationSignal;
    /**
     * Each call replaces the listener and the signal, so stopAuth cancels only the latest
     * authentication.
     */
    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject, FingerprintAuthListner fingerprintAuthListner) {
        this.listener = fingerprintAuthListner;
        // The signal is kept so that stopAuth can cancel this authentication.
        cancellationSignal = new CancellationSignal();
        // Flags are 0 and the handler is null, so callbacks arrive on the main looper.
        manager.authenticate(cryptoObject,cancellationSignal,0,this,null);
    }
    public void stopAuth() {
        if (cancellationSignal != null) cancellationSignal.cancel();
    }
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // An error text "Too many attempts." reaches the listener as "There was an Auth Error. Too
        // many attempts.".
        this.listener.onAuthenticationError(errMsgId,"There was an Auth Error. " + errString);
    }
    @Override
    public void onAuthenticationFailed() {
        this.listener.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help text reaches the listener with an "Error: " prefix.
        this.listener.onAuthenticationHelp(helpMsgId,"Error: " + helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.listener.onAuthenticationSucceeded(result);
    }
}
