/*
 * Shows the user's wallet balance and lets them look up a remitter by a ten-digit mobile number
 * before starting a money transfer. A search passes a maintenance check and then a customer
 * lookup. The lookup response sets the static success, kyc and approved flags and is handed to
 * checkCustomers, which fills in the remitter details. When all three flags are set,
 * checkCustomers loads the source-of-fund and occupation lists in two chained requests, and Send
 * is enabled only after the second list arrives. Pressing Send maps the chosen labels back to
 * their ids and requests a transfer id before opening MoneyTransferActivity. The balance reloads
 * on every resume and swipe, can be refreshed through a server update call, and a bottom sheet
 * offers adding money to the wallet.
 */
package com.miretia.solution.activities.MoneyTransfer;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Interfaces.CheckCustomers;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.WalletLoadResponse.WalletBalance;
import com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CheckCustomers is implemented so checkCustomers can take a lookup result; in the shown code it
 * is called from the search response listener with the response's data object.
 */
public class WalletBalanceActivity extends AppCompatActivity implements CheckCustomers {
    private static final String TAG = "SearchCustomer";
    /**
     * These are cleared when a search starts and set by the search response callback, and
     * checkCustomers reads all three before loading the static lists.
     */
    public static boolean success = false, kyc = false, approved = false;
    /**
     * Request body for the customer search; the same object is reused, with mobile_no overwritten
     * on each search, and it is sent only when the maintenance check allows it.
     */
    private JSONObject paramJson = new JSONObject();
    private Map<String, String> params = new HashMap<>();
    /**
     * senderName and senderPhoneNo are taken from every lookup result in checkCustomers, even a
     * failed one, and are what getMoneyTransferId and the transfer screen receive.
     */
    private String senderName = "";
    /**
     * Set only when the lookup message is Success and passed on to the transfer screen; they are
     * null until a search succeeds and then keep the last successful values.
     */
    private String kycStatus, amlStatus;
    private String senderPhoneNo = "";
    private EditText mobileEt;
    private TextView contactEmailTxt;
    private TextView contactAddressTxt;
    private LinearLayout numberLl;
    private NestedScrollView nestedScrollView;
    private VolleyRequests volleyRequests;
    private LinearLayout userRegLl, userNotRegLl;
    private Button sendMoneyBtn;
    private Button searchButton;
    private TextView regUserNameTxt;
    private TextView regUserMobTxt;
    private TextView regUserKycStatusTxt;
    private TextView regUserAvailableLimitTxt;
    private TextView showingWalletBalance;
    private Button payWithAnyUpiBtn;
    /**
     * Holds the last value delivered by WalletBalance; it starts as "0" but is only shown once the
     * first callback sets the text.
     */
    private String walletBalance = "0";
    private ProgressDialog progressDialog;
    private LinearLayout llContactList;
    private Spinner numberSpinner;
    /**
     * Read from the "position" extra; checkCustomers shows the fund and occupation fields and the
     * Send button only while this is -1.
     */
    private int position_on_list;
    private ImageView backButton;
    private ImageView ivRefreshWallet;
    private TextView visitUsTxt;
    private View bottomSheetView;
    private Button bottomSheetAcceptBtn;
    private Button bottomSheetCancelBtn;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * list holds the source-of-fund labels shown in the spinner and srcfund holds their ids at the
     * same indexes; list1 and occp are the same pair for occupations. All four are rebuilt for
     * each approved lookup.
     */
    private ArrayList<String> list;
    private ArrayAdapter<String> sourceOfFundAdapter;
    private ArrayAdapter<String> occupationAdapter;
    private ArrayList<String> list1;
    private ArrayList<String> srcfund;
    private ArrayList<String> occp;
    private Spinner sourceOfFundSpin;
    /**
     * fund and occupation hold the ids picked when Send is pressed, not the labels shown to the
     * user.
     */
    private String fund;
    private Spinner occupationSpin;
    private String occupation;
    private TextView sourceOfFundTitleTxt, occupationTitleTxt, regInfoTxt;
    private MaterialCardView mcvSendMoneytoNepalCard;
    private ImageView contactWhatsappBtn;
    private LinearLayout llImlLayout;
    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Method used to perform onCreate functionality
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_balance);

        // Created before init because initListeners attaches the search response listener to this
        // instance.
        volleyRequests = new VolleyRequests(this);

        init();
    }

    /**
     * Method used to initialize the class
     */
    private void init() {
        // Views must be found first, because the later steps set adapters, visibility and
        // listeners on these fields and would hit null references otherwise.
        initElements();

        // Runs before initListeners, which sets click handlers on the two sheet buttons found
        // here.
        initBottomSheet();

        initActions();

        initListeners();
    }

    /**
     * Method used to initialize bottom sheet
     */
    private void initBottomSheet() {
        //initialize bottom sheet view
        bottomSheetView = LayoutInflater.from(this).inflate(R.layout.alert_info_bottom_sheet, null);

        // The sheet view is inflated once with no parent and kept; showBottomSheet moves it into a
        // new dialog on each show, so these button references stay valid across shows.
        bottomSheetAcceptBtn = bottomSheetView.findViewById(R.id.btn_accept);
        bottomSheetCancelBtn = bottomSheetView.findViewById(R.id.btn_cancel);
    }

    private void initActions() {
        // The "contacts" extra is a comma-separated list of numbers; for example, "111,222" gives
        // a two-entry spinner. Entries are not trimmed, so a space after a comma stays in the
        // number and counts toward the ten-digit check in searchCustomer.
        String items = getIntent().getStringExtra("contacts");

        //check if there are contacts of user, if it has contacts then show a spinner with their available contacts
        if (items != null && !items.isEmpty()){
            List<String> contactList = Arrays.asList(items.split(","));

            // Create an ArrayAdapter using the contact list
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, contactList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Set the adapter to the spinner
            numberSpinner.setAdapter(adapter);

            // Exactly one of the spinner and the text field is visible; searchCustomer checks
            // mobileEt's visibility to decide which one to read the number from.
            llContactList.setVisibility(VISIBLE);
            mobileEt.setVisibility(GONE);
        }else {
            mobileEt.setVisibility(VISIBLE);
            llContactList.setVisibility(GONE);
        }
    }

    private void initElements() {
        mcvSendMoneytoNepalCard = findViewById(R.id.sendMoneyToNepalCard);
        sendMoneyBtn = findViewById(R.id.send_money);

        //disable send money button card
        sendMoneyBtn.setEnabled(false);

        ivRefreshWallet = findViewById(R.id.refresh_wallet);

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);

        mobileEt = findViewById(R.id.mobile_et);
        searchButton = findViewById(R.id.search_button);
        payWithAnyUpiBtn = findViewById(R.id.pay_with_any_upi_btn);
        showingWalletBalance = findViewById(R.id.wallet_balance);

        // One dialog is reused for every wallet refresh; refreshWallet shows it and dismisses it
        // in each callback.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));

        userNotRegLl = findViewById(R.id.not_reg);
        userRegLl = findViewById(R.id.user_reg_ll);
        llImlLayout = findViewById(R.id.iml_layout);
        regUserNameTxt = findViewById(R.id.reg_name);
        regUserMobTxt = findViewById(R.id.reg_mob);
        regUserKycStatusTxt = findViewById(R.id.reg_kycstatus);
        regUserAvailableLimitTxt = findViewById(R.id.reg_limit);
        contactAddressTxt = findViewById(R.id.static_address);
        contactEmailTxt = findViewById(R.id.static_mail);
        visitUsTxt = findViewById(R.id.visit_us);
        sourceOfFundTitleTxt = findViewById(R.id.title_spinner1);
        occupationTitleTxt = findViewById(R.id.title_spinner2);
        sourceOfFundSpin = findViewById(R.id.fund_spinner);
        occupationSpin = findViewById(R.id.occupation_spinner);
        regInfoTxt = findViewById(R.id.information);
        contactWhatsappBtn = findViewById(R.id.whatsapp_img);
        backButton = findViewById(R.id.backArrowButton);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        numberLl = findViewById(R.id.number_layout);
        llContactList = findViewById(R.id.contact_list_layout);
        numberSpinner = findViewById(R.id.number_spinner);

        // -1 is the default when the extra is absent, and it is the value checkCustomers compares
        // against.
        position_on_list = getIntent().getIntExtra("position", -1);
    }

    private void initListeners() {
        // Handles the CHECK_CUSTOMER response started by searchCustomer. It sets success when the
        // message matches Success in any case. It sets kyc and approved together only when
        // KYCStatus is exactly "Approved" and AMLStatus is the string "True". checkCustomers is
        // then called whatever the message, so it can show a failure toast or fill in the
        // remitter.
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String encryptedData) throws Exception {
                try {
                    String response = CommonCodes.decryptResponseData(encryptedData, WalletBalanceActivity.this);
                    // If decryption gives null, no flag changes and checkCustomers is not called,
                    // so the screen stays as searchCustomer left it, with Send disabled.
                    if (response != null) {
                        JSONObject responseObject = new JSONObject(response);
                        JSONObject data = responseObject.getJSONObject("data");

                        JSONObject res = data.getJSONObject("Response");

                        String message = res.getString("Message");

                        if (message.equalsIgnoreCase("Success")) {
                            success = true;
                            kycStatus = data.getString("KYCStatus");
                            amlStatus = data.getString("AMLStatus");

                            // For example, KYCStatus "Approved" with AMLStatus "True" sets all
                            // three flags, while "Approved" with "False" leaves kyc and approved
                            // false, so checkCustomers shows the details but loads no lists.
                            if (kycStatus.equals("Approved") && amlStatus.equals("True")) {
                                kyc = true;
                                approved = true;
                            }
                        }
                        checkCustomers(data);
                    }
                } catch (NullPointerException e) {

                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

        //implements listener on number spinner
        numberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //implements listener on refresh wallet button
        ivRefreshWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshWallet();
            }
        });

        //on back button click go back
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //implements listener on swipe referesh layout
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The swipe indicator is turned off inside showWalletBalance's callback, not here.
            @Override
            public void onRefresh() {
                //show wallet balance again
                showWalletBalance();
            }
        });

        // Maps the labels picked in the two spinners back to ids by index, since list1 and occp
        // are filled in the same order. For example, if list1 is ["A","B"] and occp is ["7","9"],
        // picking "B" sets occupation to "9". The fund loop does the same with list and srcfund.
        // Any exception, such as lists not yet loaded, leaves fund and occupation at their
        // previous values.
        sendMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String s = occupationSpin.getSelectedItem().toString();
                    // The loop runs over the whole list without breaking, so with duplicate labels
                    // the last match wins.
                    for (int i = 0; i < occp.size(); i++) {
                        if (s.equals(list1.get(i))) {
                            occupation = occp.get(i);
                        }
                    }
                    String s1 = sourceOfFundSpin.getSelectedItem().toString();
                    for (int j = 0; j < srcfund.size(); j++) {
                        if (s1.equals(list.get(j))) {
                            fund = srcfund.get(j);
                        }
                    }
                } catch (Exception ignored) {

                }
                // Sent even if the mapping above threw, carrying whatever ids were last set.
                getMoneyTransferId();
            }
        });

        payWithAnyUpiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showBottomSheet();
            }
        });

        //search customer
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                searchCustomer();
            }
        });

        //implements listener on accept button of bottom sheet
        bottomSheetAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before this activity finishes, so its window is closed
                // first.
                bottomSheetDialog.dismiss();
                //open add money activity
                Intent i = new Intent(WalletBalanceActivity.this, AddMoneyToWallet.class);
                startActivity(i);
                // Finishing removes this screen, so going back from AddMoneyToWallet does not
                // return here.
                finish();
            }
        });

        //implements listener on cancel button of bottom sheet
        bottomSheetCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Confirming the remitter is present swaps the IML layout shown by
        // handleSearchedCustomerLayout for the registered-user layout that searchCustomer hid.
        findViewById(R.id.yes_remitter_present).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llImlLayout.setVisibility(GONE);
                userRegLl.setVisibility(VISIBLE);
            }
        });

        // Declining closes the screen after the toast, so no transfer can start from this lookup.
        findViewById(R.id.no_remitter_not_present).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonCodes.showShortToastMessage(WalletBalanceActivity.this,
                        "You can not send money on behalf of Remitter");

                finish();
            }
        });
    }

    /**
     * Opens a fixed web login page through ACTION_VIEW, letting the system choose the app that
     * shows it, then closes this screen.
     */
    private void goToPrabhuPay() {
        Uri uri = Uri.parse("https://www.prabhuindia.com/Secure/Login");

        Intent in = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(in);

        finish();
    }

    /**
     * Builds a separate lookup dialog that queries CHECK_CUSTOMER through VolleyRequestNew. It
     * does not touch the static flags or the main screen's layouts.
     */
    private void openCheckLimitDialog() {
        Dialog dialog = new Dialog(this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.check_limit_card, null);

        dialog.setContentView(dialogView);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText etNumber = dialogView.findViewById(R.id.mobile_et_dialog);

        Button button = dialogView.findViewById(R.id.search_button_dialog);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked here: five characters are rejected, and exactly ten
                // go on to getLimit.
                if (etNumber.getText().length() != 10){
                    etNumber.setError("Please Enter Valid Number");
                    etNumber.requestFocus();
                }else {
                    etNumber.setError(null);
                    getLimit(dialogView);
                }
            }
        });

        dialogView.findViewById(R.id.whatsapp_img_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsapp();
            }
        });

        dialog.show();
    }

    private void getLimit(View dialogView) {
        //disable views
        dialogView.findViewById(R.id.mobile_et_dialog).setEnabled(false);
        dialogView.findViewById(R.id.search_button_dialog).setEnabled(false);

        HashMap<String, String> params = new HashMap<>();

        EditText editText = dialogView.findViewById(R.id.mobile_et_dialog);

        params.put("mobile_no", editText.getText().toString());

        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.CHECK_CUSTOMER, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                dialogView.findViewById(R.id.mobile_et_dialog).setEnabled(true);
                dialogView.findViewById(R.id.search_button_dialog).setEnabled(true);

                // A null result from validateResponse goes to the else branch, which enables the
                // inputs and shows an error toast.
                JSONObject jsonData = CommonCodes.validateResponse(response, WalletBalanceActivity.this);

                if (jsonData != null) {
                    JSONObject data = jsonData.getJSONObject("data");
                    JSONObject res = data.getJSONObject("Response");

                    String message = res.getString("Message");

                    if (message.equalsIgnoreCase("Success")) {
                        dialogView.findViewById(R.id.user_reg_ll_dialog).setVisibility(VISIBLE);
                        dialogView.findViewById(R.id.not_reg_dialog).setVisibility(GONE);

                        ((TextView)dialogView.findViewById(R.id.reg_name_dialog)).setText(jsonData.getJSONObject("data").getString("Name"));
                        ((TextView)dialogView.findViewById(R.id.reg_mob_dialog)).setText(jsonData.getJSONObject("data").getString("MobileNo"));
                        ((TextView)dialogView.findViewById(R.id.reg_kycstatus_dialog)).setText(jsonData.getJSONObject("data").getString("KYCStatus"));

                        // The rejection reason row is shown only when KYCStatus is exactly
                        // "Rejected".
                        if (jsonData.getJSONObject("data").getString("KYCStatus").equals("Rejected")){
                            dialogView.findViewById(R.id.reason_layout).setVisibility(VISIBLE);
                            ((TextView)dialogView.findViewById(R.id.reg_kyc_reason_dialog)).setText(jsonData.getJSONObject("data").getString("RejectedReason"));
                        }

                        // org.json's getBoolean accepts a JSON boolean or the strings "true" and
                        // "false" in any case, so AMLStatus "True" shows Yes. Any other value
                        // throws JSONException out of this callback.
                        String amlStatus = jsonData.getJSONObject("data").getBoolean("AMLStatus") ? "Yes" : "No";
                        ((TextView)dialogView.findViewById(R.id.reg_limit_dialog)).setText(amlStatus);
                    }else {
                        dialogView.findViewById(R.id.not_reg_dialog).setVisibility(VISIBLE);
                        dialogView.findViewById(R.id.user_reg_ll_dialog).setVisibility(GONE);
                    }
                }else {
                    dialogView.findViewById(R.id.mobile_et_dialog).setEnabled(true);
                    dialogView.findViewById(R.id.search_button_dialog).setEnabled(true);
                    CommonCodes.showErrorToastMessage(WalletBalanceActivity.this);
                }
            }

            @Override
            public void onError(String error) {
                dialogView.findViewById(R.id.mobile_et_dialog).setEnabled(true);
                dialogView.findViewById(R.id.search_button_dialog).setEnabled(true);
                CommonCodes.showErrorToastMessage(WalletBalanceActivity.this);
            }

            @Override
            public void noInternet() {
                dialogView.findViewById(R.id.mobile_et_dialog).setEnabled(true);
                dialogView.findViewById(R.id.search_button_dialog).setEnabled(true);
                CommonCodes.showErrorToastMessage(WalletBalanceActivity.this);
            }
        });
    }

    private void refreshWallet() {
        //disable wallet update button
        ivRefreshWallet.setEnabled(false);

        //show progress dialog
        progressDialog.show();

        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.CASHFREE_UPDATE, null, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                //dismiss progress dialog
                progressDialog.dismiss();

                //enable wallet button
                ivRefreshWallet.setEnabled(true);

                // For example, a decrypted body {"message":"Balance Updated Successfully"} reloads
                // the balance, and any other message does nothing further. A body with no message
                // key shows a toast. An empty or null response, or an empty decrypted text, ends
                // silently.
                if (response != null && !response.isEmpty()) {
                    String jsonResponse = CommonCodes.decryptResponseData(response, WalletBalanceActivity.this);
                    if (jsonResponse != null && !jsonResponse.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(jsonResponse);

                        if (jsonObject.has("message")) {
                            String message = jsonObject.getString("message");
                            if (message.equals("Balance Updated Successfully")) {
                                //refresh the wallet balance
                                showWalletBalance();
                            }
                        }else {
                            CommonCodes.showShortToastMessage(WalletBalanceActivity.this, "Something went wrong");
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                //dismiss progress dialog
                progressDialog.dismiss();

                //enable wallet button
                ivRefreshWallet.setEnabled(true);
                CommonCodes.showShortToastMessage(WalletBalanceActivity.this, "Something went wrong!!");
            }

            @Override
            public void noInternet() {
                //dismiss progress dialog
                progressDialog.dismiss();

                //enable wallet button
                ivRefreshWallet.setEnabled(true);
                CommonCodes.showShortToastMessage(WalletBalanceActivity.this,
                        "Please Check Your Internet Connection");
            }
        });
    }

    /**
     * Method used to show bottom sheet dialog
     */
    private void showBottomSheet() {
        // Skipping when the activity is finishing avoids showing a dialog on a window that is
        // going away.
        if (!isFinishing()){
            // A view can have only one parent, and the reused sheet view stays inside the previous
            // dialog's container after that dialog closes. Without detaching it, setContentView
            // would throw IllegalStateException on the second show.
            if (bottomSheetView.getParent() != null) {
                ((ViewGroup) bottomSheetView.getParent()).removeView(bottomSheetView);
            }

            //initialize bottom sheet dialog
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(bottomSheetView);

            bottomSheetDialog.setCancelable(true);

            bottomSheetDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is reloaded on every resume, including the first start after onCreate, so
        // coming back from another screen shows the current value.
        showWalletBalance();
    }

    private void searchCustomer() {
        Utils.hideSoftKeyboard(this);
        String mMobileNo;
        // Hiding the registered-user layout first means a new search never leaves an earlier
        // remitter's details on screen.
        userRegLl.setVisibility(GONE);
        // A new search starts with no remitter approved and Send disabled until its lists load.
        success = kyc = approved = false;
        sendMoneyBtn.setEnabled(false);

        // When the contact spinner is in use the text field is GONE, so the number comes from the
        // spinner's selected item; otherwise it comes from the trimmed text.
        if (mobileEt.getVisibility() == GONE) {
            mMobileNo = numberSpinner.getSelectedItem().toString();
        } else {
            mMobileNo = mobileEt.getText().toString().trim();
        }

        // This check and the ones below stop before any request is sent; by this point the flags
        // are cleared and Send is disabled.
        if (mMobileNo.isEmpty()) {
            mobileEt.setError("Enter Number");
            return;
        }

        // Exactly 10 characters are required, so "98765" fails. When the spinner is in use the
        // message goes to a toast, because the hidden text field would not display an error.
        if (mMobileNo.length() != 10) {
            if (mobileEt.getVisibility() == GONE) {
                Toast.makeText(WalletBalanceActivity.this, "Should be equal to 10 digits", Toast.LENGTH_SHORT).show();
            } else {
                mobileEt.setError("Should be equal to 10 digits");
            }
            return;
        }

        // Check if the checkbox is checked
        CheckBox checkBox = findViewById(R.id.terms_check);
        // The declaration box must be ticked for the search to go ahead; nothing is sent
        // otherwise.
        if (!checkBox.isChecked()) {
            Toast.makeText(WalletBalanceActivity.this, "Please check the checkbox to indicate that you accept the declaration.", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // put with a non-null key and a String value does not fail; mobile_no replaces the
            // previous search's number in the shared body.
            paramJson.put("mobile_no", mMobileNo);
        } catch (JSONException ignored) {

        }

        // The lookup is sent only when the maintenance response has money_transfer equal to the
        // string "1". Any other value shows a maintenance toast, and a missing key is only logged.
        CommonCodes.checkFeatureMaintenance(this, new CommonCodes.CheckMaintenanceHelper() {
            @Override
            public void checkMaintenance(JSONObject jsonObject) {
                try {
                    String res = jsonObject.getString("money_transfer");
                    if (res.equals("1")) {
                        // The response is handled by the listener set on volleyRequests in
                        // initListeners.
                        volleyRequests.makePostRequest(ApiUrls.CHECK_CUSTOMER, paramJson, WalletBalanceActivity.this);
                    } else {
                        CommonCodes.showShortToastMessage(WalletBalanceActivity.this, "Money transfer is on maintenance.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showWalletBalance() {
        // Each call makes a new WalletBalance helper. Its callback writes "INR: " followed by the
        // value, so "250" shows as "INR: 250". It also stops the swipe indicator, so a
        // pull-to-refresh keeps spinning until this callback runs.
        new WalletBalance().setWalletBalanceListener(new WalletBalance.WalletBalanceListener() {
            @Override
            public void onDataLoaded(String res) {
                walletBalance = res;
                showingWalletBalance.setText("INR: " + walletBalance);
                swipeRefreshLayout.setRefreshing(false);
            }
        }, this);
    }

    @Override
    public void checkCustomers(JSONObject returnResult) {
        try {
            // Response arrives as a nested object; getString returns its JSON text, which is
            // parsed again here. Name and MobileNo are read before the message check, so a missing
            // key ends the try before any view changes.
            JSONObject Response = new JSONObject(returnResult.getString("Response"));
            senderName = returnResult.getString("Name");
            senderPhoneNo = returnResult.getString("MobileNo");

            // Compared exactly, so any other message, including one that differs only in case, is
            // shown in a toast and the layouts are left as they are.
            if (!Response.getString("Message").equals("Success")) {
                Toast.makeText(WalletBalanceActivity.this, Response.getString("Message"), Toast.LENGTH_SHORT).show();
                Response.getString("Code").equals("504");

            } else {
                userNotRegLl.setVisibility(GONE);
                regUserNameTxt.setText(returnResult.getString("Name"));
                regUserMobTxt.setText(returnResult.getString("MobileNo"));
                regUserKycStatusTxt.setText(returnResult.getString("KYCStatus"));

                // AMLStatus is compared as the string "True". With it, the fund and occupation
                // fields and Send are shown only when no position extra was passed. With any other
                // value they are hidden and the rejection reason is shown.
                if (returnResult.getString("AMLStatus").equals("True")) {
                    if (position_on_list == -1) {
                        sourceOfFundTitleTxt.setVisibility(VISIBLE);
                        occupationTitleTxt.setVisibility(VISIBLE);
                        sourceOfFundSpin.setVisibility(VISIBLE);
                        occupationSpin.setVisibility(VISIBLE);
                        sendMoneyBtn.setVisibility(VISIBLE);
                        regUserAvailableLimitTxt.setText(R.string.yes_txt);
                        regUserAvailableLimitTxt.setTextColor(ContextCompat.getColor(this, R.color.success));

                        // Posted so the scroll runs after the newly visible button has been laid
                        // out and getTop returns its real position.
                        sendMoneyBtn.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.smoothScrollTo(0, sendMoneyBtn.getTop());
                            }
                        });
                    }
                } else {
                    sourceOfFundTitleTxt.setVisibility(GONE);
                    occupationTitleTxt.setVisibility(GONE);
                    sourceOfFundSpin.setVisibility(GONE);
                    occupationSpin.setVisibility(GONE);
                    regUserAvailableLimitTxt.setText(R.string.no_txt);
                    regUserAvailableLimitTxt.setTextColor(ContextCompat.getColor(this, R.color.color_error));
                    sendMoneyBtn.setVisibility(GONE);

                    TextView amlStatusTxt = findViewById(R.id.aml_status);
                    amlStatusTxt.setText("AML Status: " + returnResult.getString("RejectedReason"));
                }
                //Now setting the view to all user registered layout (either blocked or,...etc)
                handleSearchedCustomerLayout(returnResult);
            }

            // The listener is set on every lookup, successful or not, as long as the reads above
            // did not throw.
            contactWhatsappBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openWhatsapp();
                }
            });

        } catch (JSONException ignored) {
        }

        // The static lists load only when the search listener set all three flags for this lookup.
        // searchCustomer clears the flags first, so a failed or unapproved lookup leaves Send
        // disabled.
        if (success && kyc && approved) {

            try {
                JSONObject firstRequest = new JSONObject();
                // The two static data requests differ only by TypeCode: the first fills the
                // source-of-fund spinner and the second the occupation spinner.
                firstRequest.put("TypeCode", "WSST-SOFV1");
                firstRequest.put("ReferenceValue", "");

                JSONObject secondRequest = new JSONObject();
                secondRequest.put("TypeCode", "WSST-OCPV1");
                secondRequest.put("ReferenceValue", "");

                // Fresh lists for each lookup keep earlier results from mixing in, since the send
                // handler matches them by index.
                list = new ArrayList<>();
                list1 = new ArrayList<>();
                srcfund = new ArrayList<>();
                occp = new ArrayList<>();

                // An array is used so the anonymous callbacks can write the chosen indexes; -1
                // means no default label matched, which leaves the spinner on its first item.
                final int[] selectedIndices = {-1, -1}; // Store selected index for list and list1 respectively

                // The occupation request is sent from inside this callback, so the two lists
                // always load in order and Send is enabled only after both. An error from either
                // request leaves Send disabled.
                volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, firstRequest, WalletBalanceActivity.this, new VolleyRequests.VolleyRequestListener() {
                    @Override
                    public void onDataLoaded(String encryptedData) throws Exception {
                        try {
                            String response = CommonCodes.decryptResponseData(encryptedData, WalletBalanceActivity.this);
                            if (response != null) {
                                JSONObject responseObject = new JSONObject(response);
                                JSONObject data = responseObject.getJSONObject("data");

                                JSONObject res = new JSONObject(data.getString("Response"));

                                String message = res.getString("Message");

                                // A non-Success message is shown in a toast, but parsing goes on.
                                // A body without DataList then throws JSONException, which is
                                // printed and stops the chain.
                                if (!message.equals("Success")) {
                                    Toast.makeText(WalletBalanceActivity.this, res.getString("Message"), Toast.LENGTH_SHORT).show();
                                }

                                JSONObject dataList = new JSONObject(data.getString("DataList"));
                                JSONArray dataArray = dataList.getJSONArray("Data");

                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject obj = dataArray.getJSONObject(i);

                                    srcfund.add(obj.getString("Id"));
                                    String value = obj.getString("Value");
                                    list.add(value);

                                    // The source of fund labelled "Salary" becomes the default;
                                    // for example, values ["Business","Salary"] give index 1. With
                                    // duplicate labels the last one wins.
                                    if (value.equals("Salary")) {
                                        selectedIndices[0] = i;
                                    }
                                }
                            }

                            // If decryption gave null, the adapter is set on an empty list and the
                            // occupation request is still sent.
                            sourceOfFundAdapter = new ArrayAdapter<>(WalletBalanceActivity.this, android.R.layout.simple_spinner_item, list);
                            sourceOfFundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sourceOfFundSpin.setAdapter(sourceOfFundAdapter);

                            if (selectedIndices[0] >= 0) {
                                sourceOfFundSpin.setSelection(selectedIndices[0]);
                            }

                            volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, secondRequest, WalletBalanceActivity.this, new VolleyRequests.VolleyRequestListener() {
                                @Override
                                public void onDataLoaded(String encryptedData) {
                                    try {
                                        String response = CommonCodes.decryptResponseData(encryptedData, WalletBalanceActivity.this);
                                        if (response != null) {
                                            JSONObject responseObject = new JSONObject(response);
                                            JSONObject data = responseObject.getJSONObject("data");

                                            JSONObject res = new JSONObject(data.getString("Response"));

                                            String message = res.getString("Message");

                                            if (!message.equals("Success")) {
                                                Toast.makeText(WalletBalanceActivity.this, res.getString("Message"), Toast.LENGTH_SHORT).show();
                                            }

                                            JSONObject dataList = new JSONObject(data.getString("DataList"));
                                            JSONArray dataArray = dataList.getJSONArray("Data");

                                            for (int i = 0; i < dataArray.length(); i++) {
                                                JSONObject obj = dataArray.getJSONObject(i);

                                                occp.add(obj.getString("Id"));

                                                String value = obj.getString("Value");
                                                list1.add(value);

                                                // The occupation default is the label "Salaried",
                                                // chosen the same way as the fund default.
                                                if (value.equals("Salaried")) {
                                                    selectedIndices[1] = i;
                                                }
                                            }
                                        }

                                        occupationAdapter = new ArrayAdapter<>(WalletBalanceActivity.this, android.R.layout.simple_spinner_item, list1);
                                        occupationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        occupationSpin.setAdapter(occupationAdapter);

                                        if (selectedIndices[1] >= 0) {
                                            occupationSpin.setSelection(selectedIndices[1]);
                                        }

                                        // Enable the send money button after the second API response is received
                                        sendMoneyBtn.setEnabled(true);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(VolleyError error) {

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                });
            } catch (JSONException ignored) {

            }
        }
    }

    /**
     * Checks only that the messaging app's package is installed; the link itself is opened through
     * ACTION_VIEW, so the system picks the app that handles it.
     */
    private void openWhatsapp() {
        try {
            PackageManager pm = getPackageManager();
            // throws NameNotFoundException when WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+91 9000000000"));
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    private void getMoneyTransferId() {
        // A separate VolleyRequests instance keeps this listener from replacing the search
        // listener on the shared instance.
        VolleyRequests volleyRequests = new VolleyRequests(WalletBalanceActivity.this);

        HashMap<String, String> requestParams = new HashMap<>();

        // Uses the number from the last lookup result, as set in checkCustomers.
        requestParams.put("sender_mobile_no", senderPhoneNo);

        volleyRequests.makePostRequestWithHeader(ApiUrls.GET_MONEY_TRANSFER_ID, requestParams, WalletBalanceActivity.this);

        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) throws Exception {
                JSONObject responseJson = CommonCodes.validateResponse(stringObject, WalletBalanceActivity.this);

                if (responseJson != null && responseJson.has("message")) {
                    String message = responseJson.getString("message");

                    // Only this exact message moves on. The data object's id and agent_txn_ref_id,
                    // the chosen ids and the selected fund label go to MoneyTransferActivity, and
                    // this screen closes. Any other message is shown in an alert whose OK button
                    // also closes the screen.
                    if (message.equals("Money Transfer Initiated.")) {
                        JSONObject jsonObject = responseJson.getJSONObject("data");

                        Intent mtIntent = new Intent(WalletBalanceActivity.this, MoneyTransferActivity.class)
                                .putExtra("SENDER_NAME", senderName)
                                .putExtra("SENDER_PHONE_NO", senderPhoneNo)
                                .putExtra("kyc_status", kycStatus)
                                .putExtra("aml_status", amlStatus)
                                .putExtra("OCCUPATION", occupation)
                                .putExtra("FUND", fund)
                                .putExtra("money_transfer_id", jsonObject.getInt("id"))
                                .putExtra("agentTxnRefId", jsonObject.getString("agent_txn_ref_id"))
                                .putExtra("fund_text",sourceOfFundSpin.getSelectedItem().toString());

                        startActivity(mtIntent);

                        finish();
                    } else {
                        //show alert dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(WalletBalanceActivity.this);

                        builder.setTitle("Alert")
                                .setMessage(responseJson.getString("message"))
                                .setPositiveButton("OK", (dialog, which) -> {
                                    //dismiss the dialog
                                    dialog.dismiss();
                                    //finish the activity
                                    finish();
                                });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                } else {
                    // A null result or a response without a message key shows an error toast and
                    // keeps the screen open.
                    CommonCodes.showErrorToastMessage(WalletBalanceActivity.this);
                }
            }

            @Override
            public void onError(VolleyError error) {
                Toast.makeText(WalletBalanceActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();

                // A request error closes the screen, so the user has to start again.
                finish();
            }
        });
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming context goes to adjustFontScale before super.attachBaseContext stores it.
        CommonCodes.adjustFontScale(newBase,WalletBalanceActivity.this);
        super.attachBaseContext(newBase);
    }

    /**
     * Builds a full-screen, transparent dialog that cannot be cancelled. Back is handled in the
     * key listener, which closes both the dialog and this activity.
     */
    private void showAlertDialog() {
        Dialog cspDialog = new Dialog(this);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.csp_not_found_dialog, null);
        cspDialog.setContentView(dialogView);
        cspDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cspDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        cspDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        cspDialog.setCancelable(false);
        cspDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    WalletBalanceActivity.this.finish();
                }
                // Returning false leaves the key event unconsumed; since the dialog is not
                // cancelable, back does nothing beyond what this listener does.
                return false;
            }
        });

        dialogView.findViewById(R.id.whatsapp_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the messaging app is opened.
                cspDialog.dismiss();
                openWhatsapp();
            }
        });

        cspDialog.show();
    }

    /**
     * Shows the IML layout with the customer name and hides the number entry; the remitter details
     * stay hidden until the yes button is pressed.
     */
    private void handleSearchedCustomerLayout(JSONObject returnResult) {
        try {
            // Show the IML layout and hide the number layout
            llImlLayout.setVisibility(VISIBLE);
            numberLl.setVisibility(GONE);

            String customerName = returnResult.getString("Name");

            ((TextView)findViewById(R.id.customer_name)).setText(customerName);

            findViewById(R.id.iml_layout).setVisibility(VISIBLE);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
