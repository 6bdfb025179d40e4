/*
 * An activity that recharges a phone number for a product passed in the launching intent and pays
 * from a wallet balance kept in preferences. As the number is typed, its first three digits can
 * switch the product, and the new product's name and image are fetched. Depending on the product,
 * the amount is either typed within a min/max range or picked from a list loaded from the server.
 * Pressing Pay runs the checks, then asks for a fingerprint or password, then shows a confirm
 * dialog. Confirming posts an order, and a code 200 reply triggers a second request with the
 * returned order id. Every server reply arrives at one listener that tells replies apart by which
 * JSON key they carry.
 */
package com.miretia.solution.activities.Recharge;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.miretia.solution.activities.FingerPrint.FingerPrintScanner;
import com.miretia.solution.activities.FingerPrint.FingerPrintStatusListener;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.RechargeResponse.ActivityRechargeResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.LimitExceededDialog;
import com.miretia.solution.Utilities.NumberETString;
import com.miretia.solution.Utilities.PasswordChecker.PasswordChecker;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.ValidateNumber;
import com.miretia.solution.Utilities.VolleyRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRecharge extends AppCompatActivity {
    private static final String TAG = "RechargeActivity";
    private ImageView rechargeImage, backArrowBtn, addMoney;
    private TextView rechargeNameTextView, selectRecharge, rechargeCurWalBal;
    MaterialButton payuBtn;
    /**
     * productId is the product in effect at any moment; CheckProduct replaces it as the number's
     * prefix changes, and every request and validation reads it.
     */
    private String productId = "", prodOptionNumberId, prodOptionAmountId;
    /**
     * Option value ids, kept index-aligned with the display strings in productOptionValueList.
     */
    private List<String> prodOptionValueIdList = new ArrayList<>();
    private VolleyRequests volleyRequests;
    EditText mobileNumberET, enterAmountET;
    LinearLayout productLay;
    ProgressBar operatorProg;
    private TextView preText;
    TextView minMaxText;
    private ArrayAdapter<String> productOptionValueList;
    String mobileNumber = "";
    String rechargeAmount = "";
    String image;
    String rechargeName;
    String walletBalance = "";
    /**
     * Request body for the recharge order; PlaceOrder fills it and it is cleared only when an item
     * is picked from the amount list.
     */
    private Map<String, String> epayDetils = new HashMap<>();
    private String order_id = "";
    ProgressDialog progressDialog;
    private boolean isClicked = true;
    /**
     * True when the amount is typed or the option list was already fetched; Pay passes it to
     * Validation so the option list is not requested a second time.
     */
    boolean isEnteredVal = false;
    /**
     * oldProdId, oldProdName and oldProdImage keep the intent's product so CheckProduct can
     * restore it when the prefix matches no known group.
     */
    String newProdId, oldProdId;
    String oldProdName, oldProdImage;
    FingerPrintScanner fingerPrintScanner;
    /**
     * Starts true so Pay is blocked until the maintenance reply reports anything other than "1".
     */
    boolean isMaintenance = true;
    /**
     * Inclusive bounds for a typed amount; EnterAmount sets minAmount to 100 or 10, while
     * maxAmount stays 5000.
     */
    int minAmount = 10;
    int maxAmount = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        init();
    }

    private void init() {
        // initActions uses the views and payuBtn found in initElements, so this order must hold.
        initElements();
        initActions();
        initListeners();
    }

    private void initElements() {
        fingerPrintScanner = FingerPrintScanner.getInstance().with(this);
        productLay = findViewById(R.id.productLay);
        operatorProg = findViewById(R.id.operatorProg);
        preText = findViewById(R.id.preText);
        minMaxText = findViewById(R.id.minMaxText);
        enterAmountET = findViewById(R.id.enterAmountET);
        enterAmountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example with min 10 and max 5000: "250" shows Pay, while "5" or an empty field
                // hides it, and "10" and "5000" both show it. rechargeAmount copies the text even
                // when it is out of range.
                if (s.length() != 0) {
                    if (Integer.parseInt(s.toString()) >= minAmount && Integer.parseInt(s.toString()) <= maxAmount)
                        payuBtn.setVisibility(View.VISIBLE);
                    else
                        payuBtn.setVisibility(View.GONE);
                } else {
                    payuBtn.setVisibility(View.GONE);
                }
                rechargeAmount = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        operatorProg.setVisibility(View.GONE);
        isClicked = true;
        // The intent must carry extras, because getExtras() is dereferenced directly; the same id
        // seeds the current, new and original product.
        productId = getIntent().getExtras().getString("prod_id");
        newProdId = productId;
        oldProdId = productId;
        // Read once here as a string and parsed as a float for each balance comparison.
        walletBalance = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, this);
        payuBtn = findViewById(R.id.payuBtn);
        payuBtn.setEnabled(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        rechargeName = getIntent().getExtras().getString("name");
        image = getIntent().getExtras().getString("image");
        oldProdName = rechargeName;
        oldProdImage = image;
        rechargeNameTextView = findViewById(R.id.prepaidName);
        rechargeNameTextView.setText(rechargeName);
        rechargeImage = findViewById(R.id.rechargeImage);
        Glide.with(this).load(image).into(rechargeImage);
        backArrowBtn = findViewById(R.id.backArrowButton);
        addMoney = findViewById(R.id.addMoney);
        selectRecharge = findViewById(R.id.selectRecharge);
        rechargeCurWalBal = findViewById(R.id.rechargeCurWalBal);
        mobileNumberET = findViewById(R.id.mobileNumber);
        mobileNumberET.setHint(NumberETString.getHint(productId));
        // The number watcher is only added later in initActions, so this prefill does not run
        // CheckProduct. The amount prefill below does run the amount watcher, which is safe
        // because payuBtn is already assigned.
        if (getIntent().getStringExtra("mobile") != null) {
            mobileNumber = getIntent().getStringExtra("mobile");
            mobileNumberET.setText(mobileNumber);
        }
        if (getIntent().getStringExtra("amount") != null) {
            rechargeAmount = getIntent().getStringExtra("amount");
            enterAmountET.setText(rechargeAmount);
        }
        volleyRequests = new VolleyRequests(this);
        // The reply is handled by the isMaintenanceMode branch of onDataLoaded.
        volleyRequests.makePOSTRequest(ApiUrls.CHECK_MAINTENANCE, null, this);
        // Filled by LoadRechargeOptions and shown by OpenItemsListDialog.
        productOptionValueList = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        CheckFor977AndValEntry();
    }

    /**
     * Products 49 and 53 pick the amount from a list without preText, product 29 picks from a list
     * with preText, and all others type the amount within the limits set by EnterAmount.
     * isEnteredVal becomes true only in that last case.
     */
    private void CheckFor977AndValEntry() {
        isEnteredVal = false;
        minMaxText.setVisibility(View.GONE);
        if (productId.equals("49")||productId.equals("53")) {
            preText.setVisibility(View.GONE);
            selectRecharge.setVisibility(View.VISIBLE);
            enterAmountET.setVisibility(View.GONE);
        } else if (productId.equals("29")) {
            preText.setVisibility(View.VISIBLE);
            selectRecharge.setVisibility(View.VISIBLE);
            enterAmountET.setVisibility(View.GONE);
        } else {
            preText.setVisibility(View.VISIBLE);
            selectRecharge.setVisibility(View.GONE);
            enterAmountET.setVisibility(View.VISIBLE);
            isEnteredVal = true;
            EnterAmount();
        }
    }

    private void initActions() {
        mobileNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each number edit clears the amount, and through the amount watcher that hides
                // Pay.
                enterAmountET.setText("");
                // An empty field restores the original product. One or two digits change nothing.
                // From three digits on, only the first three are used, so typing "9841" checks
                // "984". CheckProduct sends a request only when the product actually changes.
                if (s.length() == 0) {
                    CheckProduct("");
                }
                if (s.length() == 3) {
                    CheckProduct(s.toString());
                } else if (s.length() > 3) {
                    CheckProduct(s.toString().substring(0, 3));
                }
                mobileNumber = mobileNumberET.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        rechargeCurWalBal.setText(SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, ActivityRecharge.this));
        backArrowBtn.setOnClickListener(v -> finish());
        addMoney.setOnClickListener(v -> {
            // Sends the user to the main screen with a flag and closes this screen.
            startActivity(new Intent(ActivityRecharge.this, MainActivity.class).putExtra("isFromRecharge", "Yes"));
            finish();
        });
        // Validation(false) also requests the amount options when it passes for a list product.
        selectRecharge.setOnClickListener(v -> Validation(false));
        payuBtn.setOnClickListener(view -> {

            // Checks run in this order: maintenance, empty amount, empty number, product rules,
            // then balance. Any failure returns before a dialog opens.
            if (isMaintenance) {
                new AlertDialog.Builder(ActivityRecharge.this)
                        .setMessage(ActivityRecharge.this.getResources().getString(R.string.website_under_maintenance))
                        .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                        .create().show();
                return;
            }

            if (rechargeAmount.equals("")) {
                enterAmountET.setError(getResources().getString(R.string.field_required));
                return;
            }

            if (mobileNumber.equals("")) {
                mobileNumberET.setError(getResources().getString(R.string.field_required));
                return;
            }
            // isEnteredVal is true here for typed products or after the list was fetched, so this
            // validation does not refetch options.
            if (!Validation(isEnteredVal))
                return;

            // Example: a balance of "150.00" and an amount of "200" show the insufficient balance
            // dialog instead of continuing.
            if (Float.parseFloat(walletBalance) < Float.parseFloat(rechargeAmount)) {
                new AlertDialog.Builder(ActivityRecharge.this)
                        .setMessage(getResources().getString(R.string.insufficient_balance))
                        .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                        .create().show();
            } else {
                // Pay stays disabled from here on; it is re-enabled only by a failing rechCode
                // reply or by onError.
                payuBtn.setEnabled(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRecharge.this);
                View view1 = getLayoutInflater().inflate(R.layout.confirm_dialog_layout, null);
                builder.setView(view1);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.confirm_recharge));
                Glide.with(ActivityRecharge.this).load(image).into((ImageView) view1.findViewById(R.id.rechargeIMG));
                ((TextView) view1.findViewById(R.id.rechName)).setText(rechargeName);
                ((TextView) view1.findViewById(R.id.rechNumber)).setText(mobileNumber);
                ((TextView) view1.findViewById(R.id.rechAmount)).setText(" " + getString(R.string.rupeeSign) + rechargeAmount);
                // OK shows a non-cancelable progress dialog and places the order; Cancel closes
                // the whole activity.
                builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        payuBtn.setEnabled(false);
                        PlaceOrder();
                    }
                })
                        .setNegativeButton(getString(R.string.dialog_cancel),
                                (dialog, which) -> finish()).create();
                AlertDialog.Builder paawordDialog = new AlertDialog.Builder(this);
                View passwordOptionView = getLayoutInflater().inflate(R.layout.password_option_view, null);
                paawordDialog.setView(passwordOptionView);
                paawordDialog.setCancelable(false);
                paawordDialog.setTitle(getResources().getString(R.string.choose_password_option));
                AlertDialog dialog = paawordDialog.create();
                // With a fingerprint sensor the user chooses fingerprint or password; without one
                // the password check runs directly and shows the confirm dialog on success.
                if (fingerPrintScanner.isFingerprintAvailable())
                    dialog.show();
                else
                    PasswordChecker.getInstance().showDialog(ActivityRecharge.this, builder::show);
                ImageView fingerprintBtn = passwordOptionView.findViewById(R.id.fingerprintBtn);
                ImageView passwordBtn = passwordOptionView.findViewById(R.id.passwordBtn);

                // The scan is posted with zero delay so it starts after the option dialog is
                // dismissed. Success or no enrolled fingerprint shows the confirm dialog, while
                // onFailed shows nothing.
                fingerprintBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    new Handler().postDelayed(() -> {
                        fingerPrintScanner.BeginScan(new FingerPrintStatusListener() {
                            @Override
                            public void onSuccess() {
                                builder.show();
                            }

                            @Override
                            public void onFailed() {
                            }

                            @Override
                            public void noFingerprintOnDevice() {
                                builder.show();
                            }
                        });
                    }, 0);
                });

                passwordBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    PasswordChecker.getInstance().showDialog(ActivityRecharge.this, builder::show);
                });
            }
        });
    }

    /**
     * Reads the number fresh from the field and applies per-product rules. For 53 the number must
     * start with "1000" or "00". For 49 it must have 11 digits, and for 29, 45, 31, 33 and 35 it
     * must have 10 digits with a prefix accepted by isNumberValid. Any other product passes. Only
     * for 53, 49 and 29, a pass with isAmountCheck false also fetches the amount options.
     */
    final boolean Validation(boolean isAmountCheck) {
        mobileNumber = mobileNumberET.getText().toString();
        if (mobileNumber.equals("")) {
            mobileNumberET.setError(getString(R.string.field_required));
            return false;
        }
        if (productId.equals("53")) {
            // Example: "1000123" and "0012" pass, while "9841234567" shows the toast and fails.
            if (!mobileNumber.startsWith("1000") && !mobileNumber.startsWith("00")) {
                Toast.makeText(ActivityRecharge.this, getResources()
                        .getString(R.string.valid_for_1000_00), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (!isAmountCheck)
                    HitProdOptionAPI();
                return true;
            }

        } else if (productId.equals("49")) {
            if (mobileNumber.length() == 11) {
                boolean isValidate = isNumberValid(mobileNumber);
                if (isValidate) {
                    if (!isAmountCheck)
                        HitProdOptionAPI();
                    return true;
                } else {
                    Toast.makeText(ActivityRecharge.this, getResources()
                            .getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(ActivityRecharge.this, getResources()
                        .getString(R.string.enter_11_digits), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (productId.equals("29")) {
            if (mobileNumber.length() == 10) {
                boolean isValidate = isNumberValid(mobileNumber);
                if (isValidate) {
                    if (!isAmountCheck)
                        HitProdOptionAPI();
                    return true;
                } else {
                    Toast.makeText(ActivityRecharge.this, getResources()
                            .getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(ActivityRecharge.this, getResources()
                        .getString(R.string.enter_10_digits), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (productId.equals("45") || productId.equals("31") || productId.equals("33") || productId.equals("35")) {
            if (mobileNumber.length() == 10) {
                boolean isValidate = isNumberValid(mobileNumber);
                if (!isValidate) {
                    Toast.makeText(ActivityRecharge.this, getResources()
                            .getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(ActivityRecharge.this, getResources()
                        .getString(R.string.enter_10_digits), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Product 35 raises the minimum to 100; every other typed product uses 10. The label text
     * matches these values.
     */
    private void EnterAmount() {
        minMaxText.setVisibility(View.VISIBLE);
        if (productId.equals("35")) {
            minAmount = 100;
            minMaxText.setText("Min - 100" + " and " + "Max - 5000");
        } else {
            minAmount = 10;
            minMaxText.setText("Min - 10" + " and " + "Max - 5000");
        }
    }

    // Switches the selected product based on the first three digits of the number
    private void CheckProduct(String mobDig) {
        productLay.setVisibility(View.VISIBLE);

        // Prefix groups: 980, 981 and 982 map to 31; 984 and 986 map to 45; 974 maps to 33; 960,
        // 961 and 988 map to 29; 985 and 975 map to 35. On a change, productId is updated at once
        // so validation uses the new id. The layout is hidden behind the spinner until the
        // productInfoCode reply arrives.
        if (mobDig.equals("980") ||
                mobDig.equals("981") ||
                mobDig.equals("982")) {
            newProdId = "31";
            if (!"31".equals(productId)) {
                enterAmountET.setText("");
                productLay.setVisibility(View.GONE);
                operatorProg.setVisibility(View.VISIBLE);
                productId = newProdId;
                Map<String, String> map = new HashMap<>();
                map.put("product_id", newProdId);
                volleyRequests.makePOSTRequest(ApiUrls.GET_PRODUCT_INFO, map, ActivityRecharge.this);
            }
        } else if (mobDig.equals("984") ||
                mobDig.equals("986") ||
                mobDig.equals("974")
        ) {
            if (mobDig.equals("974"))
                newProdId = "33";
            else
                newProdId = "45";
            if (!newProdId.equals(productId)) {
                enterAmountET.setText("");
                productLay.setVisibility(View.GONE);
                operatorProg.setVisibility(View.VISIBLE);
                productId = newProdId;
                Map<String, String> map = new HashMap<>();
                map.put("product_id", newProdId);
                volleyRequests.makePOSTRequest(ApiUrls.GET_PRODUCT_INFO, map, ActivityRecharge.this);
            }
        } else if (mobDig.equals("961") ||
                mobDig.equals("960") ||
                mobDig.equals("988")) {
            newProdId = "29";
            if (!"29".equals(productId)) {
                enterAmountET.setText("");
                productLay.setVisibility(View.GONE);
                operatorProg.setVisibility(View.VISIBLE);
                productId = newProdId;
                Map<String, String> map = new HashMap<>();
                map.put("product_id", newProdId);
                volleyRequests.makePOSTRequest(ApiUrls.GET_PRODUCT_INFO, map, this);
            }
        } else if (mobDig.equals("985") || mobDig.equals("975")) {
            newProdId = "35";
            if (!"35".equals(productId)) {
                enterAmountET.setText("");
                productLay.setVisibility(View.GONE);
                operatorProg.setVisibility(View.VISIBLE);
                productId = newProdId;
                Map<String, String> map = new HashMap<>();
                map.put("product_id", newProdId);
                volleyRequests.makePOSTRequest(ApiUrls.GET_PRODUCT_INFO, map, this);
            }
        } else {
            // An unmatched prefix, including the empty field, reverts to the intent's product
            // locally without any request.
            enterAmountET.setText("");
            productLay.setVisibility(View.VISIBLE);
            productId = oldProdId;
            rechargeName = oldProdName;
            image = oldProdImage;
            rechargeNameTextView.setText(oldProdName);
            Glide.with(ActivityRecharge.this).load(oldProdImage).into(rechargeImage);
        }
        // Re-evaluates how the amount is entered for the possibly new product, which also resets
        // minAmount for typed products.
        CheckFor977AndValEntry();
    }

    /**
     * Marks the options as fetched so a later Pay uses Validation(true); the reply carries a
     * "success" key that LoadRechargeOptions handles.
     */
    private void HitProdOptionAPI() {
        isEnteredVal = true;
        progressDialog.show();
        progressDialog.setCancelable(false);
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        volleyRequests.makePOSTRequest(ApiUrls.PRODUCT_BY_ID, map, this);
    }

    /**
     * Callers reach this only after a length check of 10 or 11, so taking the first three
     * characters is within range. Example: "9612345678" checks prefix 961 against product 29.
     */
    private boolean isNumberValid(String mobileNumber) {
        String substring = mobileNumber.substring(0, 3);
        return ValidateNumber.isValidateNumber(Integer.parseInt(productId), Integer.parseInt(substring));
    }

    private void initListeners() {
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String data) throws Exception {
                // Keys are tested in a fixed precedence: isMaintenanceMode, success, rechCode,
                // epayCode, productInfoCode, then a generic error. A reply carrying several keys
                // is handled only by the first match.
                JSONObject jsonObject = new JSONObject(data);
                Log.e(TAG, "onDataLoaded: " + jsonObject);
                if (jsonObject.has("isMaintenanceMode")) {
                    if (jsonObject.getString("isMaintenanceMode").equals("1")) {
                        isMaintenance = true;
                        new AlertDialog.Builder(ActivityRecharge.this)
                                .setCancelable(false)
                                .setMessage(getResources().getString(R.string.website_under_maintenance))
                                .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                                .create().show();
                    } else
                        isMaintenance = false;

                } else if (jsonObject.has("success")) {
                    LoadRechargeOptions(jsonObject.getJSONObject("success"));
                } else if (jsonObject.has("rechCode")) {
                    // 200 stores the order id and sends the second request. 401 shows the limit
                    // dialog, which closes the activity. Any other code re-enables Pay and toasts
                    // the server message.
                    if (jsonObject.getInt("rechCode") == 200) {
                        order_id = jsonObject.getString("order_id");
                        ProceedEpayRecharge();
                    }  else if (jsonObject.getInt("rechCode") == 401) {
                        progressDialog.dismiss();
                        PopUpForError(jsonObject.getString("message"));
                    }else {
                        progressDialog.dismiss();
                        payuBtn.setEnabled(true);
                        Toast.makeText(ActivityRecharge.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } else if (jsonObject.has("epayCode")) {
                    // These four epayCode values open the response screen; any other value closes
                    // this screen with the server message. The progress dialog is dismissed either
                    // way.
                    if (jsonObject.getString("epayCode").equals("200") ||
                            jsonObject.getString("epayCode").equals("20001") ||
                            jsonObject.getString("epayCode").equals("501") ||
                            jsonObject.getString("epayCode").equals("502")) {
                        RechargeResponse();
                    } else {
                        finish();
                        Toast.makeText(ActivityRecharge.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();

                } else if (jsonObject.has("productInfoCode")) {
                    // The image URL is built as PROD_HOST_URL + "image/" + file and stored so the
                    // confirm dialog and the response screen use the new product's image. The
                    // number field is re-enabled here after a list pick locked it.
                    JSONObject info = jsonObject.getJSONObject("info");
                    rechargeName = info.getString("name");
                    rechargeNameTextView.setText(info.getString("name"));
                    image = ApiUrls.PROD_HOST_URL + "image/" + info.getString("image");
                    Glide.with(ActivityRecharge.this).load(ApiUrls.PROD_HOST_URL + "image/" + info.getString("image")).into(rechargeImage);
                    operatorProg.setVisibility(View.GONE);
                    productLay.setVisibility(View.VISIBLE);
                    mobileNumberET.setEnabled(true);
                } else {
                    Toast.makeText(ActivityRecharge.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Undoes every in-progress state: progress dialog, spinner, hidden layout and
                // disabled Pay.
                progressDialog.dismiss();
                operatorProg.setVisibility(View.GONE);
                productLay.setVisibility(View.VISIBLE);
                payuBtn.setEnabled(true);
                Toast.makeText(ActivityRecharge.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void PopUpForError(String msg) {
        // The dialog's callback finishes this activity.
        LimitExceededDialog.show(this, this::finish);
    }

    private void RechargeResponse() {
        // Hands the current image and order id to the response screen and closes this one.
        Intent intent = new Intent(this, ActivityRechargeResponse.class);
        intent.putExtra("image", image);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
        finish();
    }

    private void ProceedEpayRecharge() {
        // Second step of the order: sends the order id from the rechCode reply with the stored
        // customer id; the reply carries epayCode.
        Map<String, String> map = new HashMap<>();
        map.put("reduce_limit", "ignore");
        map.put("order_id", order_id);
        map.put("customer_id", SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_ID, ActivityRecharge.this));
        volleyRequests.makePOSTRequest(ApiUrls.NEW_EPAY_URL, map, this);
    }

    private void LoadRechargeOptions(JSONObject jsonObject) {
        // Both lists are cleared first so repeated fetches do not duplicate entries.
        productOptionValueList.clear();
        prodOptionValueIdList.clear();
        try {
            // Expects the number option at index 0 and the amount option at index 1 of
            // product_options. Each amount value adds the rupee-sign label and its id at the same
            // index. Any missing key ends in the catch with a toast.
            JSONObject jsonObjectNumber = jsonObject.getJSONArray("product_options").getJSONObject(0);
            JSONObject jsonObjectAmount = jsonObject.getJSONArray("product_options").getJSONObject(1);
            prodOptionNumberId = jsonObjectNumber.getString("product_option_id");
            prodOptionAmountId = jsonObjectAmount.getString("product_option_id");
            int size = jsonObjectAmount.getJSONArray("product_option_value").length();
            for (int i = 0; i < size; i++) {
                JSONObject object = jsonObjectAmount.getJSONArray("product_option_value").getJSONObject(i);
                productOptionValueList.add(getResources().getString(R.string.rupeeSign) + object.getString("name"));
                prodOptionValueIdList.add(object.getString("product_option_value_id"));
            }
            OpenItemsListDialog(productOptionValueList, prodOptionValueIdList);
        } catch (JSONException e) {
            progressDialog.dismiss();
            Toast.makeText(ActivityRecharge.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    private void OpenItemsListDialog(final ArrayAdapter<String> productOptionValueList, List<String> prodOptionValueIdList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Recharge Amount");
        builder.setSingleChoiceItems(productOptionValueList, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                epayDetils.clear();
                // setText runs the amount watcher, which overwrites rechargeAmount with the text
                // after the sign is removed.
                rechargeAmount = productOptionValueList.getItem(which);
                enterAmountET.setText(rechargeAmount.replace(getResources().getString(R.string.rupeeSign), ""));
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectRecharge.setText(rechargeAmount);
                rechargeAmount = rechargeAmount.replace(getResources().getString(R.string.rupeeSign), "");
                // An empty amount hides Pay. Otherwise the amount is compared with the balance:
                // for example, 200 against 100 shows the dialog, resets the label and hides Pay.
                if (rechargeAmount.equals("")) {
                    Toast.makeText(ActivityRecharge.this, "Select Amount.", Toast.LENGTH_SHORT).show();
                    payuBtn.setVisibility(View.GONE);
                } else {
                    if (Float.parseFloat(rechargeAmount) > Float.parseFloat(walletBalance)) {
                        new AlertDialog.Builder(ActivityRecharge.this)
                                .setMessage(getResources().getString(R.string.insufficient_balance))
                                .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                                .create().show();
                        selectRecharge.setText("Recharge Wallet");
                        payuBtn.setVisibility(View.GONE);
                    } else {
                        // Locking the number prevents a prefix change from switching the product
                        // after an amount was chosen.
                        mobileNumberET.setEnabled(false);
                        payuBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the whole activity, not just the list.
                finish();
            }
        });
        // Dismisses the progress dialog started by HitProdOptionAPI before the list appears.
        progressDialog.dismiss();
        builder.create().show();
    }

    final void PlaceOrder() {
        // The product id is the current one and may have been switched by the number's prefix; the
        // reply carries rechCode.
        epayDetils.put("check_limit", "ignore");
        epayDetils.put("country_id", "99");
        epayDetils.put("product_id", productId);
        epayDetils.put("recharge_amount", rechargeAmount);
        epayDetils.put("npr", mobileNumber);
        epayDetils.put("customer_id", SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_ID, ActivityRecharge.this));
        volleyRequests.makePOSTRequest(ApiUrls.NEW_RECHARGE, epayDetils, this);
    }
}
