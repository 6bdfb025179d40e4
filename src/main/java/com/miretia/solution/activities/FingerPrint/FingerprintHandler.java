package com.miretia.solution.activities.FingerPrint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private FingerprintAuthListner listener;
    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject, FingerprintAuthListner fingerprintAuthListner) {
        this.listener = fingerprintAuthListner;
        // The signal stays local, so nothing outside can cancel this authentication.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Flags must be 0, and a null handler delivers callbacks on the main looper.
        manager.authenticate(cryptoObject,cancellationSignal,0,this,null);
    }
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // The error code passes through unchanged, so the cancel check upstream still matches.
        // Only the text gets a prefix.
        this.listener.onAuthenticationError(errMsgId,"There was an Auth Error. " + errString);
    }
    @Override
    public void onAuthenticationFailed() {
        this.listener.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        this.listener.onAuthenticationHelp(helpMsgId,"Error: " + helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.listener.onAuthenticationSucceeded(result);
    }
}
