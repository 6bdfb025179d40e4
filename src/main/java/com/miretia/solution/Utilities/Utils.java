/*
 * Helpers shared across screens: hiding the soft keyboard, saving and clearing the signed-in
 * user's fields through SharedPrefrencesUtil, picking an email from device accounts, and reading a
 * phone number from a picked contact. Login writes keys that Logout and LogoutForKyc later reset
 * to "", so a key added to Login needs matching resets in both. The email and contact helpers
 * report through a listener or a return value. Most failures are logged or swallowed rather than
 * thrown.
 */
package com.miretia.solution.Utilities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.miretia.solution.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Utils {

    private static final String TAG = "Utils.Java";

    /**
     * If no view has focus, getCurrentFocus() returns null. The resulting NullPointerException is
     * caught and logged, so callers never see a failure.
     */
    public static void removeKeyboard(Activity context) {
        try {
            InputMethodManager inp=(InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inp.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Log.e(TAG, "removeKeyboard: "+e.getLocalizedMessage());
        }
    }

    /**
     * Stores the whole JSON object as one string under "user_data". Both logout methods reset it
     * to "".
     */
    public static void setUserData(Context context, JSONObject json) {
        try {
            SharedPrefrencesUtil.setVariableInPreferences("user_data",  json.toString(), context);
        } catch (Exception e) {
            Log.e(TAG, "onDataLoaded:122222444  " + e);
        }
    }

    /**
     * getString throws JSONException for a missing key, and the catch then skips every write after
     * it. Keys saved before the missing one stay saved. Only "is_otp_approved" is checked with
     * has(), so if it is absent that key is skipped without aborting. For example, a response
     * lacking "reason" saves first name through address and stops before "reason", "is_agent" and
     * the rest.
     */
    public static void Login(Context context, JSONObject json) {
        try {
            SharedPrefrencesUtil.setVariableInPreferences(Constants.FIRSTNAME, json.getString("first_name"), context);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.LASTNAME, json.getString("last_name"), context);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.EMAIL, json.getString("email"), context);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.TELEPHONE, json.getString("telephone"), context);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_USER_TOKEN, json.getString("token"), context);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.KYC_STATUS, json.getString("kyc_status"), context);
            SharedPrefrencesUtil.setVariableInPreferences("user_address",  json.getString("address"), context);
            SharedPrefrencesUtil.setVariableInPreferences("reason",  json.getString("reason"), context);
            SharedPrefrencesUtil.setVariableInPreferences("is_agent",  json.getString("is_agent"), context);
            SharedPrefrencesUtil.setVariableInPreferences("is_multi_llp_agent",  json.getString("is_multi_llp_agent"), context);
            if (json.has("is_otp_approved"))
                SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_OTP_APPROVED, json.getString("is_otp_approved"), context);
            SharedPrefrencesUtil.setVariableInPreferences("",  json.getString("profile_image"), context);
            SharedPrefrencesUtil.setVariableInPreferences("reason",  json.getString("reason"), context);
            SharedPrefrencesUtil.setVariableInPreferences(Constants.CITY,  json.getString("city"), context);

        } catch (Exception e) {
            Log.e(TAG, "onDataLoaded:122222333  " + e.toString());
        }
    }

    /**
     * Clears by writing "" rather than removing keys, so readers must treat "" as unset. Unlike
     * LogoutForKyc, this also clears NEW_DEVICE_ID, "encryption_key" and "notice_no".
     */
    public static void Logout(Context context) {
        SharedPrefrencesUtil.setVariableInPreferences("user_data", "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.FIRSTNAME, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.LASTNAME, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.EMAIL, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.TELEPHONE, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_ID, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_USER_TOKEN, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CITY, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.WALLET_BALANCE, "", context);
        SharedPrefrencesUtil.setVariableInPreferences("user_address", "", context);
        SharedPrefrencesUtil.setVariableInPreferences("", "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_UPI_ID, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_IFSC, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_ACCOUNT_NUM, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_EMAIL_LOGGED_IN, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_OTP_APPROVED, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.KYC_STATUS, "", context);
        SharedPrefrencesUtil.setVariableInPreferences("is_agent", "", context);
        SharedPrefrencesUtil.setVariableInPreferences("is_multi_llp_agent", "", context);
        SharedPrefrencesUtil.setVariableInPreferences("reason", "", context);
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", "", context);
        SharedPrefrencesUtil.setVariableInPreferences("notice_no", "", context);
    }

    /**
     * Performs the same resets as Logout, except that NEW_DEVICE_ID, "encryption_key" and
     * "notice_no" keep their values.
     */
    public static void LogoutForKyc(Context context) {
        SharedPrefrencesUtil.setVariableInPreferences("user_data", "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.FIRSTNAME, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.LASTNAME, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.EMAIL, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.TELEPHONE, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_ID, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_USER_TOKEN, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CITY, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.WALLET_BALANCE, "", context);
        SharedPrefrencesUtil.setVariableInPreferences("user_address", "", context);
        SharedPrefrencesUtil.setVariableInPreferences("", "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_UPI_ID, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_IFSC, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_ACCOUNT_NUM, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_EMAIL_LOGGED_IN, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_OTP_APPROVED, "", context);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.KYC_STATUS, "", context);
        SharedPrefrencesUtil.setVariableInPreferences("reason", "", context);
        SharedPrefrencesUtil.setVariableInPreferences("is_agent", "", context);
        SharedPrefrencesUtil.setVariableInPreferences("is_multi_llp_agent", "", context);
    }

    /**
     * Overwrites the value that both logout methods reset to "".
     */
    public static void SetWalletBalance(Context context, String balance) {
        SharedPrefrencesUtil.setVariableInPreferences(Constants.WALLET_BALANCE, balance, context);
    }

    /**
     * Unlike removeKeyboard, this checks the service and the focused view for null first. It
     * swallows any other exception without logging.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            try {
                if (activity.getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(
                            activity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Branches on the number of device accounts. With two or more, the names matching
     * Patterns.EMAIL_ADDRESS go into a chooser dialog, and the listener fires only when an item is
     * tapped; that list can be empty if no name matches. With exactly one account, the listener
     * fires only if its name is an email, and otherwise never fires. With no accounts, it receives
     * "".
     */
    public static void emailExtractor(Context context, EmailExtracterListener listener) {

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        List<String> emails = new ArrayList<>();

        if (accounts.length > 1) {
            for (Account ac : accounts) {
                String emailId = ac.name;
                if (emailPattern.matcher(emailId).matches()) {
                    emails.add(emailId);
                }
            }

            OpenDialog(context, emails, listener);

        } else if (accounts.length == 1) {
            if (emailPattern.matcher(accounts[0].name).matches()) {
                listener.onSelected(accounts[0].name);
            }
        } else {
            listener.onSelected("");
        }
    }

    /**
     * The dialog has no buttons, so it closes either through an item tap, which calls the listener
     * and dismisses it, or through the default cancel. A cancel never calls the listener.
     */
    private static void OpenDialog(Context context, List<String> emails, EmailExtracterListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.email_dialog_chooser_lay, null, false);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        // The adapter wraps the same list, so position i in the click handler indexes emails
        // directly.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.email_chooser_item, emails);
        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(arrayAdapter);
        dialog.show();

        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            listener.onSelected(emails.get(i));
            dialog.dismiss();
        });
    }

    public interface EmailExtracterListener {
        void onSelected(String email);
    }

    /**
     * Reads the picked contact's id and HAS_PHONE_NUMBER from contactData, then queries the phone
     * table for that id and takes the first row's number. Returns "" when the cursor is empty, the
     * contact has no number, or any exception is caught and logged. Requires an Activity context
     * for managedQuery; that cursor is managed by the activity and is not closed here.
     */
    public static String extractNumber(Uri contactData, Context context) {

        String contactNumber = "";

        Cursor cursor = ((Activity) context).managedQuery(contactData, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {

                String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                // The flag is compared as the text "1", so any other value leaves the result "".
                if (hasNumber.equalsIgnoreCase("1")) {
                    Cursor numbers = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    try {
                        // If the contact has no phone rows, moveToFirst returns false and
                        // getString throws. The outer catch then logs the error and the method
                        // returns "".
                        numbers.moveToFirst();
                        contactNumber = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    } finally {
                        if (numbers != null)
                            numbers.close();
                    }

                    // strip the country code prefix
                    if (contactNumber.contains("+977"))
                        contactNumber = contactNumber.substring(4);

                    else if (contactNumber.contains("+91"))
                        contactNumber = contactNumber.substring(3);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "extractNumber: Exception " + e);
        }
        return contactNumber;
    }

}
