/*
 * Runs the wallet top-up screen, where the user enters an amount and pays it by UPI through one of
 * three routes. onCreate calls initElement to find views, then initActions to show a blocking
 * dialog, read the saved UPI ID, IFSC and account number, and fetch a bearer token, which may
 * create a virtual account and then loads a QR string; initListener then reads feature flags and
 * validates the amount. Route one gets a server transaction and opens a UPI chooser. Route two
 * pays the customer's own VPA with a random 10-digit reference. Route three goes through
 * confirmation and app-choice sheets, getUpiDetails and getQrCodeForUpi3, and shares a QR image to
 * the chosen app. onActivityResult dispatches on the request code to status and balance updates,
 * and onResume polls again and refreshes the balance. The shared fields addAmount, transactionId,
 * payWithOneTransactionId, flag, strUpiPackage and imgUri carry state between these steps.
 */
package com.miretia.solution.activities.AddMoneyToWallet;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.Utilities.VolleySingleton;
import com.miretia.solution.activities.MoneyTransfer.WalletBalanceActivity;
import com.miretia.solution.activities.WalletLoadResponse.WalletBalance;
import com.miretia.solution.utils.CommonCodesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyToWallet extends AppCompatActivity {
    /**
     * Log tag used when route one's response parsing fails.
     */
    public static final String TAG = "AddMoneyToWallet";
    private final int UPI_PAYMENT = 0;
    /**
     * addAmount is the raw text captured when the add-money button is clicked and is read later by
     * every route, even after the input field has been cleared; currency, customer_transactionId,
     * orgId, sign, mode and purpose are filled by getUpiDetails and initiateTransaction and read
     * by payUsingUpi.
     */
    private String addAmount = "", currency, customer_transactionId, orgId, sign, mode, purpose;
    /**
     * Request code for route one; onActivityResult matches it to poll the status of
     * payWithOneTransactionId.
     */
    private final int UPI_ONE_PAYMENT = 102;
    /**
     * Request code for route two; onActivityResult matches it to report the result under
     * transactionId.
     */
    private final int UPI_TWO_PAYMENT = 104;
    /**
     * Random 10-digit reference made on each route-two or route-three click, sent as the "tr"
     * parameter in route two.
     */
    private long transactionId;
    /**
     * Server transaction id from ADD_MONEY_TO_WALLET; onResume polls its status only while it is
     * nonzero and flag is set.
     */
    private long payWithOneTransactionId;
    private EditText addAmountEditText;
    private TextView currentWalletBlc;
    /**
     * Customer's virtual VPA, taken from preferences or from CREATE_VA_VPA, and used as the
     * route-two payee address.
     */
    private String vpaUpiId;
    /**
     * Customer first name from preferences, sent as the route-two payee name.
     */
    private String acName;
    private VolleyRequests volleyRequests;
    private String successPayTxnId = "", successPayResponseCode = "", successPayStatus = "", successPayTxnRef = "";
    private String terminalId, refId;
    /**
     * Built only in onActivityResult's fallback branch, to report a failed route-one payment.
     */
    private JSONObject successPayJsonObject = null;
    /**
     * strID comes from initiateTransaction and is sent as "id" in the route-three result; upiid,
     * merchantCode, merchantName and transactionNote come from getUpiDetails.
     */
    private String moneyTransferId, strID, upiid, merchantCode, merchantName, transactionNote;
    /**
     * Holds a server string such as "&a=1&b=2", which payUsingUpi splits into extra query
     * parameters.
     */
    private StringBuilder additionalFields;
    private ArrayList<String> vpaList;
    /**
     * MediaStore URI of the last shared QR image; onResume deletes that image when the user
     * returns.
     */
    private Uri imgUri = null;
    private int position;
    /**
     * Set to false when any route starts and to true once route one's server call returns data;
     * together with a nonzero payWithOneTransactionId it makes onResume poll TRANSACTION_STATUS.
     */
    private boolean flag = false;
    private String bearerToken;
    private RequestQueue requestQueue;
    /**
     * Request code for route three; onActivityResult checks it first, before looking at
     * resultCode.
     */
    private final int UPI_THREE_PAYMENT = 106;
    private MaterialButton addMoneyNowBtn;
    private ImageView backBtn;
    /**
     * True only when the saved UPI ID, IFSC and account number are all non-empty and not "None";
     * getBearerToken requests a virtual account only while this is false.
     */
    private boolean isVirtualAccountAlreadyCreated;
    private String qrCodeImage;
    /**
     * Progress bar shown when a route starts and hidden once a UPI app is launched or a request
     * fails.
     */
    private ProgressBar pBLoadQRCode;
    /**
     * Package chosen in showUpiBottomSheet; it targets the QR share intent and payUsingUpi's pay
     * intent.
     */
    private String strUpiPackage;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button upiBtn;
    /**
     * All start false, so until the feature check answers, the bottom sheet hides every route and
     * shows the maintenance hint.
     */
    boolean upi1 = false, upi2 = false, upi3 = false;
    private ProgressDialog progressDialog;

    private MaterialCardView llUpiLayout;

    private TextView tvUpiID;
    private ImageView ivCopyUpi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_to_wallet);
        volleyRequests = new VolleyRequests(this);
        init();
    }

    /**
     * Views must be found first, because initActions writes to tvUpiID and initListener attaches
     * listeners to the views.
     */
    private void init() {
        initElement();
        initActions();
        initListener();
    }

    private void initElement() {
        upiBtn = findViewById(R.id.upiBtn);
        addMoneyNowBtn = findViewById(R.id.add_money_now_btn);
        addAmountEditText = findViewById(R.id.add_amount_etv);
        currentWalletBlc = findViewById(R.id.current_wallet_blc_tv);
        backBtn = findViewById(R.id.backArrowButton);
        // Queue taken from the app-wide singleton rather than built per screen.
        requestQueue = VolleySingleton.getInstance(this).getmRequestQueue();
        pBLoadQRCode = findViewById(R.id.pb_load_qr);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        // for new UPI layout
        llUpiLayout = findViewById(R.id.upi_layout);
        tvUpiID = findViewById(R.id.upi_text);
        ivCopyUpi = findViewById(R.id.copy_upi);

    }

    private void initActions() {
        // The dialog cannot be cancelled; it is dismissed here when the account already exists, by
        // the network callbacks, or by showWalletBalance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        String upiId = SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_UPI_ID, this);
        String ifscCode = SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_IFSC, this);
        String accountNumber = SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_ACCOUNT_NUM, this);
        acName = SharedPrefrencesUtil.getVariablesInPreferences(Constants.FIRSTNAME, this);

        // Shows the stored value as is, which may be "None" or empty until
        // getVirtualAccountDetails replaces it.
        tvUpiID.setText(upiId);


        // All three values must be present; for example, a saved UPI ID with an empty IFSC still
        // counts as no account, and the VPA is requested again.
        if (!upiId.equalsIgnoreCase("None") && !upiId.isEmpty() && !ifscCode.equalsIgnoreCase("None") && !ifscCode.isEmpty() && !accountNumber.equalsIgnoreCase("None") && !accountNumber.isEmpty()) {
            //Virtual account is already there
            isVirtualAccountAlreadyCreated = true;
            vpaUpiId = upiId;
            progressDialog.dismiss();
        } else {
            //virtual account not created yet
            isVirtualAccountAlreadyCreated = false;
        }

        // Runs in both cases; getBearerToken decides internally whether the virtual account still
        // has to be created.
        getBearerToken();

    }

    private void initListener() {

        // Each key equal to "1" enables one route: "eazy_pay" enables route one, "cashfree_upi"
        // route two and "np_upi" route three. Flags are only ever set to true here, never back to
        // false. A missing key throws JSONException, which skips the checks after it but keeps the
        // flags already set.
        CommonCodes.checkFeatureMaintenance(this, response -> {
            try {

                if (response.getString("cashfree_upi").equals("1")) {
                    upi2 = true;
                }
                if (response.getString("eazy_pay").equals("1")) {
                    upi1 = true;
                }
                if (response.getString("np_upi").equals("1")) {
                    upi3 = true;
                }

                // for New Layout
                if (response.getString("cashfree_autoload_maintenance").equals("1")) {
                    // Show the layout
                    llUpiLayout.setVisibility(View.VISIBLE);
                } else {
                    // Hide the layout
                    llUpiLayout.setVisibility(View.GONE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

        addMoneyNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stored in the field, not a local variable, because the routes read the amount
                // later from addAmount.
                addAmount = addAmountEditText.getText().toString();


                if (addAmount.isEmpty()) {
                    Toast.makeText(AddMoneyToWallet.this, "Please enter valid amount", Toast.LENGTH_SHORT).show();
                } else {
                    double amount;
                    try {
                        // Text such as "abc" or "1.2.3" fails to parse and gets the same toast as
                        // an empty field.
                        amount = Double.parseDouble(addAmount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(AddMoneyToWallet.this, "Please enter valid amount", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The accepted range is 10 to 2000 inclusive: 9.99 is rejected, 10 and 2000
                    // pass, and 2000.01 is rejected. The original text (for example "10.50"), not
                    // the parsed double, is what the routes send.
                    if (amount < 10) {
                        Toast.makeText(AddMoneyToWallet.this, "Minimum 10 Rs Required!", Toast.LENGTH_LONG).show();
                    } else if (amount > 2000) {
                        Toast.makeText(AddMoneyToWallet.this, "Maximum 2000 Rs You Add To Wallet", Toast.LENGTH_LONG).show();
                    } else {
                        // Passes the flags as they stand at click time, so routes enabled by a
                        // late feature response show up only on the next click.
                        showBottomSheet(upi1, upi2, upi3);
                    }
                }
            }

        });

        ivCopyUpi.setOnClickListener(view -> {
            copyToClipBoard(tvUpiID.getText().toString());
        });

        // Goes to WalletBalanceActivity and closes this screen instead of simply returning to the
        // previous one.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddMoneyToWallet.this, WalletBalanceActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // showWalletBalance stops the refresh spinner when the balance callback arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showWalletBalance();
            }
        });
    }

    /**
     * Route one: posts the amount to ADD_MONEY_TO_WALLET, reads data.transaction_id, terminal_id
     * and ref_id from the decrypted response, clears the input, and opens UPI apps if the device
     * is online.
     */
    private void addMoneyWithUpiOne() {

        JSONObject params = new JSONObject();
        try {
            params.put("amount", addAmount);
        } catch (JSONException e) {

        }

        volleyRequests.makePostRequestWithNewServerToken(ApiUrls.ADD_MONEY_TO_WALLET, params, this,
                new VolleyRequests.VolleyRequestListener() {
                    @Override
                    public void onDataLoaded(String response) throws Exception {
                        String jsonString = CommonCodes.decryptResponseData(response, AddMoneyToWallet.this);
                        if (jsonString != null) {
                            try {
                                // Set before parsing, so a parse failure still sets flag; onResume
                                // additionally requires a nonzero payWithOneTransactionId before
                                // it polls.
                                flag = true;
                                final JSONObject jsonObject = new JSONObject(jsonString).getJSONObject("data");
                                payWithOneTransactionId = jsonObject.getLong("transaction_id");
                                terminalId = jsonObject.getString("terminal_id");
                                refId = jsonObject.getString("ref_id");
                                // Only the visible field is cleared; addAmount keeps the value
                                // that is passed to openUpiApps.
                                addAmountEditText.setText("");
                                if (isConnectionAvailable()) {
                                    openUpiApps(addAmount, terminalId, refId);
                                } else {
                                    Toast.makeText(AddMoneyToWallet.this, "No Internet", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception ex) {
                                Log.d(TAG, "Exception " + ex);
                            }
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Hides the progress bar that the route-one row showed.
                        CommonCodes.showErrorToastMessage(AddMoneyToWallet.this);
                        pBLoadQRCode.setVisibility(View.GONE);
                    }
                });

    }

    private void openUpiApps(String amount, String terminalId, String refId) {
        String upiId = "examplemerchant@icici";
        String payeeName = "Example Merchant";

        Uri uri = Uri.parse("upi://pay")
                .buildUpon()
                .appendQueryParameter("pa", upiId) // payee address (UPI ID)
                .appendQueryParameter("pn", payeeName) // payee name
                .appendQueryParameter("tr", refId) // transaction reference
                .appendQueryParameter("am", amount) // amount
                .appendQueryParameter("cu", "INR") // currency
                .appendQueryParameter("mc", terminalId) // merchant code
                .build();

        Intent upiIntent = new Intent(Intent.ACTION_VIEW);
        upiIntent.setData(uri);

        Intent chooser = Intent.createChooser(upiIntent, "Add Money with");

        // The result comes back with UPI_ONE_PAYMENT, which onActivityResult uses to poll this
        // route's transaction status.
        if (CommonCodes.isPackageInstalled(this, chooser)) {
            pBLoadQRCode.setVisibility(View.GONE);
            startActivityForResult(chooser, UPI_ONE_PAYMENT);

        } else {
            Toast.makeText(this, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == UPI_THREE_PAYMENT && data != null) {
            HashMap<String, String> map = new HashMap<>();
            // Missing extras are replaced by empty strings, so the server always gets these three
            // keys; "Status" is passed through even when it is null.
            if (data.getStringExtra("txnId") != null) {
                map.put("txnId", data.getStringExtra("txnId"));
            } else {
                map.put("txnId", "");
            }
            if (data.getStringExtra("responseCode") != null) {
                map.put("responseCode", data.getStringExtra("responseCode"));
            } else {
                map.put("responseCode", "");
            }
            if (data.getStringExtra("txnRef") != null) {
                map.put("txnRef", data.getStringExtra("txnRef"));
            } else {
                map.put("txnRef", "");
            }

            map.put("Status", data.getStringExtra("Status"));
            // addAmount still holds the entered amount, even though the input field was cleared
            // when the route started.
            map.put("amount", addAmount);
            map.put("id", strID);
            map.put("upi_id", upiid);

            updateWalletBalance3(map);
        } else {
            if (resultCode == RESULT_OK) {
                // Route one polls TRANSACTION_STATUS for payWithOneTransactionId and then passes
                // the app's raw "response" extra on with the label "first".
                if (requestCode == UPI_ONE_PAYMENT) {
                    if (data != null) {
                        String result = data.getStringExtra("response");
                        updateWalletBalanceWithICIC();
                        CommonCodes.upiPaymentDataOperation(result, this, "first", payWithOneTransactionId);
                    } else {
                        // With no result data, the payment is treated as failed and the user is
                        // sent back to the wallet balance screen.
                        Toast.makeText(AddMoneyToWallet.this, "Transaction Failed!", Toast.LENGTH_SHORT).show();
                        CommonCodes.navigateToWalletBalanceActivity(this);
                    }
                } else if (requestCode == UPI_TWO_PAYMENT) {
                    // Route two reports the app response under the random transactionId with the
                    // label "second", calling the CASHFREE_UPDATE request around it.
                    if (data != null) {
                        String result = data.getStringExtra("response");
                        updateWalletBalanceWithCashFree();
                        CommonCodes.upiPaymentDataOperation(result, this, "second", transactionId);
                        updateWalletBalanceWithCashFree();
                    } else {
                        Toast.makeText(AddMoneyToWallet.this, "Transaction Failed!", Toast.LENGTH_SHORT).show();
                        CommonCodes.navigateToWalletBalanceActivity(this);
                    }
                } else {
                    // Any other request code that returns RESULT_OK is reported as a failed
                    // payment for payWithOneTransactionId, with the literal text "null" in the txn
                    // fields, before the user is sent to the balance screen.
                    successPayJsonObject = new JSONObject();
                    try {
                        successPayJsonObject.put("transaction_id", payWithOneTransactionId);
                        successPayJsonObject.put("txn_id", "null");
                        successPayJsonObject.put("response_code", "null");
                        successPayJsonObject.put("status", "Failed");
                        successPayJsonObject.put("txn_ref", "null");
                        CommonCodes.setUpiResponseStatusFirst(this, successPayJsonObject);
                    } catch (Exception ex) {
                    }
                    CommonCodes.navigateToWalletBalanceActivity(this);
                }
            }
        }
    }

    /**
     * Re-enables the add button and opens a sheet with one row per route; a row is hidden when its
     * flag is false, and the maintenance hint shows only when all three flags are false.
     */
    private void showBottomSheet(boolean upi1, boolean upi2, boolean upi3) {
        addMoneyNowBtn.setEnabled(true);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.upi_pay_bottom_sheet, null);

        RelativeLayout rlPayWithAnyUpiOne = view.findViewById(R.id.rl_pay_with_any_upi_one);
        RelativeLayout rlPayWithAnyUpiTwo = view.findViewById(R.id.rl_pay_with_any_upi_two);
        RelativeLayout rlPayWithAnyUpiThr = view.findViewById(R.id.rl_pay_with_any_upi_three);

        LinearLayout linearLayout1 = view.findViewById(R.id.ll_upi_1);
        LinearLayout linearLayout2 = view.findViewById(R.id.ll_upi_2);
        LinearLayout linearLayout3 = view.findViewById(R.id.ll_upi_3);
        LinearLayout maintenanceView = view.findViewById(R.id.maintenence_hint);

        dialog.setContentView(view);
        dialog.setDismissWithAnimation(true);
        dialog.setCancelable(true);
        dialog.show();


        // Route one: resets flag so onResume does not poll until the new server transaction
        // succeeds.
        rlPayWithAnyUpiOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                pBLoadQRCode.setVisibility(View.VISIBLE);
                flag = false;
                addMoneyWithUpiOne();

            }
        });

        rlPayWithAnyUpiTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // nextDouble is in [0, 1), so the value lies in [1e9, 1e10) and the cast truncates
                // it to exactly 10 digits; for example, 0.5 gives 5,500,000,000.
                final Random random = new Random();
                transactionId = (long) (random.nextDouble() * 9E09 + 1E09); // transactionID = 10 digit

                pBLoadQRCode.setVisibility(View.VISIBLE);
                // The field is cleared before the UPI app opens; addMoneyWithUpiTwo reads the
                // amount from addAmount instead.
                addAmountEditText.setText("");
                flag = false;
                addMoneyWithUpiTwo(String.valueOf(transactionId));
            }
        });

        // Route three: makes a fresh transactionId and asks for confirmation before any network
        // request.
        rlPayWithAnyUpiThr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final Random random = new Random();
                transactionId = (long) (random.nextDouble() * 9E09 + 1E09); // transactionID = 10-digit
                addAmountEditText.setText("");
                flag = false;
                showConfirmBottomSheet();
            }
        });

        if (!upi1) {
            linearLayout1.setVisibility(View.GONE);
        }
        if (!upi2) {
            linearLayout2.setVisibility(View.GONE);
        }
        if (!upi3) {
            linearLayout3.setVisibility(View.GONE);
        }

        // When no route is enabled, only the maintenance hint is left visible in the sheet.
        if (!upi1 && !upi2 && !upi3) {
            maintenanceView.setVisibility(View.VISIBLE);
        } else {
            maintenanceView.setVisibility(View.GONE);
        }

    }

    /**
     * The sheet cannot be dismissed by tapping outside it, so the user must choose: Cancel closes
     * the whole activity, and Confirm opens the app-choice sheet.
     */
    private void showConfirmBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.pay_confirm_bottom_sheet, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        MaterialButton conformationButton = bottomSheetView.findViewById(R.id.confirm_payment_button);
        MaterialButton cancelButton = bottomSheetView.findViewById(R.id.cancel_button);
        bottomSheetDialog.setDismissWithAnimation(true);
        bottomSheetDialog.setCancelable(false);

        cancelButton.setOnClickListener(v -> {
            finish();
            bottomSheetDialog.dismiss();
        });
        conformationButton.setOnClickListener(v -> {
            showUpiBottomSheet();
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Each icon stores its package name in strUpiPackage and calls getUpiDetails; the last two
     * icons are hidden below, so only the first option can be picked.
     */
    private void showUpiBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.upi_options_layout, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.setDismissWithAnimation(true);
        bottomSheetDialog.setCancelable(true);

        bottomSheetDialog.show();


        ImageView googlePay = bottomSheetView.findViewById(R.id.google_pay);
        ImageView paytm = bottomSheetView.findViewById(R.id.paytm);
        ImageView phonePe = bottomSheetView.findViewById(R.id.phone_pe);
        googlePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                pBLoadQRCode.setVisibility(View.VISIBLE);
                // Stored before the request, so that shareQrCodeTogooglePay later targets this
                // package.
                strUpiPackage = "com.google.android.apps.nbu.paisa.user";
                getUpiDetails();


            }
        });
        paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                pBLoadQRCode.setVisibility(View.VISIBLE);
                strUpiPackage = "net.one97.paytm";
                getUpiDetails();

            }
        });
        phonePe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                pBLoadQRCode.setVisibility(View.VISIBLE);

                strUpiPackage = "com.phonepe.app";
                getUpiDetails();

            }
        });

        // Hidden after their listeners are set, leaving the first icon as the only choice.
        paytm.setVisibility(View.GONE);
        phonePe.setVisibility(View.GONE);
    }

    /**
     * Posts to GET_BEARER_AUTH_TOKEN, reads the token at data.data.token and saves it under
     * "bearer_token". If no virtual account is saved, it requests one, and then it loads the QR
     * string. A parse failure or a null decrypted response dismisses the dialog and shows an error
     * toast; onError does nothing.
     */
    private void getBearerToken() {

        VolleyRequests volleyRequest = new VolleyRequests(this);
        volleyRequest.moneyTransferPostRequestWalletLoad(ApiUrls.GET_BEARER_AUTH_TOKEN, null, this, new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                try {
                    String s = CommonCodes.decryptResponseData(response, AddMoneyToWallet.this);
                    if (s != null) {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        JSONObject data = dataObj.getJSONObject("data");
                        bearerToken = data.getString("token");

                        // An empty token skips saving it and creating the account, but setQrImages
                        // still runs.
                        if (!bearerToken.isEmpty()) {
                            SharedPrefrencesUtil.setVariableInPreferences("bearer_token", bearerToken, AddMoneyToWallet.this);
                            if (!isVirtualAccountAlreadyCreated) {
                                getVirtualAccountDetails(bearerToken);
                            }

                        }

                        setQrImages();

                    } else {
                        progressDialog.dismiss();
                        CommonCodes.showErrorToastMessage(AddMoneyToWallet.this);
                    }

                } catch (Exception e) {
                    progressDialog.dismiss();
                    CommonCodes.showErrorToastMessage(AddMoneyToWallet.this);
                }

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Posts to CREATE_VA_VPA and reads accountNumber, ifsc and vpa from data. It shows the VPA and
     * saves all three values, so the next launch finds isVirtualAccountAlreadyCreated true. Parse
     * errors are ignored with the dialog already dismissed.
     */
    private void getVirtualAccountDetails(String bearerToken) {
        volleyRequests.moneyTransferPostRequestWalletLoad(ApiUrls.CREATE_VA_VPA, null, this, new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                String jsonString = CommonCodes.decryptResponseData(response, AddMoneyToWallet.this);
                progressDialog.dismiss();
                if (jsonString != null) {
                    try {
                        progressDialog.dismiss();

                        JSONObject jsonObject = new JSONObject(jsonString).getJSONObject("data");
                        String accountNumber = jsonObject.getString("accountNumber");
                        String ifsc = jsonObject.getString("ifsc");
                        vpaUpiId = jsonObject.getString("vpa");

                        tvUpiID.setText(vpaUpiId);


                        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_UPI_ID, vpaUpiId, AddMoneyToWallet.this);
                        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_IFSC, ifsc, AddMoneyToWallet.this);
                        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_ACCOUNT_NUM, accountNumber, AddMoneyToWallet.this);


                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                CommonCodes.showErrorToastMessage(AddMoneyToWallet.this);
            }
        });

        // A second listener, registered through setVolleyRequestListener, saves the same three
        // values without updating tvUpiID.
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                String jsonString = CommonCodes.decryptResponseData(response, AddMoneyToWallet.this);
                progressDialog.dismiss();
                if (jsonString != null) {
                    try {
                        progressDialog.dismiss();

                        JSONObject jsonObject = new JSONObject(jsonString).getJSONObject("data");
                        String accountNumber = jsonObject.getString("accountNumber");
                        String ifsc = jsonObject.getString("ifsc");
                        vpaUpiId = jsonObject.getString("vpa");
                        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_UPI_ID, vpaUpiId, AddMoneyToWallet.this);
                        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_IFSC, ifsc, AddMoneyToWallet.this);
                        SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_ACCOUNT_NUM, accountNumber, AddMoneyToWallet.this);


                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    /**
     * GET request to GET_UPI_QR; the listener dismisses the dialog and progress bar and keeps
     * data.qr_code in qrCodeImage.
     */
    private void setQrImages() {

        volleyRequests.makeGETRequest(ApiUrls.GET_UPI_QR, null, this);
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                String s = CommonCodes.decryptResponseData(response, AddMoneyToWallet.this);
                if (s != null) {
                    try {
                        progressDialog.dismiss();
                        pBLoadQRCode.setVisibility(View.GONE);
                        JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
                        qrCodeImage = jsonObject.getString("qr_code");

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {

        // When the activity is destroyed without finishing, for example on a configuration change,
        // the dialog is dismissed here before its window goes away.
        if (!this.isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and then WalletBalanceActivity is opened in its place.
        super.onBackPressed();

        Intent intent = new Intent(AddMoneyToWallet.this, WalletBalanceActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {

        try {
            if (imgUri != null)
                getContentResolver().delete(imgUri, null, null);

            if (flag && payWithOneTransactionId != 0) {
                updateWalletBalanceWithICIC();
            }

            showWalletBalance();
            updateWalletBalanceWithCashFree();

        } catch (Exception ex) {
        }
        super.onResume();
    }


    /**
     * Route two pays the customer's own virtual VPA, with their first name as payee. The random
     * 10-digit transactionId is the reference, mode and purpose are "00", and mc is "5732". The
     * result returns with UPI_TWO_PAYMENT.
     */
    private void addMoneyWithUpiTwo(String transactionId) {
        String payeeName = acName;

        Uri uri = Uri.parse("upi://pay")
                .buildUpon()
                .appendQueryParameter("pa", vpaUpiId) // destination UPI ID
                .appendQueryParameter("pn", payeeName) // destination name
                .appendQueryParameter("tr", transactionId) // transaction reference
                .appendQueryParameter("am", addAmount) // amount to send
                .appendQueryParameter("cu", "INR") // Currency code
                .appendQueryParameter("mode", "00")
                .appendQueryParameter("purpose", "00")
                .appendQueryParameter("mc", "5732")
                .build();

        // Create an intent with the UPI URI
        Intent upiIntent = new Intent(Intent.ACTION_VIEW);
        upiIntent.setData(uri);

        // Create a chooser dialog to select a UPI app
        Intent chooser = Intent.createChooser(upiIntent, "Pay with");

        // Check if any UPI app is available to handle the intent
        if (CommonCodes.isPackageInstalled(this, chooser)) {
            pBLoadQRCode.setVisibility(View.GONE);
            startActivityForResult(chooser, UPI_TWO_PAYMENT);
        } else {
            Toast.makeText(this, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts to CASHFREE_UPDATE with no parameters and ignores every callback; any effect shows
     * only through a later balance refresh.
     */
    private void updateWalletBalanceWithCashFree() {
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.CASHFREE_UPDATE, null, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void noInternet() {

            }
        });

    }

    /**
     * Sends {"transactionId": payWithOneTransactionId} to TRANSACTION_STATUS; no listener is
     * passed here, and exceptions are dropped.
     */
    private void updateWalletBalanceWithICIC() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("transactionId", payWithOneTransactionId);

            volleyRequests.makePOSTRequestforBody(ApiUrls.TRANSACTION_STATUS, null, jsonObject, this);
        } catch (Exception e) {
        }
    }

    private void showWalletBalance() {
        // onResume calls this method, so the dialog shown in initActions is dismissed as soon as
        // the activity first resumes.
        if (!this.isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        WalletBalance walletBalance = new WalletBalance();

        walletBalance.setWalletBalanceListener(new WalletBalance.WalletBalanceListener() {
            @Override
            public void onDataLoaded(String stringObject) {
                // A null balance leaves the previous text, but the refresh spinner is still
                // stopped below.
                if (stringObject != null) {
                    currentWalletBlc.setText("₹ " + stringObject);
                }
                swipeRefreshLayout.setRefreshing(false);

            }
        }, this);
    }


    /**
     * Uses the platform's active NetworkInfo; it returns true only when a network exists, is
     * connected and reports itself available, and false when there is no ConnectivityManager.
     */
    public boolean isConnectionAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();


            if (networkInfo != null && networkInfo.isConnected()) {
                return networkInfo.isConnectedOrConnecting() && networkInfo.isAvailable();
            }
        }
        return false;
    }

    private void payUsingUpi() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiid)
                .appendQueryParameter("pn", merchantName)
                .appendQueryParameter("mc", merchantCode)
                .appendQueryParameter("tr", customer_transactionId)
                .appendQueryParameter("am", addAmount)
                .appendQueryParameter("cu", currency)
                .appendQueryParameter("tn", customer_transactionId);

        // Check if mode and purpose are present and add them to the URI
        if (!mode.isEmpty()) {
            builder.appendQueryParameter("mode", mode);
        }
        if (!purpose.isEmpty()) {
            builder.appendQueryParameter("purpose", purpose);
        }
        if (!orgId.isEmpty()) {
            builder.appendQueryParameter("orgid", orgId);
        }
        if (!sign.isEmpty()) {
            builder.appendQueryParameter("sign", Uri.parse(sign).toString());
        }


        // For "&a=1&b", the leading '&' is removed, then a=1 and b="" are appended. split("=")
        // keeps only the second piece, so "k=v=w" sends k=v.
        if (!additionalFields.toString().isEmpty()) {
            // If additionalFields starts with an ampersand (&), remove it to avoid malformed URI
            if (additionalFields.charAt(0) == '&') {
                additionalFields.deleteCharAt(0);
            }

            // Split additionalFields by & and iterate over each parameter
            String[] additionalParams = additionalFields.toString().split("&");
            for (String param : additionalParams) {
                // Split each parameter into key and value
                String[] keyValue = param.split("=");
                // Append key-value pair to the existing URI
                builder.appendQueryParameter(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }

        Uri uri = builder.build();
        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);
        upiPayIntent.setPackage(strUpiPackage);
        Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");
        // When the chosen package cannot handle the pay intent, the store page for that package is
        // opened instead, limited to com.android.vending.
        if (chooser.resolveActivity(getPackageManager()) != null) {
            // Open the selected UPI payment app
            startActivityForResult(chooser, UPI_THREE_PAYMENT);
        } else {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + strUpiPackage));
            marketIntent.setPackage("com.android.vending");
            if (marketIntent.resolveActivity(getPackageManager()) != null) {
                // Open Play Store to install the selected UPI payment app
                startActivity(marketIntent);
            } else {
                // If Play Store app is not available, show a message to the user
                Toast.makeText(this, "Play Store app not found, please install it to continue", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Posts the route-three result map to NEW_UPDATE_WALLET_BALANCE. Success needs code 200 and
     * the exact message "Transaction Completed!!"; any other reply shows the server's message.
     */
    private void updateWalletBalance3(HashMap<String, String> params) {

        VolleyRequestNew volleyRequestNew = VolleyRequestNew.getInstance(this);
        volleyRequestNew.makePostRequestWithHeaders(ApiUrls.NEW_UPDATE_WALLET_BALANCE, params, new NewVolleyRequesListener() {

            @Override
            public void onDataLoaded(String response) throws Exception {
                pBLoadQRCode.setVisibility(View.GONE);
                if (response != null) {
                    String jsonString = CommonCodes.decryptResponseData(response, AddMoneyToWallet.this);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 200
                            && jsonObject.getString("message").equals("Transaction Completed!!")) { // Transaction is Success
                        Toast.makeText(AddMoneyToWallet.this, "Balance updated Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddMoneyToWallet.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(String error) {
                pBLoadQRCode.setVisibility(View.GONE);
                Toast.makeText(AddMoneyToWallet.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void noInternet() {
            }
        });

    }


    /**
     * Posts the amount and the server's UPI record id to UPI_3_QR_CODE. Only the message "Record
     * Inserted Successfully." decodes qr_encoded into a bitmap and shares it; any other message,
     * an empty reply, an error or no network goes through showErrorForApi.
     */
    private void getQrCodeForUpi3(String amount, String vps_upi_id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("upi_id", vps_upi_id);


        VolleyRequestNew volleyRequestNew = VolleyRequestNew.getInstance(this);
        volleyRequestNew.makePostRequestWithHeaders(ApiUrls.UPI_3_QR_CODE, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws JSONException {
                if (response != null && !response.isEmpty()) {
                    JSONObject jsonObject = CommonCodes.validateResponse(response, AddMoneyToWallet.this);
                    if (jsonObject != null && jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        if (message.equals("Record Inserted Successfully.")) {
                            pBLoadQRCode.setVisibility(View.GONE);
                            Bitmap qrCodeBitmap = CommonCodesKt.decodeEncodedQrCode(jsonObject.getString("qr_encoded"));
                            shareQrCodeTogooglePay(qrCodeBitmap);
                        } else {
                            showErrorForApi(jsonObject.getString("message"), false);
                        }
                    } else {
                        showErrorForApi("", false);

                    }

                } else {
                    showErrorForApi("", false);
                }

            }

            @Override
            public void onError(String error) {
                showErrorForApi("", false);
            }

            @Override
            public void noInternet() {
                showErrorForApi("", true);
            }
        });

    }

    /**
     * No internet takes priority; an empty message shows the generic error toast, and otherwise
     * the server's message is shown.
     */
    private void showErrorForApi(String message, Boolean noInternet) {
        pBLoadQRCode.setVisibility(View.GONE);
        if (noInternet) {
            CommonCodes.showNoInternetToastMessage(this);
        } else if (message.isEmpty()) {
            CommonCodes.showErrorToastMessage(this);
        } else {
            CommonCodes.showShortToastMessage(this, message);
        }
    }


    /**
     * Saves the bitmap with MediaStore.Images.Media.insertImage and shares it with ACTION_SEND to
     * strUpiPackage. If insertImage returns null, Uri.parse throws and the error is only logged.
     */
    private void shareQrCodeTogooglePay(Bitmap bitmap) {

        try {
            // Save the Bitmap to the media store
            String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "QR Code", null);
            // Kept in a field so that onResume can delete the image after the user returns.
            imgUri = Uri.parse(imagePath);

            // Create an intent to share the image to the selected UPI app
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri); // Share the image URI
            shareIntent.setType("image/*"); // Set the type of data to be shared
            shareIntent.setPackage(strUpiPackage); // Package of the target app (example: GPay = "com.google.android.apps.nbu.paisa.user")

            // Start the sharing activity
            startActivity(shareIntent);

        } catch (Exception e) {
            Log.e("Share", "Error sharing image to Google Pay: " + e.getMessage());
        }

    }

    /**
     * Posts the amount to INITIATE_UPI. On code 200 and "Record Inserted Successfully." it saves
     * data.id as strID and data.transaction_id, then calls getUpiDetails; another message is shown
     * and the activity closes, and a non-200 code does nothing.
     */
    private void initiateTransaction(String amount) {

        HashMap<String, String> params = new HashMap<>();
        params.put("amount", amount);

        VolleyRequestNew volleyRequestNew = VolleyRequestNew.getInstance(this);
        volleyRequestNew.makePostRequestWithHeaders(ApiUrls.INITIATE_UPI, params, new NewVolleyRequesListener() {

            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null) {
                    String jsonString = CommonCodes.decryptResponseData(response, AddMoneyToWallet.this);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int nCode = jsonObject.getInt("code");
                    if (nCode == 200) {
                        String message = jsonObject.getString("message");
                        if (message.equals("Record Inserted Successfully.")) {
                            pBLoadQRCode.setVisibility(View.GONE);
                            JSONObject jsonDataObject = jsonObject.getJSONObject("data");
                            strID = String.valueOf(jsonDataObject.getInt("id"));
                            customer_transactionId = jsonDataObject.getString("transaction_id");
                            getUpiDetails();
                        } else {
                            CommonCodes.showLongToastMessage(AddMoneyToWallet.this, jsonObject.getString("message"));
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                pBLoadQRCode.setVisibility(View.GONE);
            }

            @Override
            public void noInternet() {
                CommonCodes.showShortToastMessage(AddMoneyToWallet.this, getResources().getString(R.string.cb_no_internet));

            }
        });
    }

    /**
     * GET request to GET_UPI_DETAILS. Only the message "Successfully Found" fills the merchant and
     * URI fields, then it requests the QR for the current addAmount using the record's "id"; every
     * other outcome goes through showErrorForApi.
     */
    private void getUpiDetails() {

        VolleyRequestNew volleyRequestNew = VolleyRequestNew.getInstance(this);
        volleyRequestNew.makeGetRequestWithHeaders(ApiUrls.GET_UPI_DETAILS, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null && !response.isEmpty()) {
                    JSONObject jsonObject = CommonCodes.validateResponse(response, AddMoneyToWallet.this);
                    if (jsonObject != null && jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        if (message.equals("Successfully Found")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            merchantCode = jsonObject1.getString("merchant_code");
                            upiid = jsonObject1.getString("upi_id");
                            merchantName = jsonObject1.getString("name");
                            transactionNote = jsonObject1.getString("transaction_note");

                            // new Params
                            purpose = jsonObject1.getString("purpose");
                            mode = jsonObject1.getString("mode");
                            orgId = jsonObject1.getString("org_id");
                            sign = jsonObject1.getString("sign");
                            currency = jsonObject1.getString("currency");
                            // Wrapped in a StringBuilder because payUsingUpi removes a leading '&'
                            // from it in place.
                            additionalFields = new StringBuilder(jsonObject1.getString("additional_fields"));

                            // The amount comes from addAmount, captured at the original button
                            // click, not from the cleared input field.
                            getQrCodeForUpi3(addAmount, jsonObject1.getString("id"));
                        } else {
                            showErrorForApi(message, false);
                        }
                    } else {
                        showErrorForApi("", false);

                    }

                } else {
                    showErrorForApi("", false);
                }

            }

            @Override
            public void onError(String error) {
                showErrorForApi("", false);
            }

            @Override
            public void noInternet() {
                showErrorForApi("", true);
            }
        });
    }

    private void copyToClipBoard(String encodedText) {
        // An empty UPI ID, for example before the account exists, copies nothing and shows no
        // toast.
        if (encodedText.isEmpty()) {
            return;
        }
        // Get the ClipboardManager
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Create a ClipData with the encoded text
        ClipData clip = ClipData.newPlainText("Copied Text", encodedText);

        // Set the ClipData to the clipboard
        clipboard.setPrimaryClip(clip);

        // Show a toast to confirm that the text has been copied
        CommonCodes.showShortToastMessage(this, "Copied to Clipboard");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font scale is adjusted on newBase before super attaches it, so the whole activity
        // uses the adjusted context.
        CommonCodes.adjustFontScale(newBase,this);
        super.attachBaseContext(newBase);
    }
}
