/*
 * Runs a fingerprint check for an activity: a bottom sheet prompts the user while
 * FingerprintManager authenticates with a cipher bound to a keystore key that needs user
 * authentication. Callers take the shared instance, call with(context) to build the dialogs and
 * views for that activity, then call BeginScan with a status listener. BeginScan closes any
 * earlier sheet, alert or scan, then reports missing hardware, shows an alert leading to security
 * settings when there is no secure lock screen or no enrolled fingerprint, or shows the sheet and
 * starts initScanner. Results come from FingerprintHandler through an inline listener that updates
 * the sheet and calls the status listener; closeScanner closes whatever is on screen.
 */
package com.miretia.solution.activities.FingerPrint;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.miretia.solution.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerPrintScanner {

    private static String TAG = "FingrePrintHelper";
    /**
     * Loaded in generateKey and loaded again in cipherInit before the key is read.
     */
    private KeyStore keyStore;
    /**
     * Alias shared by generateKey and cipherInit; both must use the same name for the cipher to
     * find the generated key.
     */
    private String KEY_NAME = "AndroidKey";
    /**
     * Set up for encryption in cipherInit and wrapped in the CryptoObject given to authentication.
     */
    private Cipher cipher;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private Context context;
    /**
     * Lock screen or enrolment alert, kept so later BeginScan or closeScanner calls can dismiss
     * it.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private MaterialButton cancelScanner;
    private TextView message;
    /**
     * Sheet shown during a scan; replaced on each with call.
     */
    private BottomSheetDialog dialog;
    private ImageView statusImage;
    private ProgressDialog progressDialog;
   private View dialogView;
    /**
     * Handler of the current scan, kept so Cancel, BeginScan and closeScanner can call stopAuth on
     * it.
     */
    private FingerprintHandler fingerprintHandler;

    private static FingerPrintScanner fingerPrintScanner;

    /**
     * Creates the shared instance on first use; synchronized so two threads cannot each create
     * one.
     */
    public static synchronized FingerPrintScanner getInstance() {
        if (fingerPrintScanner == null) fingerPrintScanner = new FingerPrintScanner();

        return fingerPrintScanner;
    }

    /**
     * Must run before BeginScan, since it sets the context, builder, views and sheet that
     * BeginScan uses; the context must be an Activity for the inflater and for Cancel.
     */
    public FingerPrintScanner with(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        // A new view is inflated each time, so the message and icon fields always point into the
        // current sheet.
        dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.fingerprint_bottom_sheet_layout, null);
        cancelScanner = dialogView.findViewById(R.id.cancelScanner);
        message = dialogView.findViewById(R.id.message);
        statusImage = dialogView.findViewById(R.id.fingerprintIcon);
        // A sheet still showing from an earlier call is closed first, and any exception while
        // dismissing it is ignored.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }

            dialog = null;
        }

        dialog = new BottomSheetDialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);

        if (fingerPrintScanner == null) fingerPrintScanner = new FingerPrintScanner();
        // Cancel stops any running scan, finishes the activity and closes the sheet.
        cancelScanner.setOnClickListener((view) -> {
            if (fingerprintHandler != null) fingerprintHandler.stopAuth();
            ((Activity) context).finish();
            dialog.dismiss();
        });
        // Returns the shared instance, which is this object when it was reached through
        // getInstance.
        return fingerPrintScanner;
    }

    //Returning the current state of the hardware
    public boolean isFingerprintAvailable() {
        // Also stores both managers for BeginScan; gives false when the fingerprint service is
        // absent or no hardware is detected, and checks neither enrolment nor the lock screen.
        this.fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        if (this.fingerprintManager == null) return false;

        if (!fingerprintManager.isHardwareDetected()) return false;

        return true;
    }


    public void BeginScan(FingerPrintStatusListener fingerPrintStatusListener) {
        // Each scan starts with a blank message and the plain fingerprint icon.
        message.setText("");

        // Earlier dialogs and scans are closed so each scan starts with at most one visible.
        if (fingerprintHandler != null) fingerprintHandler.stopAuth();
        if (dialog.isShowing()) dialog.dismiss();

        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();

        statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.fingerprint_icon));

        // The progress dialog covers the checks below and is dismissed on each of the four
        // branches.
        progressDialog.show();
        //Check whether the device has fingerprint hardware
        if (isFingerprintAvailable()) {

            fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

            //A secure lock screen is required before fingerprints can be used
            if (!keyguardManager.isKeyguardSecure()) {
                // The builder is reused, so each create picks up the latest message; OK opens the
                // system security settings.
                builder.setMessage(R.string.fingerprint_lock_must);
                alertDialog = builder.create();
                alertDialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        "OK",
                        (dialog, which) -> {
                            context.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                            dialog.dismiss();
                        });
                alertDialog.show();
                progressDialog.dismiss();
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                // Same flow when a lock screen exists but no fingerprint is enrolled.
                builder.setMessage(R.string.fingerprint_atleast_one_print_must);
                alertDialog = builder.create();
                alertDialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        "OK",
                        (dialog, which) -> {
                            context.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                            dialog.dismiss();
                        });
                alertDialog.show();
                progressDialog.dismiss();
            } else {
                // The sheet is shown before the scan starts, so prompts and errors have somewhere
                // to appear.
                dialog.show();
                progressDialog.dismiss();
                initScanner(fingerPrintStatusListener);
            }
        } else {
            // Without the service or hardware only the listener is told; no dialog is shown.
            fingerPrintStatusListener.noFingerprintOnDevice();
            progressDialog.dismiss();

        }
    }

    /**
     * Returns true only if it dismissed something. A showing alert is dismissed in preference
     * to the sheet.
     */
    public boolean closeScanner() {
        if (this.alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            return true;
        } else {
            if (this.dialog != null && dialog.isShowing()) {
                // Closing the sheet also cancels the scan, whose cancellation error is then
                // ignored by initScanner's listener.
                if (fingerprintHandler != null) fingerprintHandler.stopAuth();
                this.dialog.dismiss();
                return true;
            } else return false;
        }
    }

    // Starts fingerprint authentication and handles all the callbacks here
    private void initScanner(FingerPrintStatusListener listener) {
        // A key is generated under the same alias on every scan before the cipher is built from
        // it.
        this.generateKey();
        // When cipherInit returns false, as after the key is permanently invalidated, no
        // authentication starts and the status listener gets no call.
        if (this.cipherInit()) {
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
            fingerprintHandler = new FingerprintHandler();
            fingerprintHandler.startAuth(fingerprintManager, cryptoObject, new FingerprintAuthListner() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    // Cancellation from stopAuth also arrives as an error; it is ignored so a
                    // closed sheet gets no error text.
                    if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED)
                        return;
                    message.setText(errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    message.setText(R.string.fingerprint_unauthorized);
                    // A failed match does not end authentication; the sensor keeps listening and
                    // each failure reaches the listener.
                    listener.onFailed();
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    message.setText(helpString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.check_success_icon));
                    message.setText(R.string.fingerprint_authorised_user);
                    // The success icon and text stay visible for 500 ms before the sheet closes
                    // and onSuccess runs.
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        dialog.dismiss();
                        listener.onSuccess();
                    }, 500);

                }

            });
        }
    }

    private void generateKey() {
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Loading with null initialises the Android keystore, which needs no stream or
            // password.
            this.keyStore.load(null);

            // The key is for encrypt plus decrypt. Block mode and padding must match the
            // transformation in cipherInit, and the key is usable only after user authentication.
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("CBC").setUserAuthenticationRequired(true).setEncryptionPaddings("PKCS7Padding").build());
            // Generating under an existing alias replaces the earlier key; failures are only
            // printed.
            keyGenerator.generateKey();
        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            e.printStackTrace();
        }
    }

    private boolean cipherInit() {
        try {
            // The transformation must match the CBC mode and PKCS7 padding given to the key in
            // generateKey.
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            this.keyStore.load(null);
            SecretKey key = (SecretKey) this.keyStore.getKey(KEY_NAME, null);
            // Encrypt mode only binds the key to the CryptoObject; nothing is encrypted in this
            // class.
            this.cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }
}
