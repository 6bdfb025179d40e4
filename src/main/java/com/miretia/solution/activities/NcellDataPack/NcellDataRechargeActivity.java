/*
 * Lets the user buy one Ncell data pack for a mobile number, building on the order helpers
 * inherited from RechargeActivity. The launching Intent supplies the product and an NcellDataPacks
 * model, whose title, description, amount, product code and optional package id drive both the
 * display and the requests. Payment buttons appear only for a 10-digit number with an accepted
 * prefix. A wallet tap validates the number and shows a confirmation dialog, and OK asks for the
 * device credential. Once that is confirmed, PlaceOrder creates an order, rechargeData posts the
 * recharge for that order id, and success moves on to RechargeStatus; request codes route the
 * contact, lock and settings results through onActivityResult.
 */
package com.miretia.solution.activities.NcellDataPack;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.miretia.solution.Models.NcellDataMod.NcellDataPacks;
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

public class NcellDataRechargeActivity extends RechargeActivity {
    private TextView prodName, packTitle, packDesc, packPrice;
    private ImageView prodImage, back, contacts;
    private AppCompatEditText mobile;
    private String prod_name, prod_image, prod_id, mobile_number;
    private NcellDataPacks ncellDataPacks;
    private PaymentButtons paymentButton;
    private ProgressDialog progressDialog;
    /**
     * Serves both as the permission request code and as the contact picker's activity request
     * code; the two arrive in different callbacks, so they do not collide.
     */
    private static final int PE_CODE = 444;
    private static final int LOCK_REQUEST_CODE = 221;
    private static final int SECURITY_SETTING_REQUEST_CODE = 233;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncell_data_recharge);
        init();
    }

    /**
     * Order matters: views must be looked up before setIntentValues writes them, and
     * ncellDataPacks must be read before setIntentValues and initListeners use it. An Intent
     * without "ncellDataPackModel" leaves it null and fails at the first field access.
     */
    private void init(){
        initElements();
        getIntentValues();
        setIntentValues();
        initListeners();
    }

    private void initElements(){

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        contacts = findViewById(R.id.contacts);
        back = findViewById(R.id.back);
        prodImage = findViewById(R.id.prodImage);
        prodName = findViewById(R.id.productName);
        packTitle = findViewById(R.id.packTitle);
        packDesc = findViewById(R.id.packDescription);
        packPrice = findViewById(R.id.packPrice);
        mobile = findViewById(R.id.mobile);
    }

    private void getIntentValues(){
        prod_name = getIntent().getStringExtra("prod_name");
        prod_image = getIntent().getStringExtra("prod_image");
        prod_id = getIntent().getStringExtra("prod_id");
        // mobile_number stays null when the extra is missing; setIntentValues checks for null and
        // empty before prefilling.
        if (getIntent().getStringExtra("mobile") != null){
            mobile_number = getIntent().getStringExtra("mobile");
        }
        ncellDataPacks = (NcellDataPacks) getIntent().getSerializableExtra("ncellDataPackModel");
    }

    private void setIntentValues(){
        Glide.with(this).load(prod_image).into(prodImage);
        prodName.setText(prod_name+" Data Recharge");
        packTitle.setText(ncellDataPacks.title);
        packDesc.setText(ncellDataPacks.description);
        packPrice.setText(getResources().getString(R.string.rupeeSign)+" "+ncellDataPacks.amount);

        if (mobile_number != null && !mobile_number.equals("")){
            mobile.setText(mobile_number);
        }
    }

    private void initListeners(){
        contacts.setOnClickListener(view -> {
            // Without the contacts permission, the request goes out first and
            // onRequestPermissionsResult opens the picker once it is granted; otherwise the picker
            // opens directly.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_CONTACTS}, PE_CODE);
            } else {
                getContacts();
            }
        });

        paymentButton = new PaymentButtons(this, findViewById(R.id.payment_button_layout), new PaymentButtons.PaymentButtonsListener() {
            @Override
            public void onWalletClick() {
                // Empty input and input under 10 characters show field errors; only other input
                // opens the confirmation dialog.
                if (mobile.getText().toString().isEmpty()){
                    mobile.setError(getResources().getString(R.string.field_required));
                } else if (mobile.getText().toString().length() < 10){
                    mobile.setError(getResources().getString(R.string.enter_10_digits));
                } else {
                    OpenDialog();
                }
            }

            // Only the wallet path leads anywhere; the other three callbacks do nothing.
            @Override
            public void onCyberSourceClick() {

            }

            @Override
            public void onUpiClick() {

            }

            @Override
            public void onTrnasactionCancel() {

            }
        });
        // Gives PaymentButtons the pack amount to charge.
        paymentButton.setRechargeAmount(ncellDataPacks.amount);
        paymentButton.hideCyberSource();

        back.setOnClickListener(view -> finish());

        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-checks. At exactly 10 characters the first three decide:
                // "9801234567" gives "980" and shows the buttons, while "9841234567" gives "984"
                // and hides them. Any other length hides them.
                if (s.length() == 10){
                    CheckProduct(s.toString().substring(0, 3));
                } else {
                    paymentButton.setPaymentButtonVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void CheckProduct(String substring) {
        if (substring.equals("980") || substring.equals("981") || substring.equals("982")|| substring.equals("970")){
            paymentButton.setPaymentButtonVisibility(View.VISIBLE);
        } else {
            paymentButton.setPaymentButtonVisibility(View.GONE);
        }
    }

    private void getContacts() {
        // The chosen contact comes back to onActivityResult under PE_CODE.
        Intent contacts = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contacts, PE_CODE);
    }

    /**
     * Shows the pack image, title, description with the entered number, and the amount for
     * confirmation. OK starts the credential check, while Cancel finishes this whole screen rather
     * than just closing the dialog.
     */
    private void OpenDialog(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.confirm_dialog_layout, null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.confirm_recharge));

        Glide.with(this).load(prod_image).into((ImageView) view.findViewById(R.id.rechargeIMG));
        ((TextView) view.findViewById(R.id.rechName)).setText(ncellDataPacks.title);
        ((TextView) view.findViewById(R.id.rechNumber)).setText(ncellDataPacks.description+"\n\n"+mobile.getText().toString());
        ((TextView) view.findViewById(R.id.rechAmount)).setText(" "+getString(R.string.rupeeSign)+ncellDataPacks.amount);


        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                unlockScreen();
            }
        }).setNegativeButton(getString(R.string.dialog_cancel), (dialog, i) -> {
            finish();
        }).create();

        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        View view2 = getLayoutInflater().inflate(R.layout.password_option_view, null);
        builder2.setView(view2);
        builder2.setCancelable(false);
        builder2.setTitle(getResources().getString(R.string.choose_password_option));
        builder2.create();

        builder.show();
    }

    /**
     * Asks for the device PIN, pattern or password. If starting that screen throws, as when no
     * secure lock is set and the intent is null, security settings are opened so one can be set,
     * and a failure there is ignored.
     */
    private void unlockScreen() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock),
                getResources().getString(R.string.confirm_lock));
        try {
            startActivityForResult(intent, LOCK_REQUEST_CODE);
        } catch ( Exception e ) {
            Intent intent1 = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            try { startActivityForResult(intent1, SECURITY_SETTING_REQUEST_CODE); } catch ( Exception c ) {}
        }
    }

    /**
     * Sends the entered number under "npr" with the pack amount, product code, product id and
     * fixed fields; package_id is added only when non-empty. The inherited
     * createOrderForEPayRecharge hands the new order id to rechargeData, and the lambda returns
     * Unit.INSTANCE to satisfy the Kotlin function type.
     */
    private void PlaceOrder(){
        Map<String, String> params = new HashMap<>();
        params.put("npr", mobile.getText().toString());
        params.put("check_limit", "ignore");
        params.put("amount", ncellDataPacks.amount);
        params.put("product-code", ncellDataPacks.product_code);
        params.put("product_id", prod_id);
        params.put("product_info", "512");
        params.put("payment_country_id", "99");
        params.put("desc", "TopUp & Recharge");
        if (ncellDataPacks.package_id != null && !ncellDataPacks.package_id.isEmpty()){
            params.put("package_id", ncellDataPacks.package_id);
        }
        createOrderForEPayRecharge(params, orderId -> {
            rechargeData(orderId);
            return Unit.INSTANCE;
        });
    }

    /**
     * Posts the recharge for an existing order id; each of the three outcomes dismisses the
     * progress dialog first.
     */
    private void rechargeData(final String id){
        Map<String, String> map = new HashMap<>();
        map.put("amount", ncellDataPacks.amount);
        map.put("order_id", id);
        map.put("product-code", ncellDataPacks.product_code);
        if (ncellDataPacks.package_id != null && !ncellDataPacks.package_id.isEmpty()){
            map.put("package_id", ncellDataPacks.package_id);
        }
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.NCELL_RECHARGE, map, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) {
                dismissProgressDialog();
                // The response body is not read: any success opens RechargeStatus with the order
                // id and product image, and finishing here keeps back from returning to this form.
                Intent intent = new Intent(NcellDataRechargeActivity.this, RechargeStatus.class);
                intent.putExtra("order_id",id);
                intent.putExtra("image", prod_image);
                startActivity(intent);
                NcellDataRechargeActivity.this.finish();
            }

            @Override
            public void noInternet() {
                dismissProgressDialog();
                Toast.makeText(NcellDataRechargeActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                showErrorDialog(msg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PE_CODE){
            if (grantResults.length > 0){
                // Results are matched to permissions by index; only a granted READ_CONTACTS opens
                // the picker, and a denial does nothing.
                for (int i=0; i<grantResults.length; i++){
                    String permission = permissions[i];
                    boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                    if (Manifest.permission.READ_CONTACTS.equals(permission)){
                        if (granted){
                            getContacts();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult( int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode){
            case PE_CODE:
                if ( resultCode == Activity.RESULT_OK ) {
                    String mobile_number = Utils.extractNumber(data.getData(), this);
                    // Non-digits are stripped, so "+977 980-123-4567" becomes "9779801234567". At
                    // 13 characters the text watcher hides the payment buttons until the number is
                    // edited down to 10.
                    String clean = mobile_number.replaceAll("\\D", "");
                    mobile.setText(clean);
                }
                break;
            case LOCK_REQUEST_CODE:
                // A successful credential check is the only path that places the order.
                if ( resultCode == Activity.RESULT_OK ) {
                    PlaceOrder();
                    Toast.makeText(NcellDataRechargeActivity.this, "Unlocked Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NcellDataRechargeActivity.this, "Unlock Failed", Toast.LENGTH_SHORT).show();
                }
                break;
            case SECURITY_SETTING_REQUEST_CODE:
                // The settings screen's result code is ignored and the lock state is checked
                // directly; if a secure lock now exists, the credential check is retried.
                if(isDeviceSecure()) {
                    unlockScreen();
                } else {
                    Toast.makeText(NcellDataRechargeActivity.this, "Unlock Failed", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    private boolean isDeviceSecure() {
        KeyguardManager keyguardManager =
                (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // True when a PIN, pattern, password or locked SIM secures the device.
        return keyguardManager.isKeyguardSecure();
    }
}
