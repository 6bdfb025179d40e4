/*
 * Runs the purchase of one NTC data pack, whose model arrives serialized in the launching intent.
 * The user types or picks a number, and the payment buttons appear only for a ten-digit number
 * with a listed prefix. Choosing the wallet opens a confirm dialog, and its OK button asks for the
 * device credential. Only after `onActivityResult` reports a successful unlock does `PlaceOrder`
 * create an order through the inherited `createOrderForEPayRecharge`. Its order id then goes to
 * `rechargeData`, which posts the recharge and opens the status screen. One request code is shared
 * between the contact permission and the contact picker.
 */
package com.miretia.solution.activities.NTCDataPack;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NTCDataPackMod.pack_response.NTCDataListModel;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activity.recharge.RechargeActivity;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;
import com.miretia.solution.utils.PaymentButtons;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;

public class NTCDataRechargeActivity extends RechargeActivity {
    private PaymentButtons paymentButtons, newPaymentButton;
    private AppCompatEditText mobile;
    private ImageView contacts;
    private ImageView back, prodImage;
    private String prod_name, prod_image, prod_id, mobile_number;
    private final String TAG = "NTCDataRechargeActivity";
    private ProgressDialog progressDialog;
    /**
     * The contacts permission request and the contact picker share this code; they are told apart
     * by which callback receives it.
     */
    private static final int PE_CODE = 444;
    private TextView prodName, packTitle, packPrice;
    /**
     * This must be present in the launching intent: the labels, the payment amount and both
     * requests read its fields directly.
     */
    private NTCDataListModel ntcDataListModel;
    /**
     * This is the result code used when no secure lock exists and the user is sent to the system
     * security settings.
     */
    private static final int SECURITY_SETTING_REQUEST_CODE = 233;
    /**
     * This is the result code of the device-credential prompt; a successful result here is the
     * only path to `PlaceOrder`.
     */
    private static final int LOCK_REQUEST_CODE = 221;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ntc_data_recharce);
        // Views are bound first so `setIntentValues` can fill them, and `initListeners` runs after
        // the pack model is loaded because the payment buttons need its amount.
        initElements();
        getIntentValues();
        setIntentValues();
        initListeners();
    }

    private void getIntentValues() {
        prod_name = getIntent().getStringExtra("prod_name");
        prod_image = getIntent().getStringExtra("prod_image");
        prod_id = getIntent().getStringExtra("prod_id");
        if (getIntent().getStringExtra("mobile") != null) {
            mobile_number = getIntent().getStringExtra("mobile");
        }
        // This restores the serialized pack model; `getIntentValues` reads every extra by its key.
        ntcDataListModel = (NTCDataListModel) getIntent().getSerializableExtra("ntcDataPackModel");
    }

    private void setIntentValues() {
        Glide.with(this).load(prod_image).into(prodImage);
        prodName.setText(prod_name + " Data Recharge");
        packTitle.setText(ntcDataListModel.getTitle());
        // The price is shown as the rupee-sign string followed by a space and the pack amount.
        packPrice.setText(getResources().getString(R.string.rupeeSign) + " " + ntcDataListModel.getAmount());
        // The number field is prefilled only when a non-empty mobile was passed; otherwise the
        // user enters one or picks a contact.
        if (mobile_number != null && !mobile_number.equals("")) {
            mobile.setText(mobile_number);
        }
    }

    private void initElements() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        contacts = findViewById(R.id.contacts);
        back = findViewById(R.id.back);
        prodImage = findViewById(R.id.prodImage);
        prodName = findViewById(R.id.productName);
        packTitle = findViewById(R.id.packTitle);
        packPrice = findViewById(R.id.packPrice);
        mobile = findViewById(R.id.mobile);

    }

    private void initListeners() {
        contacts.setOnClickListener(view -> {
            // Without the contacts permission, it is requested first and the picker opens from
            // `onRequestPermissionsResult`; with it, the picker opens at once.
            if (ActivityCompat.checkSelfPermission(NTCDataRechargeActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(NTCDataRechargeActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PE_CODE);
            } else {
                getContacts();

            }
        });

        newPaymentButton = new PaymentButtons(this, findViewById(R.id.payment_button_layout), new PaymentButtons.PaymentButtonsListener() {
            @Override
            public void onUpiClick() {

            }

            @Override
            public void onTrnasactionCancel() {

            }

            @Override
            public void onWalletClick() {
                // Of the payment callbacks, only this wallet one acts: it validates the number and
                // then opens the confirm dialog.
                if (mobile.getText().toString().isEmpty()) {
                    mobile.setError(getResources().getString(R.string.field_required));
                    return;
                }
                // Only a minimum length is checked here; an exact length of ten is enforced by
                // `onTextChanged`, which hides the buttons for any other length.
                if (mobile.getText().toString().length() < 10) {
                    mobile.setError(getResources().getString(R.string.enter_10_digits));
                    return;
                }
                OpenOrderDialog();
            }

            @Override
            public void onCyberSourceClick() {

            }
        });
        newPaymentButton.hideCyberSource();
        // The pack's amount is handed to the payment buttons so they can show what will be
        // charged.
        newPaymentButton.setRechargeAmount(ntcDataListModel.getAmount());

        back.setOnClickListener(view -> finish());
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // From three characters on, the first three decide visibility. For example, with
                // "9841" `CheckProduct` shows the buttons, but the length check below hides them
                // again, so they stay visible only at exactly ten characters with a listed prefix.
                if (charSequence.length() > 2) {
                    CheckProduct(charSequence.toString().substring(0, 3));
                }
                if (charSequence.length() != 10) {
                    newPaymentButton.setPaymentButtonVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void isUnderMaintenance() {
        CommonCodes.checkFeatureMaintenance(this, response -> {
            try {
                // The alert is shown unless the "pay_from_npr_wallet" flag equals "1"; if the key
                // is missing, a JSONException is raised and rethrown unchecked.
                if (!response.getString("pay_from_npr_wallet").equals("1")) {
                    CommonCodes.showMessageAlertDialog(this, getResources().getString(R.string.datapack_maintencance_message));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    // Payment buttons are shown only for the supported number prefixes.
    private void CheckProduct(String str) {
        // The buttons are hidden first, so a prefix that stops matching after an edit turns them
        // off.
        newPaymentButton.setPaymentButtonVisibility(View.GONE);
        if (str.equals("984") || str.equals("985") || str.equals("986") || str.equals("974") || str.equals("975") || str.equals("976")) {
            newPaymentButton.setPaymentButtonVisibility(View.VISIBLE);
        }
    }


    private void OpenOrderDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(NTCDataRechargeActivity.this);
        View v = getLayoutInflater().inflate(R.layout.confirm_dialog_layout, null);
        builder.setView(v);
        // The dialog cannot be dismissed by the user, so they must press OK or Cancel.
        builder.setCancelable(false);

        builder.setTitle(getResources().getString(R.string.confirm_recharge));
        ImageView img = v.findViewById(R.id.rechargeIMG);
        Glide.with(this)
                .load(prod_image)
                .into(img);
        TextView rechName = v.findViewById(R.id.rechName);
        rechName.setText(ntcDataListModel.getTitle());
        TextView rechnumber = v.findViewById(R.id.rechNumber);
        // The number shown is the current field text, which is the same text `PlaceOrder` later
        // sends as "npr".
        rechnumber.setText(ntcDataListModel.getDescription() + "\n\n" + mobile.getText().toString());
        TextView rechamount = v.findViewById(R.id.rechAmount);
        rechamount.setText(" " + getString(R.string.rupeeSign) + ntcDataListModel.getAmount());

        // OK does not order directly; it starts the credential check, and the order is placed from
        // `onActivityResult` once that check succeeds.
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                unlockScreen();

            }
        }).setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> finish()).create();

        androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(NTCDataRechargeActivity.this);

        View inflate = getLayoutInflater().inflate(R.layout.password_option_view, null);
        builder2.setView(inflate);
        builder2.setCancelable(false);
        builder2.setTitle(getResources().getString(R.string.choose_password_option));


        builder2.create();
        builder.show();

    }

    private void unlockScreen() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // When the device has no secure lock, this intent is null and starting it throws, so the
        // user is sent to the security settings instead.
        Intent i = keyguardManager.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock), getResources().getString(R.string.confirm_lock));
        try {
            startActivityForResult(i, LOCK_REQUEST_CODE);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            try {
                startActivityForResult(intent, SECURITY_SETTING_REQUEST_CODE);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * This builds the order parameters; "package_id" is added only when the pack has a non-empty
     * one, and the entered number travels as "npr".
     */
    private void PlaceOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("payment_country_id", "99");
        params.put("product_id", prod_id);
        params.put("amount", ntcDataListModel.getAmount());
        params.put("product-code", ntcDataListModel.getProductCode());
        if (ntcDataListModel.getPackage_id() != null && !ntcDataListModel.getPackage_id().isEmpty()) {
            params.put("package_id", ntcDataListModel.getPackage_id());
        }
        params.put("npr", mobile.getText().toString());
        params.put("check_limit", "ignore");
        params.put("desc", "TopUp & Recharge");

        // `createOrderForEPayRecharge` comes from `RechargeActivity`; the lambda returns `Unit`
        // because the callback is a Kotlin function type, and it passes the new order id to
        // `rechargeData`.
        createOrderForEPayRecharge(params, orderId -> {
            rechargeData(orderId);
            return Unit.INSTANCE;
        });
    }

    /**
     * Posts the recharge for an existing order. On success it opens the status screen for that
     * order id and closes this one, and the progress dialog is dismissed on success, on error and
     * with no connection.
     */
    private void rechargeData(String id) {
        // The number is not resent; the recharge refers to the order by id, together with the
        // pack's amount, product code and optional package id.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        params.put("amount", ntcDataListModel.getAmount());
        params.put("product-code", ntcDataListModel.getProductCode());
        if (ntcDataListModel.getPackage_id() != null && !ntcDataListModel.getPackage_id().isEmpty()) {
            params.put("package_id", ntcDataListModel.getPackage_id());
        }
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.NTC_RECHARGE, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                dismissProgressDialog();
                Intent intent = new Intent(NTCDataRechargeActivity.this, RechargeStatus.class);
                intent.putExtra("order_id", id);
                intent.putExtra("image", prod_image);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String error) {
                dismissProgressDialog();
                // `showErrorDialog` is inherited and shows the error text the request returned,
                // and the screen stays open so the user can retry.
                showErrorDialog(error);
            }

            @Override
            public void noInternet() {
                dismissProgressDialog();
                Toast.makeText(NTCDataRechargeActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PE_CODE && grantResults.length > 0) {
            // The permission and result arrays are parallel, so the index pairs each name with its
            // grant.
            for (int i = 0; i < grantResults.length; i++) {
                if (Manifest.permission.READ_CONTACTS.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    getContacts();
                }
            }
        }
    }

    private void getContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PE_CODE);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case PE_CODE:
                if (resultCode == RESULT_OK) {
                    // A successful pick returns the chosen contact's URI, which
                    // `Utils.extractNumber` turns into a phone number string.
                    Uri contact = data.getData();
                    String number = Utils.extractNumber(contact, this);
                    // Non-digits are stripped. For example, "+977 984-1234567" becomes
                    // "9779841234567"; setting that text runs `onTextChanged`, and the "977"
                    // prefix keeps the buttons hidden until the user edits it.
                    number = number.replaceAll("\\D", "");
                    mobile.setText(number);
                }
                break;
            case SECURITY_SETTING_REQUEST_CODE:
                // The lock is checked again whatever the settings screen returns; if a lock was
                // set there, the credential prompt starts again.
                if (isDeviceSecure()) {
                    unlockScreen();
                } else {
                    Toast.makeText(this, "Unlock Failed", Toast.LENGTH_SHORT).show();
                }

                break;
            case LOCK_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The order is placed only after the credential prompt reports success; the
                    // toast follows the call that starts the order request.
                    PlaceOrder();
                    Toast.makeText(NTCDataRechargeActivity.this, "Unlocked Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NTCDataRechargeActivity.this, "Unlock Failed", Toast.LENGTH_SHORT).show();
                }
                break;


        }

    }

    /**
     * This reports whether a PIN, pattern, password or SIM lock is set, which decides whether the
     * credential prompt can be shown.
     */
    private boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }
}
