package com.miretia.solution.CommonCode;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.miretia.solution.R;
import com.miretia.solution.activities.MoneyTransfer.WalletBalanceActivity;
import com.miretia.solution.activities.PreSignIn.PreSignIn;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by every screen: reply decryption, session expiry, toasts and dialogs.
 */
public class CommonCodes {
    private static final String TAG = "CommonCodes";
    private static final String ENCRYPTION_KEY = "encryption_key";
    private static final float MAX_FONT_SCALE = 1.0f;

    /**
     * A reply that starts with "{" or "[" is plain JSON (the device registration reply, sent before
     * any key exists) and is returned as it is. Any other reply is Base64(iv[16] + AES/CBC/PKCS5
     * ciphertext), decrypted with the UTF-8 bytes of the stored encryption_key. Returns null when
     * it cannot be decrypted, for example with no key or a wrong one.
     */
    public static String decryptResponseData(String response, Context context) {
        if (response == null) {
            return null;
        }
        String data = response.trim();
        if (data.startsWith("{") || data.startsWith("[")) {
            return data;
        }
        try {
            String key = SharedPrefrencesUtil.getVariablesInPreferences(ENCRYPTION_KEY, context);
            byte[] ivAndCipherText = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(ivAndCipherText, 0, 16));
            byte[] plain = cipher.doFinal(ivAndCipherText, 16, ivAndCipherText.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decryptResponseData: " + e);
            return null;
        }
    }

    /**
     * The decrypted reply as a JSON object, or null when it cannot be decrypted or is not a JSON
     * object.
     */
    public static JSONObject validateResponse(String response, Context context) {
        String data = decryptResponseData(response, context);
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            Log.e(TAG, "validateResponse: " + e);
            return null;
        }
    }

    /**
     * Clears the stored session as Utils.Logout does and opens the sign-in screen in a new task, so
     * no screen of the expired session stays behind it.
     */
    public static void sessionExpired(Context context) {
        Utils.Logout(context);
        showShortToastMessage(context, context.getString(R.string.expired_session));
        Intent intent = new Intent(context, PreSignIn.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void showShortToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showErrorToastMessage(Context context) {
        showShortToastMessage(context, context.getString(R.string.something_went_wrong));
    }

    public static void showNoInternetToastMessage(Context context) {
        showShortToastMessage(context, context.getString(R.string.cb_no_internet));
    }

    /**
     * A message with an OK button that only closes it. context must be an Activity.
     */
    public static void showMessageAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Told to a user whose account is not active; the user stays signed out.
     */
    public static void showInactiveDialog(Context context) {
        showMessageAlertDialog(context, context.getString(R.string.inactive_account_msg));
    }

    public static void showUserNotFoundDialog(Context context, String message) {
        showMessageAlertDialog(context, message);
    }

    /**
     * Caps the font scale of newBase at MAX_FONT_SCALE before the activity attaches it, so a large
     * system font size does not break the layouts. Called from attachBaseContext before super.
     */
    public static void adjustFontScale(Context newBase, Context activity) {
        Configuration configuration = newBase.getResources().getConfiguration();
        if (configuration.fontScale > MAX_FONT_SCALE) {
            configuration.fontScale = MAX_FONT_SCALE;
            DisplayMetrics metrics = newBase.getResources().getDisplayMetrics();
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            newBase.getResources().updateConfiguration(configuration, metrics);
        }
    }

    /**
     * Fetches the feature flags (common/feature-maintenance/) and hands their data object to the
     * helper; "1" means a feature is on and "0" that it is under maintenance. The helper is not
     * called when the request fails or the reply is not "Found".
     */
    public static void checkFeatureMaintenance(Context context, CheckMaintenanceHelper checkMaintenanceHelper) {
        VolleyRequestNew.getInstance(context).makeGetRequestWithHeaders(ApiUrls.CHECK_FEATURE_MAINTENANCE, new NewVolleyRequesListener() {
            @Override
            public void onError(String message) {
                Log.e(TAG, "checkFeatureMaintenance: " + message);
            }

            @Override
            public void onDataLoaded(String data) throws Exception {
                JSONObject response = validateResponse(data, context);
                if (response == null || !response.optString("message", "").equals("Found"))
                    return;
                JSONObject maintenanceData = response.optJSONObject("data");
                if (maintenanceData != null)
                    checkMaintenanceHelper.checkMaintenance(maintenanceData);
            }

            @Override
            public void noInternet() {
                showNoInternetToastMessage(context);
            }
        });
    }

    public interface CheckMaintenanceHelper {
        void checkMaintenance(JSONObject data);
    }

    /**
     * Starts the app again from its launcher screen in a fresh task.
     */
    public static void restartApp(Activity activity) {
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null)
            return;
        activity.startActivity(Intent.makeRestartActivityTask(launchIntent.getComponent()));
        activity.finishAffinity();
    }

    /**
     * Opens a WhatsApp chat with support, the same chat GetHelpDialog opens.
     */
    public static Intent navigateToWhatsApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://wa.me/+910000000000?text=Hi, Is any one Available"));
        return intent;
    }

    /**
     * True when an installed app can handle the intent. For a chooser, the intent inside it is
     * checked, since the chooser itself always resolves.
     */
    public static boolean isPackageInstalled(Context context, Intent intent) {
        Intent target = intent;
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return !context.getPackageManager().queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * True when the start date ("yyyy-MM-dd") lies after the end date. Either date missing or
     * unreadable gives false.
     */
    public static boolean dateValidation(String startDate, String endDate) {
        if (startDate == null || endDate == null)
            return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date start = format.parse(startDate);
            Date end = format.parse(endDate);
            return start != null && end != null && start.after(end);
        } catch (ParseException e) {
            return false;
        }
    }

    public static void navigateToWalletBalanceActivity(Activity activity) {
        Intent intent = new Intent(activity, WalletBalanceActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Reads the UPI app's reply ("txnId=..&responseCode=..&Status=..&txnRef=..", keys in any case)
     * for the payment transactionId. The first UPI flow stores it on the server; both tell the user
     * the status and return to the wallet screen.
     */
    public static void upiPaymentDataOperation(String upiResponse, Activity activity, String upiType, long transactionId) {
        String txnId = "null";
        String responseCode = "null";
        String status = "Failed";
        String txnRef = "null";
        if (upiResponse != null) {
            for (String pair : upiResponse.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length < 2)
                    continue;
                switch (keyValue[0].trim().toLowerCase(Locale.ENGLISH)) {
                    case "txnid":
                        txnId = keyValue[1];
                        break;
                    case "responsecode":
                        responseCode = keyValue[1];
                        break;
                    case "status":
                        status = keyValue[1];
                        break;
                    case "txnref":
                        txnRef = keyValue[1];
                        break;
                }
            }
        }

        if ("first".equals(upiType)) {
            try {
                JSONObject upiStatus = new JSONObject();
                upiStatus.put("transaction_id", transactionId);
                upiStatus.put("txn_id", txnId);
                upiStatus.put("response_code", responseCode);
                upiStatus.put("status", status);
                upiStatus.put("txn_ref", txnRef);
                setUpiResponseStatusFirst(activity, upiStatus);
            } catch (JSONException e) {
                Log.e(TAG, "upiPaymentDataOperation: " + e);
            }
        }

        if (status.equalsIgnoreCase("success")) {
            showShortToastMessage(activity, "Transaction Successful");
        } else {
            showShortToastMessage(activity, "Transaction Failed!");
        }
        navigateToWalletBalanceActivity(activity);
    }

    /**
     * Stores a UPI reply {transaction_id, txn_id, response_code, status, txn_ref} on the server
     * (cashfree/store_upi_response/). The answer is not needed by the caller.
     */
    public static void setUpiResponseStatusFirst(Activity activity, JSONObject upiStatus) {
        VolleyRequestNew.getInstance(activity).makeRawRequestForStringResponse(ApiUrls.SET_UPI_RESPONSE, upiStatus, new NewVolleyRequesListener() {
            @Override
            public void onError(String message) {
                Log.e(TAG, "setUpiResponseStatusFirst: " + message);
            }

            @Override
            public void onDataLoaded(String data) {
            }

            @Override
            public void noInternet() {
            }
        });
    }

    /**
     * Asks for the device's screen lock; the result goes to the launcher (RESULT_OK when unlocked).
     * With no screen lock set, the security settings are opened to add one.
     */
    public static void unlockScreen(Context context, ActivityResultLauncher<Intent> activityResultLauncher) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        Intent intent = km.createConfirmDeviceCredentialIntent(context.getString(R.string.unlock),
                context.getString(R.string.confirm_lock));
        if (intent == null) {
            intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        }
        activityResultLauncher.launch(intent);
    }
}
