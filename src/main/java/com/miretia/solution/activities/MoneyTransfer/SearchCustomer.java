/*
 * Runs one outbound money transfer, either as a cash payout or as a bank deposit. The amount is
 * checked against the wallet balance and fixed limits, a service-charge quote is fetched, and the
 * receiver's details are picked from spinners filled by server calls. The send button then saves a
 * record, submits the transaction and requests an OTP. Verifying the OTP confirms the transfer,
 * shows a status dialog and runs an enquiry that opens ViewHistory. When the intent carries a
 * history position, the bank, branch and several receiver details come from the saved
 * TransactionModel instead of the form.
 */
package com.miretia.solution.activities.MoneyTransfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.android.volley.VolleyError;
import com.miretia.solution.Adapters.MoneyTransferAdap.HistoryAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Interfaces.TransactionEnquiry;
import com.miretia.solution.Models.MoneyTransfer.TransactionModel;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.WalletLoadResponse.WalletBalance;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TransactionEnquiry so the status flow can call transactionEnquiry. Within this class
 * it is called only from the success status dialog, with viewOldHistory false.
 */
public class SearchCustomer extends AppCompatActivity implements TransactionEnquiry {
    /**
     * enterOtpEt sits inside the OTP dialog and is assigned only when showVerifyOtpDialog runs.
     * The other fields are bound in initElements.
     */
    private EditText indianRupeesEt, receiverNameEt,
            receiverMobEt, receiverAddrEt, receiverAccountNumEt, enterOtpEt;
    private Spinner genSpinner, relSpinner, bankNameSpinner, branchNameSpinner,spnReceiverState,spnReceiverDistrict,spnReceiverMunicipality;
    private TextView tvReceiverAccountInfoHi,tvReceiverDistrictInfoHi,tvReceiverMunicipalityInfoHi;
    /**
     * reSendOtpTxt also belongs to the OTP dialog and stays null until showVerifyOtpDialog assigns
     * it. The countdown timer writes to it.
     */
    private TextView collectAmtTxt,nepaliRupeesTxt,serviceChargeTxt,paymentTypeTitleTxt,reSendOtpTxt;
    private ImageView backArrowButton;
    private ProgressBar respWaitingProgressBtn,verifyProgress;
    private Button checkServiceBtn, sendOtpBtn,errorRetryBtn;
    private LinearLayout receiverDetailsLl, checkServicesChargeLl,verifyOtpll;
    private NestedScrollView nestedScrollView;
    private CountDownTimer timer;
    private VolleyRequests volleyRequests;
    private static final String TAG = "SearchCustomer";
    /**
     * Reference for the current transfer, built in saveUserData. It is sent as agent_txn_ref_id
     * and AgentTxnRefId when saving and submitting, and as RefNo in the enquiry.
     */
    public String transinq = "";
    /**
     * strch is the payment mode: "C" for cash, "B" for bank, or "" when the intent names neither.
     * gen and reln are cleared on every spinner change and resolved to server ids on the send
     * click. receiverAccountNum and BANKNAME hold the text "null" until bank mode fills them.
     * walletBalance is filled later by the WalletBalance listener and parsed in checkCondition.
     */
    private String gen = "", reln = "", receiverAccountNum = "null", strch = "", BANKNAME = "null",walletBalance="";
    /**
     * Server ids for the receiver's state, district and municipality. Each is cleared when its
     * spinner changes and looked up from the matching id list on the send click.
     */
    private String state = "", district = "", municipality = "";
    /**
     * Each name list starts with a placeholder such as "SELECT STATE", so the name at index i+1
     * pairs with the id at index i in its id list. gender pairs with id1 and relation with id2.
     */
    private ArrayList<String> gender, relation, districtList, stateList,municipalityList,districtIdList,stateIdList,municipalityIdList;
    private ArrayList<String> id1, id2;
    private ArrayList<String> bank_name, branch_name;
    /**
     * Bank and branch ids as integers. They pair with bank_name and branch_name at the same offset
     * of one, because of the placeholder rows.
     */
    private ArrayList<Integer> id4, id5;
    /**
     * Both are -1 until resolved from the spinners. Cash mode sets bankId to null.
     */
    private Integer bankId = -1, branchId = -1;
    private String receiverName, receiverContactNum, receiverAdd;
    /**
     * True from the start of verifyOtp until a result or showVerifyOtpError resets it. While it is
     * true, back presses only show a warning toast.
     */
    private boolean isTransactionInProcessing;
    private final boolean isOtpSent = false;
    /**
     * Set once the transaction has been submitted successfully. From then on, back presses ask
     * whether to cancel instead of leaving.
     */
    private boolean isSendTransactionCompleted = false;
    /**
     * Stops a second cancel confirmation from opening while one is already showing. It is reset
     * only when the user answers No.
     */
    private boolean isCancelDialogOpenend = false;
    private ArrayAdapter<String> adapter, adapter2, adapter3,stateAdapter,districtAdapter,municipalityAdapter;
    /**
     * Shared by the status dialog and the OTP dialog. showVerifyOtpDialog replaces it with a new
     * Dialog, and showstatus reuses whichever instance is current.
     */
    private Dialog dialog;
    /**
     * -1 for a new transfer. Any other value is an index into HistoryAdapter.resultList of a saved
     * transfer being repeated, and many branches then read from transactionModel instead of the
     * form.
     */
    public int position_on_list;
    private ProgressDialog progressDialog;
    private TransactionModel transactionModel;
    private TextView tvVerify;
    /**
     * Read from the intent, and -1 when the extra is absent. It is sent as money_transfer_id when
     * the transaction is cancelled.
     */
    private int moneyTransferId;
    /**
     * Request body built by saveUserData and posted to SAVE_DATA_INTO_DB. setData and
     * updateHistoryHere later add calc_by and post the same object again, so every post carries
     * the same agent_txn_ref_id.
     */
    private final JSONObject send_data_api = new JSONObject();
    /**
     * Debounce flag for back presses. onBackButtonPress clears it on a press and sets it again one
     * second later.
     */
    private boolean isBackButtonActive = true;
    /**
     * Counts clicks on the error retry button. showSendOtpError shows that button while the count
     * is below 2 and cancels the transaction after that.
     */
    private int numberOfRetries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because initElements looks up every view by id.
        setContentView(R.layout.activity_search_customer);
        init();
    }

    /**
     * Elements come first because the listeners use the views bound there.
     */
    private void init() {
        initElements();
        initListeners();

    }

    /**
     * Binds the views and prepares a progress dialog that cannot be cancelled. Reads the transfer
     * id and list position from the intent, and starts the wallet balance lookup that
     * checkCondition depends on.
     */
    private void initElements() {
        volleyRequests = new VolleyRequests(this);
        dialog = new Dialog(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        genSpinner = findViewById(R.id.gender);
        relSpinner = findViewById(R.id.reln);
        branchNameSpinner = findViewById(R.id.branchname);
        bankNameSpinner = findViewById(R.id.bankname);
        spnReceiverState = findViewById(R.id.spn_receiver_state);
        spnReceiverDistrict = findViewById(R.id.spn_receiver_district);
        spnReceiverMunicipality = findViewById(R.id.spn_receiver_municipality);
        tvReceiverAccountInfoHi = findViewById(R.id.tv_account_info_hi);
        tvReceiverDistrictInfoHi = findViewById(R.id.tv_receiver_dist_info_hi);
        tvReceiverMunicipalityInfoHi = findViewById(R.id.tv_receiver_municipality_info_hi);
        receiverAccountNumEt = findViewById(R.id.account_no);
        checkServiceBtn = findViewById(R.id.check_service);
        paymentTypeTitleTxt = findViewById(R.id.title_type);
        indianRupeesEt = findViewById(R.id.indian_rupees);
        receiverNameEt = findViewById(R.id.receiver_name);
        receiverMobEt = findViewById(R.id.receiver_mob);
        receiverAddrEt = findViewById(R.id.receiver_adrs);

        sendOtpBtn = findViewById(R.id.send_otp_now);
        errorRetryBtn = findViewById(R.id.error_retry_btn);
        receiverDetailsLl = findViewById(R.id.layout4);
        collectAmtTxt = findViewById(R.id.cust_amt);
        nepaliRupeesTxt = findViewById(R.id.nepali_rupees);
        serviceChargeTxt = findViewById(R.id.service_charge);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        checkServicesChargeLl = findViewById(R.id.layout3);
        backArrowButton = findViewById(R.id.backArrowButton);
        respWaitingProgressBtn = findViewById(R.id.progress_bar);
        moneyTransferId = getIntent().getIntExtra("money_transfer_id", -1);
        position_on_list = getIntent().getIntExtra("position", -1);

        // The receiver address is never typed by hand. It stays disabled and takes the selected
        // district name from the district spinner listener.
        receiverAddrEt.setEnabled(false);
        EditText customerMobEt = findViewById(R.id.mobile_et);

        // Repeat mode is used only when the history list exists and a position was passed. The
        // sender's mobile number is then copied from the saved record and locked.
        if (HistoryAdapter.resultList!= null && getIntent().getIntExtra("position", -1) != -1) {
            transactionModel = HistoryAdapter.resultList.get(getIntent().getIntExtra("position", 0));
            customerMobEt.setText(transactionModel.getSender_mobile_number());
            customerMobEt.setEnabled(false);
        }
        WalletBalance walletBalanceObj = new WalletBalance();
        // The callback can arrive after the screen is shown. Until it does, walletBalance is ""
        // and checkCondition fails when it parses it.
        walletBalanceObj.setWalletBalanceListener(walletBalance -> {
            this.walletBalance = walletBalance;
        }, SearchCustomer.this);
    }

    /**
     * System back goes through the same handling as the back key inside the OTP dialog.
     */
    @Override
    public void onBackPressed() {
        onBackButtonPress();
    }

    /**
     * Sets the payment mode from the intent extras first, because the quote, validation and save
     * steps all branch on strch. Then it wires every click, selection and text listener.
     */
    private void initListeners() {

        String cashPayment = getIntent().getStringExtra(Constants.BY_CASH_PAYMENT);
        String bankPayment = getIntent().getStringExtra(Constants.BY_BANK);

        // Cash is checked first, so if both extras match, cash mode is used. With neither, strch
        // stays "" and every bank-only branch is skipped.
        if (cashPayment != null && cashPayment.equals(Constants.CASH_PAYMENT))
            sendMoneyByCashPayments();
        else if (bankPayment != null && bankPayment.equals(Constants.BANK))
            sendMoneyByBank();

        // The toolbar arrow finishes directly, without the confirmation and cancellation handling
        // in onBackButtonPress.
        backArrowButton.setOnClickListener(view -> finish());

        // Validates the amount, and the bank and branch for a new bank transfer, before asking for
        // a quote. A failed check hides the receiver section again.
        checkServiceBtn.setOnClickListener(view -> {
            Utils.hideSoftKeyboard(SearchCustomer.this);
            if (checkCondition())
                checkServiceCharge();
            else
                receiverDetailsLl.setVisibility(View.GONE);
        });


        bankNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the "SELECT BANK" placeholder. For a new transfer it hides the branch
                // spinner. In repeat mode branches are still loaded, because addDataToBranch then
                // takes the bank id from transactionModel rather than from the selection.
                if (i != 0) {
                    branchNameSpinner.setVisibility(View.VISIBLE);
                    addDataToBranch(bank_name, id4);
                } else if (i == 0 && transactionModel == null) {
                    branchNameSpinner.setVisibility(View.GONE);
                } else {
                    branchNameSpinner.setVisibility(View.VISIBLE);
                    addDataToBranch(bank_name, id4);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        genSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing gen makes the send click look the id up again from the current
                // selection, so a changed choice does not keep an old id.
                gen = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        relSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The same reset as for gender, applied to the relation id.
            reln = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /*APIS call for district, municipality for receiver*/

        spnReceiverState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                state = "";
                // The placeholder row is skipped. A real state at position i maps to
                // stateIdList.get(i - 1) and starts a fresh district load for it.
                String stateItemSelected = adapterView.getItemAtPosition(i).toString();
                if(!stateItemSelected.equals("SELECT STATE")){
                    tvReceiverDistrictInfoHi.setVisibility(View.VISIBLE);
                    spnReceiverDistrict.setVisibility(View.VISIBLE);
                    fetchReceiverDistrict(stateIdList.get(i - 1));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnReceiverDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                district = "";
               // A real district selection also becomes the receiver address text. It reloads the
               // municipality list for districtIdList.get(i - 1).
               String districtItemSelected = adapterView.getItemAtPosition(i).toString();
                if(!districtItemSelected.equals("SELECT DISTRICT")){
                    tvReceiverMunicipalityInfoHi.setVisibility(View.VISIBLE);
                    spnReceiverMunicipality.setVisibility(View.VISIBLE);
                    receiverAddrEt.setText(adapterView.getItemAtPosition(i).toString());
                    receiverAddrEt.setEnabled(false);
                    fetchReceiverMunicipality(districtIdList.get(i - 1));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnReceiverMunicipality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reset so that the send click resolves the municipality id again.
                municipality = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Resolves the spinner choices to ids, then checks name, mobile, address, account number
        // (bank mode only) and each spinner, in that order. The first failure is shown, and only a
        // fully valid form reaches saveUserData. The handler acts only when no saved transfer was
        // loaded, and any exception is swallowed.
        sendOtpBtn.setOnClickListener(view -> {
            try {
                if (transactionModel == null) {
                    if (gen.equals("")) {
                        // Linear search that pairs gender.get(i + 1) with id1.get(i). Example:
                        // gender [SELECT GENDER, A, B] and id1 [g1, g2] with B selected; i=0
                        // compares A, i=1 matches B, and gen becomes g2. With the placeholder
                        // selected nothing matches, gen stays "", and the spinner check below
                        // rejects it.
                        for (int i = 0; i < id1.size(); i++) {
                            if (gender.get(i + 1).equals(genSpinner.getSelectedItem())) {
                                gen = id1.get(i);
                            }
                        }
                    }

                    if (reln.equals("")) {
                        for (int i = 0; i < id2.size(); i++) {
                            if (relation.get(i + 1).equals(relSpinner.getSelectedItem())) {
                                reln = id2.get(i);
                            }
                        }
                    }

                    // The same offset-by-one lookup is used for the state, district and
                    // municipality ids.
                    if (state.equals("")) {
                        for (int i = 0; i < stateIdList.size(); i++) {
                            if (stateList.get(i + 1).equals(spnReceiverState.getSelectedItem())) {
                                state = stateIdList.get(i);
                            }
                        }
                    }

                    if (district.equals("")) {
                        for (int i = 0; i < districtIdList.size(); i++) {
                            if (districtList.get(i + 1).equals(spnReceiverDistrict.getSelectedItem())) {
                                district = districtIdList.get(i);
                            }
                        }
                    }

                    if (municipality.equals("")) {
                        for (int i = 0; i < municipalityIdList.size(); i++) {
                            if (municipalityList.get(i + 1).equals(spnReceiverMunicipality.getSelectedItem())) {
                                municipality = municipalityIdList.get(i);
                            }
                        }
                    }

                    // In bank mode the account number is read and the bank and branch spinners are
                    // locked. This keeps the ids resolved in checkServiceCharge matched to what is
                    // shown.
                    if (strch.equals("B")) {
                        receiverAccountNum = receiverAccountNumEt.getText().toString();
                        bankNameSpinner.setEnabled(false);
                        branchNameSpinner.setEnabled(false);
                    }

                    receiverName = receiverNameEt.getText().toString();
                    receiverContactNum = receiverMobEt.getText().toString();
                    receiverAdd = receiverAddrEt.getText().toString();

                    // After trimming, the name must contain a space, so a single word is rejected
                    // and "first last" passes.
                    if (!TextUtils.isEmpty(receiverName.trim()) && receiverName.trim().contains(" ")) {
                        receiverNameEt.setError(null);

                        // Exactly 10 characters are required. The text watcher below has already
                        // enforced the 98 or 97 prefix.
                        if (!TextUtils.isEmpty(receiverContactNum.trim()) && receiverContactNum.length() == 10) {
                            receiverMobEt.setError(null);

                            if (!TextUtils.isEmpty(receiverAdd.trim())) {
                                receiverAddrEt.setError(null);

                                // Bank mode adds the account-number check. Both branches then
                                // check the same five spinners against their placeholder text.
                                if (strch.equals("B")) {
                                    if (!TextUtils.isEmpty(receiverAccountNum.trim())) {
                                        receiverAccountNumEt.setError(null);

                                        if (!genSpinner.getSelectedItem().toString().equalsIgnoreCase("SELECT GENDER")) {
                                            if (!relSpinner.getSelectedItem().toString().equalsIgnoreCase("SELECT RELATION")) {
                                                if (!spnReceiverState.getSelectedItem().toString().equalsIgnoreCase("SELECT STATE")) {
                                                    if(!spnReceiverDistrict.getSelectedItem().toString().equalsIgnoreCase("SELECT DISTRICT")){
                                                        if(!spnReceiverMunicipality.getSelectedItem().toString().equalsIgnoreCase("SELECT MUNICIPALITY")){
                                                            saveUserData();
                                                        }else{
                                                            showToast("Please Select Municipality");
                                                        }
                                                    }else {
                                                        showToast("Please Select District");
                                                    }
                                                } else {
                                                    showToast("Please Select State");
                                                }
                                            } else {
                                                showToast("Please Select Relation");
                                            }
                                        } else {
                                            showToast("Please Select Gender");
                                        }
                                    } else { // Account Number
                                        receiverAccountNumEt.setError("Enter Account Number");
                                    }
                                } else {
                                    if (!genSpinner.getSelectedItem().toString().equalsIgnoreCase("SELECT GENDER")) {
                                        if (!relSpinner.getSelectedItem().toString().equalsIgnoreCase("SELECT RELATION")) {
                                            if (!spnReceiverState.getSelectedItem().toString().equalsIgnoreCase("SELECT STATE")) {
                                                if(!spnReceiverDistrict.getSelectedItem().toString().equalsIgnoreCase("SELECT DISTRICT")){
                                                    if(!spnReceiverMunicipality.getSelectedItem().toString().equalsIgnoreCase("SELECT MUNICIPALITY")){
                                                        saveUserData();
                                                    }else{
                                                        showToast("Please Select Municipality");
                                                    }
                                                }else {
                                                    showToast("Please Select District");
                                                }
                                            } else {
                                                showToast("Please Select State");
                                            }

                                        } else {
                                            showToast("Please Select Relation");
                                        }

                                    } else {
                                        showToast("Please Select Gender");
                                    }
                                }
                            } else {
                                receiverAddrEt.setError("Enter Address");
                            }
                        } else {
                            receiverMobEt.setError("Enter Valid Phone Number");
                        }
                    } else {
                        receiverNameEt.setError("Enter Receiver Full Name");
                    }
                }

            } catch (Exception e) {
            }
        });

        receiverMobEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The prefix is checked once two characters are present. Example: "98" or "97"
                // clears the error; "96" shows the error but keeps the text; a third character
                // after a wrong prefix clears the field. Clearing calls this method again with
                // length 0, which does nothing.
                if (charSequence.length() > 1) {
                    if (charSequence.toString().startsWith("98") || charSequence.toString().startsWith("97")) {
                        receiverMobEt.setError(null);
                    } else {
                        receiverMobEt.setError("Enter Valid Mobile Number");
                        receiverMobEt.requestFocus();
                        if (charSequence.length() > 2)
                            receiverMobEt.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each click counts toward the two-retry limit in showSendOtpError and disables the button
        // until that method shows it again. The retry asks for the quote again, and on success
        // that resends the OTP.
        errorRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberOfRetries++;
                v.setEnabled(false);
                checkServiceCash(true);
            }
        });


    }

    /**
     * Loads the municipalities for one district id. Both lists are replaced with new ones holding
     * only the placeholder, so entries from an earlier district never mix in. The adapter is
     * rebuilt when the response arrives. A non-Success message is toasted but parsing still
     * continues, and request errors are ignored.
     */
    private void fetchReceiverMunicipality(String id) {
        municipalityList = new ArrayList<>();
        municipalityIdList = new ArrayList<>();
        municipalityList.clear();
        municipalityList.add("SELECT MUNICIPALITY");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TypeCode", "WSST-MUNV1");
            jsonObject.put("ReferenceValue", id);

        }catch (JSONException e){
        }

        volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, jsonObject, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) throws Exception {
              String responseData = CommonCodes.decryptResponseData(stringObject,SearchCustomer.this);
              if(responseData != null){
                  JSONObject dataObject = new JSONObject(responseData);
                  JSONObject dataArrayObject = dataObject.getJSONObject("data");
                  JSONObject responseObject = dataArrayObject.getJSONObject("Response");

                  if (!responseObject.getString("Message").equals("Success")) {
                     showToast(responseObject.getString("Message"));
                 }
                 String dataList = dataArrayObject.getString("DataList");
                 JSONObject jsonObject1 = new JSONObject(dataList);
                 JSONArray innerArray = jsonObject1.getJSONArray("Data");

                  // Ids and names are appended in the same order, which keeps the name at i+1
                  // paired with the id at i.
                  for (int i = 0; i < innerArray.length(); i++) {
                      JSONObject jsonObj = innerArray.getJSONObject(i);
                      String mun_name = jsonObj.getString("Value");
                      municipalityIdList.add(jsonObj.getString("Id"));
                      municipalityList.add(mun_name);
                  }

                  municipalityAdapter = new ArrayAdapter<>(SearchCustomer.this, android.R.layout.simple_spinner_item, municipalityList);
                  municipalityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                  spnReceiverMunicipality.setAdapter(municipalityAdapter);
              }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

    }

    /**
     * The button stays disabled until an error re-enables it or a quote reply hides it. For a new
     * transfer it resolves the bank and branch ids and starts three separate list requests:
     * gender, relation and state. The quote is requested right away without waiting for them, so
     * the replies can arrive in any order. In repeat mode only the quote is requested.
     */
    private void checkServiceCharge() {
        checkServiceBtn.setEnabled(false);
        if (position_on_list == -1) {

            try {
                // Resolves the selected bank and branch names to ids with the same offset-by-one
                // pairing. checkCondition has already rejected placeholder selections for a new
                // bank transfer.
                if (strch.equals("B")) {
                    tvReceiverAccountInfoHi.setVisibility(View.VISIBLE);
                    receiverAccountNumEt.setVisibility(View.VISIBLE);
                    for (int i = 0; i < id4.size(); i++) {
                        if (bank_name.get(i + 1).equals(bankNameSpinner.getSelectedItem())) {
                            bankId = id4.get(i);
                        }
                    }
                    for (int i = 0; i < id5.size(); i++) {
                        if (branch_name.get(i + 1).equals(branchNameSpinner.getSelectedItem())) {
                            branchId = id5.get(i);
                        }
                    }
                }
            } catch (Exception e) {
            }

            // The gender list is rebuilt from scratch with only its placeholder before the
            // request, so the pairing with id1 starts over.
            gender = new ArrayList<>();
            id1 = new ArrayList<>();
            gender.clear();
            gender.add("SELECT GENDER");

            JSONObject jsonObject0 = new JSONObject();
            try {
                jsonObject0.put("TypeCode", "WSST-GDRV1");
                jsonObject0.put("ReferenceValue", "");

            } catch (JSONException e) {
            }

            volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, jsonObject0, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
                @Override
                public void onDataLoaded(String stringObject) {
                    try {
                        String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                        if (responseData != null) {
                            JSONObject dataObject = new JSONObject(responseData);
                            JSONObject dataArrayObject = dataObject.getJSONObject("data");
                            JSONObject responseObject = dataArrayObject.getJSONObject("Response");

                            // A non-Success message shows an alert dialog here, while the other
                            // list loads use toasts. The list is still parsed either way.
                            if (!responseObject.getString("Message").equals("Success")) {
                                CommonCodes.showMessageAlertDialog(SearchCustomer.this, responseObject.getString("Message"));
                            }
                                String dataList = dataArrayObject.getString("DataList");
                                JSONObject jsonObject1 = new JSONObject(dataList);
                                JSONArray innerArray = jsonObject1.getJSONArray("Data");
                                for (int i = 0; i < innerArray.length(); i++) {
                                    JSONObject jsonObj = innerArray.getJSONObject(i);
                                    String gender_type = jsonObj.getString("Value");
                                    gender.add(gender_type);
                                    id1.add(jsonObj.getString("Id"));
                                }

                                adapter2 = new ArrayAdapter<>(SearchCustomer.this, android.R.layout.simple_spinner_item, gender);
                                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                genSpinner.setAdapter(adapter2);
                            }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Of the three list requests, only the gender error also shows the generic
                    // error toast.
                    checkServiceBtn.setEnabled(true);
                    CommonCodes.showErrorToastMessage(SearchCustomer.this);
                }
            });

            relation = new ArrayList<>();
            id2 = new ArrayList<>();
            relation.clear();
            relation.add("SELECT RELATION");

            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("TypeCode", "WSST-RELV1");
                jsonObject1.put("ReferenceValue", "");


            } catch (JSONException e) {
            }

            volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, jsonObject1, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
                @Override
                public void onDataLoaded(String stringObject) {
                    try {
                        String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                        if (responseData != null) {
                            JSONObject dataObject = new JSONObject(responseData);
                            JSONObject dataArrayObject = dataObject.getJSONObject("data");
                            JSONObject responseObject = dataArrayObject.getJSONObject("Response");

                            if (!responseObject.getString("Message").equals("Success")) {
                                showToast(responseObject.getString("Message"));
                            }
                                String dataList = dataArrayObject.getString("DataList");
                                JSONObject jsonObject1 = new JSONObject(dataList);
                                JSONArray innerArray = jsonObject1.getJSONArray("Data");

                                for (int i = 0; i < innerArray.length(); i++) {
                                    JSONObject jsonObj = innerArray.getJSONObject(i);
                                    String rel = jsonObj.getString("Value");
                                    id2.add(jsonObj.getString("Id"));
                                    relation.add(rel);
                                }

                                adapter3 = new ArrayAdapter<>(SearchCustomer.this, android.R.layout.simple_spinner_item, relation);
                                adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                relSpinner.setAdapter(adapter3);
                            }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    checkServiceBtn.setEnabled(true);
                }
            });

            /* State API Call*/
            stateList = new ArrayList<>();
            // The state list is requested for a fixed country reference value. Its adapter is set
            // even when decryption returns null, which leaves only the placeholder.
            stateIdList = new ArrayList<>();
            stateList.clear();
            stateList.add("SELECT STATE");

            JSONObject stateRequestObject = new JSONObject();
            try {
                stateRequestObject.put("TypeCode", "WSST-STTV1");
                stateRequestObject.put("ReferenceValue", "NPL");
            }catch (JSONException e){
            }

            volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, stateRequestObject, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
                @Override
                public void onDataLoaded(String stringObject) throws Exception {
                    String responseData = CommonCodes.decryptResponseData(stringObject,SearchCustomer.this);
                    if(responseData != null){
                        JSONObject dataObject = new JSONObject(responseData);
                        JSONObject dataArrayObject = dataObject.getJSONObject("data");
                        JSONObject responseObject = dataArrayObject.getJSONObject("Response");

                        if (!responseObject.getString("Message").equals("Success")) {
                           showToast(responseObject.getString("Message"));
                        }

                        String dataList = dataArrayObject.getString("DataList");
                        JSONObject jsonObject1 = new JSONObject(dataList);
                        JSONArray innerArray = jsonObject1.getJSONArray("Data");

                        for (int i = 0; i < innerArray.length(); i++) {
                            JSONObject jsonObj = innerArray.getJSONObject(i);
                            String stateName = jsonObj.getString("Value");
                            stateIdList.add(jsonObj.getString("Id"));
                            stateList.add(stateName);
                        }
                    }

                    stateAdapter = new ArrayAdapter<>(SearchCustomer.this, android.R.layout.simple_spinner_item, stateList);
                    stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnReceiverState.setAdapter(stateAdapter);
                }

                @Override
                public void onError(VolleyError error) {
                    checkServiceBtn.setEnabled(true);
                }
            });

        }

        // Runs for both new and repeat transfers, right after the list requests have been queued.
        checkServiceCash(false);

    }

    /**
     * Uses the same pattern as the municipality load, keyed by a state id. The adapter is set even
     * when decryption returns null, which leaves a list with only the placeholder. Any exception
     * is swallowed.
     */
    private void fetchReceiverDistrict(String id){
       districtList = new ArrayList<>();
       districtIdList = new ArrayList<>();
       districtList.clear();
       districtList.add("SELECT DISTRICT");

       JSONObject jsonObject = new JSONObject();
       try {
           jsonObject.put("TypeCode", "WSST-DISV1");
           jsonObject.put("ReferenceValue", id);

       }catch (JSONException e){
       }

       volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, jsonObject, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
           @Override
           public void onDataLoaded(String stringObject) {
               try {
                String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                if(responseData != null){
                    JSONObject dataObject = new JSONObject(responseData);
                    JSONObject dataArrayObject = dataObject.getJSONObject("data");
                    JSONObject responseObject = dataArrayObject.getJSONObject("Response");

                    if (!responseObject.getString("Message").equals("Success")) {
                        showToast(responseObject.getString("Message"));
                    }
                    String dataList = dataArrayObject.getString("DataList");
                    JSONObject jsonObject1 = new JSONObject(dataList);
                    JSONArray innerArray = jsonObject1.getJSONArray("Data");

                    for (int i = 0; i < innerArray.length(); i++) {
                        JSONObject jsonObj = innerArray.getJSONObject(i);
                        String dist_name = jsonObj.getString("Value");
                        districtIdList.add(jsonObj.getString("Id"));
                        districtList.add(dist_name);
                    }
                }

                districtAdapter = new ArrayAdapter<>(SearchCustomer.this, android.R.layout.simple_spinner_item, districtList);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnReceiverDistrict.setAdapter(districtAdapter);
               } catch (Exception e) {
               }

           }

           @Override
           public void onError(VolleyError error) {

           }
       });
    }


    /**
     * Cash mode hides the bank inputs, sets the title and sets strch to "C". No network call is
     * needed.
     */
    private void sendMoneyByCashPayments() {
        checkServicesChargeLl.setVisibility(View.VISIBLE);
        bankNameSpinner.setVisibility(View.GONE);
        branchNameSpinner.setVisibility(View.GONE);
        receiverAccountNumEt.setVisibility(View.GONE);
        paymentTypeTitleTxt.setText(R.string.send_money_cashpayout);
        strch = "C";
        // Cash payout has no bank. bankId is null here, and checkServiceCash and the save calls
        // send "" for bank fields in this mode.
        bankId = null;
    }

    /**
     * Bank mode creates the bank and branch lists with their placeholders, then loads the banks.
     * Once the bank adapter is set, branches are loaded for the current selection; in repeat mode
     * that is transactionModel's bank id.
     */
    private void sendMoneyByBank() {
        checkServicesChargeLl.setVisibility(View.VISIBLE);
        bankNameSpinner.setVisibility(View.VISIBLE);
        paymentTypeTitleTxt.setText(R.string.send_money_to_bank_account_txt);
        strch = "B";
        bank_name = new ArrayList<>();
        id4 = new ArrayList<>();
        branch_name = new ArrayList<>();
        id5 = new ArrayList<>();

        bank_name.add("SELECT BANK");
        branch_name.add("SELECT BRANCH NAME");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TypeCode", "WSST-BKLV1");
            jsonObject.put("ReferenceValue", "NPL");

        } catch (JSONException e) {
        }

        volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, jsonObject, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) {
                try {
                    String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                    if (responseData != null) {
                        JSONObject dataObject = new JSONObject(responseData);
                        JSONObject dataArrayObject = dataObject.getJSONObject("data");

                        JSONObject responseObject = dataArrayObject.getJSONObject("Response");
                        if (!responseObject.getString("Message").equals("Success")) {
                            CommonCodes.showMessageAlertDialog(SearchCustomer.this, responseObject.getString("Message"));
                        }

                        String dataList = dataArrayObject.getString("DataList");
                        JSONObject jsonObject1 = new JSONObject(dataList);
                        JSONArray innerArray = jsonObject1.getJSONArray("Data");

                        for (int i = 0; i < innerArray.length(); i++) {
                            JSONObject jsonObj = innerArray.getJSONObject(i);
                            String bank_names = jsonObj.getString("Value");
                            // Bank ids are read as integers here, while the other static lists
                            // store their ids as strings.
                            bank_name.add(bank_names);
                            id4.add(jsonObj.getInt("Id"));

                        }

                    }
                    adapter = new ArrayAdapter<>(SearchCustomer.this, android.R.layout.simple_spinner_item, bank_name);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bankNameSpinner.setAdapter(adapter);
                    // Branches load right after the banks arrive. The spinner's selection listener
                    // reloads them whenever the bank changes.
                    addDataToBranch(bank_name, id4);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(VolleyError error) {
                CommonCodes.showErrorToastMessage(SearchCustomer.this);
            }
        });

    }

    /**
     * Shows the outcome in the shared dialog, and touching outside does not close it. Code "0"
     * leads to the enquiry and then ViewHistory. Any other code marks the saved record Failed and
     * returns to the wallet balance screen.
     */
    private void showstatus(String code, String date) {
        dialog.setContentView(R.layout.transaction_status);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        if (code.equals("0")) {
            dialog.findViewById(R.id.success_img).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.fail_img).setVisibility(View.GONE);
            TextView textView = dialog.findViewById(R.id.text_status);
            textView.setText(R.string.transaction_successful_txt);

            dialog.findViewById(R.id.ok).setOnClickListener(view -> {
                transactionEnquiry(SearchCustomer.this, date, false);
                dialog.dismiss();
            });

        } else {
            dialog.findViewById(R.id.success_img).setVisibility(View.GONE);
            dialog.findViewById(R.id.fail_img).setVisibility(View.VISIBLE);
            TextView textView = dialog.findViewById(R.id.text_status);
            textView.setText(R.string.transaction_failed_txt);

            dialog.findViewById(R.id.ok).setOnClickListener(view -> {
                updateHistoryHere();
                dialog.dismiss();
                startActivity(new Intent(SearchCustomer.this, WalletBalanceActivity.class));
                finish();
            });

        }
    }

    /**
     * Marks the transfer Failed by adding calc_by to the existing send_data_api and posting it
     * again to the save endpoint. The reply is only logged.
     */
    private void updateHistoryHere() {
        try {
            if (send_data_api != null)
                send_data_api.put("calc_by", "Failed");

            volleyRequests.makePostRequestWithNewServerToken(ApiUrls.SAVE_DATA_INTO_DB, send_data_api, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
                @Override
                public void onDataLoaded(String stringObject) {
                    String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                    if (responseData != null) {
                        Log.e(TAG, "updateHistoryHere:12121212:   " + responseData);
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

    /**
     * Checks, in this order: an amount is present, it is not above the wallet balance, not above
     * 50000, not below 1000, and for a new bank transfer a bank and a branch are chosen. Example:
     * with a balance of 30000, 40000 fails the balance check before the 50000 limit, and 800 fails
     * the minimum. Any exception, such as text that is not a number or a wallet balance not yet
     * loaded, returns false without a message.
     */
    private boolean checkCondition() {

        try {
            String remit = indianRupeesEt.getText().toString().trim();
            if (remit.length() == 0) {
                indianRupeesEt.setError("Enter amount");
                return false;
            }
            double reqAmount = Double.parseDouble(remit);
            if (reqAmount > Double.parseDouble(walletBalance)) {
                CommonCodes.showMessageAlertDialog(SearchCustomer.this,"Insufficient Wallet Balance");
                return false;
            }

            if (reqAmount > 50000) {
                indianRupeesEt.setError("Cannot exceed 50,000");
                return false;
            }

            if (reqAmount < 1000) {
                showToast("Amount can't be less than 1000");
                return false;
            }

            if (strch.equals("B") && position_on_list == -1) {
                if (bankNameSpinner.getSelectedItemPosition() == 0) {
                    showToast("Select Bank Name");
                    return false;
                }

                if (branchNameSpinner.getSelectedItemPosition() == 0) {
                    showToast("Select Branch Name");
                    return false;
                }

            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Looks up the transaction by transinq and opens ViewHistory when the message is Success or
     * success. viewOldHistory passes the created date of the history entry at position_on_list.
     * Repeat mode passes the position, the enquiry data and the sent body. A new transfer first
     * saves the final status, then opens ViewHistory as a fresh task with no extras. Any other
     * message is toasted, and errors are ignored.
     */
    @Override
    public void transactionEnquiry(final Activity activity, String date, final boolean viewOldHistory) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RefNo", transinq);

        } catch (Exception e) {
        }

        volleyRequests.makePostRequestWithNewServerToken(ApiUrls.TRANSACTION_INQUIRY, jsonObject, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) {
                try {
                    String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                    if (responseData != null) {
                        JSONObject txnResponse = new JSONObject(responseData);
                        Log.e(TAG, "onDataLoaded:1121212121212122 txnResponse:    " + txnResponse);
                        JSONObject data = txnResponse.getJSONObject("data");
                        JSONObject responseObject = data.getJSONObject("Response");

                        if (responseObject.getString("Message").equals("Success") ||
                                responseObject.getString("Message").equals("success")) {

                            String responseBackendData = data.toString();
                            if (viewOldHistory) {
                                activity.startActivity(new Intent(activity, ViewHistory.class)
                                        .putExtra("jsonObject", responseBackendData)
                                        .putExtra("orderId", transinq)
                                        .putExtra("date", HistoryAdapter.resultList.get(position_on_list).getCreated_date()));
                                activity.finish();
                            } else if (position_on_list != -1) {
                                activity.startActivity(new Intent(activity, ViewHistory.class)
                                        .putExtra("transactionModel", position_on_list)
                                        .putExtra("jsonObject", responseBackendData)
                                        .putExtra("sendApiData", String.valueOf(send_data_api))
                                        .putExtra("orderId", transinq)
                                        .putExtra("date", transactionModel.getCreated_date()));
                                activity.finish();
                            } else {
                                // Starts the status save before leaving. Its reply is only logged.
                                getTransactionDetails(data);
                                Intent intent = new Intent(activity, ViewHistory.class);
                                // Clearing the task removes this screen and everything below it,
                                // so back from ViewHistory cannot return to the finished transfer.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        } else
                            showToast(responseObject.getString("Message"));
                    }
                } catch (Exception e) {
                }


            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Takes TransactionDetails out of the enquiry data and passes it to setData. If the key is
     * missing, nothing is saved.
     */
    private void getTransactionDetails(JSONObject object) {
        try {
            JSONObject jsonObjectDetails = object.getJSONObject("TransactionDetails");
            setData(jsonObjectDetails);
        } catch (JSONException e) {
        }
    }

    /**
     * Copies the enquiry's Status into calc_by and posts send_data_api again, so the saved record
     * carries the final status under the same reference.
     */
    private void setData(JSONObject object) {
        try {
            if (send_data_api != null) {
                send_data_api.put("calc_by", object.getString("Status"));
                volleyRequests.makePostRequestWithNewServerToken(ApiUrls.SAVE_DATA_INTO_DB, send_data_api, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
                    @Override
                    public void onDataLoaded(String stringObject) {
                        String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                        if (responseData != null) {
                            Log.e(TAG, "onDataLoaded:1121212121212122 saveData:     " + responseData);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }

                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an OTP through a separate VolleyRequests instance with no body. Code "0" starts the
     * 60-second resend countdown, replaces the progress dialog with the OTP dialog, locks the form
     * and scrolls. Any other outcome, including a null or unparsable reply, goes to
     * showSendOtpError.
     */
    private void sendOtpForTransaction() {
        VolleyRequests volleyRequest = new VolleyRequests(SearchCustomer.this);
        volleyRequest.makePostRequestWithHeader(ApiUrls.SEND_OTP_REMITTANCE, null, SearchCustomer.this);
        volleyRequest.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) {
                if (stringObject != null && !stringObject.isEmpty()) {
                    JSONObject jsonObject = CommonCodes.validateResponse(stringObject, SearchCustomer.this);
                    if (jsonObject != null) {
                        try {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONObject responseObject = dataObject.getJSONObject("Response");

                            // A top-level message is toasted whatever the code is.
                            if (jsonObject.has("message")) {
                                showToast(jsonObject.getString("message"));
                            }

                            if (responseObject.getString("Code").equals("0")) {
                                beginCountdown();
                                progressDialog.dismiss();
                                showVerifyOtpDialog();
                                disableFields();
                                scrollUp();
                            } else {
                                showSendOtpError();
                            }
                        } catch (Exception e) {
                            showSendOtpError();
                        }

                    } else {
                        showSendOtpError();
                    }
                } else {
                    showSendOtpError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                showSendOtpError();
            }
        });
    }

    /**
     * Offers the retry button while fewer than two retries have been made, and cancels the
     * transaction after that. Example: the first failure shows retry and a click sets the count to
     * 1; the second failure shows retry and a click sets 2; the third failure calls
     * cancelTransaction. Resending from the OTP dialog does not add to the count.
     */
    private void showSendOtpError() {
        if (numberOfRetries < 2) {
            progressDialog.dismiss();
            sendOtpBtn.setVisibility(View.GONE);
            errorRetryBtn.setVisibility(View.VISIBLE);
            errorRetryBtn.setEnabled(true);
            CommonCodes.showErrorToastMessage(SearchCustomer.this);
        } else
            cancelTransaction();

    }

    /**
     * Requests the service-charge quote. isRetry marks calls from the retry button or the resend
     * link. Those calls close the current dialog, show the progress dialog and send a new OTP on a
     * successful quote, and their errors go to showSendOtpError instead of re-enabling the check
     * button.
     */
    private void checkServiceCash(final boolean isRetry) {

        if (isRetry) {
            dialog.dismiss();
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // PayOutAgentId is the bank id in bank mode, taken from the saved record in repeat
            // mode, and empty for cash.
            if (strch.equals("B")) {
                if (position_on_list != -1) {
                    jsonObject.put("PayOutAgentId", transactionModel.getBank_id());
                } else {
                    jsonObject.put("PayOutAgentId", bankId);
                }
            } else {
                jsonObject.put("PayOutAgentId", "");
            }
            jsonObject.put("PayoutCountry", "NPL");
            jsonObject.put("RemitAmount", indianRupeesEt.getText());
            jsonObject.put("PaymentType", strch);

        } catch (JSONException e) {
        }

        volleyRequests.makePostRequestWithNewServerToken(ApiUrls.CHECK_SERVICE_CASH, jsonObject, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) {
                try {

                    String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                    if (responseData != null) {
                        JSONObject checkService = new JSONObject(responseData);

                        // These two steps run for any decrypted reply, before the message is
                        // checked. Once a quote reply arrives, the amount is locked and the check
                        // button is gone, even on a non-Success message.
                        checkServiceBtn.setVisibility(View.GONE);
                        indianRupeesEt.setEnabled(false);
                        JSONObject dataObject = checkService.getJSONObject("data");
                        JSONObject responseObject = dataObject.getJSONObject("Response");

                        if (!responseObject.getString("Message").equals("Success")) {
                            showToast(responseObject.getString("Message"));
                        } else {
                            receiverDetailsLl.setVisibility(View.VISIBLE);
                            genSpinner.setVisibility(View.VISIBLE);
                            relSpinner.setVisibility(View.VISIBLE);
                            spnReceiverState.setVisibility(View.VISIBLE);

                            // Each amount is cut, not rounded, to two decimals by splitting on the
                            // point. Example: "1234.5678" becomes "1234.56". A value with no point
                            // or with fewer than two decimals throws, and the catch skips the
                            // rest, leaving the receiver section visible with the earlier amounts.
                            String collectAmt = dataObject.getString("CollectAmount");
                            String afterComma = collectAmt.split("[.]")[1];
                            collectAmt = collectAmt.split("[.]")[0] + "." + afterComma.substring(0, 2);
                            String serviceCharge = dataObject.getString("ServiceCharge");
                            String serviceCharges = serviceCharge.split("[.]")[1];
                            serviceCharge = serviceCharge.split("[.]")[0] + "." + serviceCharges.substring(0, 2);
                            String payoutAmount = dataObject.getString("PayoutAmount");
                            String payoutAmounts = payoutAmount.split("[.]")[1];
                            payoutAmount = payoutAmount.split("[.]")[0] + "." + payoutAmounts.substring(0, 2);
                            collectAmtTxt.setText(collectAmt);
                            serviceChargeTxt.setText(serviceCharge);
                            nepaliRupeesTxt.setText(payoutAmount);

                            // Only retries chain into a new OTP. The first quote just shows the
                            // amounts.
                            if (isRetry)
                                sendOtpForTransaction();
                        }

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (isRetry) {
                    showSendOtpError();
                } else {
                    checkServiceBtn.setEnabled(true);
                    CommonCodes.showErrorToastMessage(SearchCustomer.this);
                }
            }
        });

    }

    /**
     * Counts down 60 seconds in 1-second ticks, showing mm:ss and keeping the resend link
     * disabled. On finish the link is re-enabled with the resend text. onTick and onFinish write
     * to reSendOtpTxt, which showVerifyOtpDialog assigns right after this call.
     */
    private void beginCountdown() {
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes minus whole hours, and seconds minus whole minutes. Example: 59000 ms
                // gives 0 and 59, shown as "00:59"; 60000 ms gives "01:00".
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                reSendOtpTxt.setText(hms);
                reSendOtpTxt.setEnabled(false);
            }

            public void onFinish() {
                reSendOtpTxt.setEnabled(true);
                reSendOtpTxt.setText(getResources().getString(R.string.resend_txt));
                reSendOtpTxt.setTextColor(ContextCompat.getColor(SearchCustomer.this, R.color.colorPrimary));
            }
        }.start();
    }

    /**
     * Builds a new OTP dialog that cannot be cancelled and stores it in the shared dialog field.
     * It binds the OTP input, verify button, resend link and progress views that verifyOtp and
     * showVerifyOtpError use. Resend asks for the quote with isRetry true, which dismisses this
     * dialog first.
     */
    private void showVerifyOtpDialog() {
        dialog = new Dialog(SearchCustomer.this);
        dialog.setContentView(R.layout.otpverify_dialogbox);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        enterOtpEt = dialog.findViewById(R.id.enter_otp);
        verifyOtpll =  dialog.findViewById(R.id.verifyOtplayout);
        reSendOtpTxt = dialog.findViewById(R.id.tv_resend);
        tvVerify = dialog.findViewById(R.id.verify_otp_txt);
        verifyProgress = dialog.findViewById(R.id.verify_progress);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back inside the dialog is passed to onBackButtonPress and always consumed, so
                // the dialog itself stays open.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (isFinishing()) {
                        return true;
                    }
                    onBackButtonPress();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The verify and resend handlers are wired here because their views exist only inside this
        // dialog.
        verifyOtpll.setOnClickListener(view -> verifyOtp());
        reSendOtpTxt.setOnClickListener(view -> {
            Utils.hideSoftKeyboard(SearchCustomer.this);
            checkServiceCash(true);
        });
        dialog.show();
    }

    /**
     * Ignores presses within a second of the previous one. During OTP verification it only warns.
     * After the transaction was submitted it asks for confirmation and cancels on Yes; before
     * that, it goes to the wallet balance screen.
     */
    private void onBackButtonPress() {
        if (isBackButtonActive) {
            isBackButtonActive = false;
            if (isTransactionInProcessing) {
                Toast.makeText(this, "Don't press back button...", Toast.LENGTH_SHORT).show();
            } else {
                if (isSendTransactionCompleted) {
                    if (!isFinishing() && !isCancelDialogOpenend) {
                        isCancelDialogOpenend = true;
                        new AlertDialog.Builder(this)
                                .setIcon(R.drawable.alert)
                                .setMessage("Are you sure you want to cancel your transaction?")
                                .setPositiveButton("Yes", (dialogInterface, which) -> {
                                    if (dialog != null)
                                        dialog.dismiss();
                                    dialogInterface.dismiss();
                                    cancelTransaction();
                                })
                                .setNegativeButton("No", (dialogInterface, which) -> {
                                    dialogInterface.dismiss();
                                    isCancelDialogOpenend = false;
                                })
                                .setCancelable(false)
                                .show();
                    }
                } else {
                    startActivity(new Intent(SearchCustomer.this, WalletBalanceActivity.class));
                    finish();
                }
            }
        }
        // The re-enable is posted on every press, including one that was ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackButtonActive = true;
            }
        }, 1000);
    }

    /**
     * Locks the verify button and shows progress first; showVerifyOtpError undoes these steps. An
     * empty OTP stops here. Otherwise the OTP is posted and the reply message picks the path:
     * "Invalid OTP" lets the user try again, "Transaction confirmed Successfully" records the
     * result and shows the status dialog, and any other message ends the flow.
     */
    private void verifyOtp() {
        isTransactionInProcessing = true;
        verifyOtpll.setEnabled(false);
        tvVerify.setVisibility(View.GONE);
        verifyProgress.setVisibility(View.VISIBLE);

        Utils.hideSoftKeyboard(SearchCustomer.this);
        String enterOtpStr = enterOtpEt.getText().toString().trim();

        if (enterOtpStr.equals("")) {
            enterOtpEt.setError("Enter Otp");
            showVerifyOtpError();
        } else {
            respWaitingProgressBtn.setVisibility(View.VISIBLE);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("OTP", enterOtpStr);
            } catch (JSONException e) {
            }

            volleyRequests.makePostRequestWithNewServerToken(ApiUrls.DEDUCT_WALLET_BALANCE, jsonObject, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
                @Override
                public void onDataLoaded(String stringObject) {
                    if (stringObject != null && !stringObject.isEmpty()) {
                        JSONObject jsonObject = CommonCodes.validateResponse(stringObject, SearchCustomer.this);
                        // A reply without a message is treated as an error, and verification is
                        // enabled again.
                        if (jsonObject != null && jsonObject.has("message")) {
                            try {
                                String message = jsonObject.getString("message");
                                if (message.equalsIgnoreCase("Invalid OTP")) {
                                    showToast(message);
                                    showVerifyOtpError();
                                    return;
                                }

                                if (message.equalsIgnoreCase("Transaction confirmed Successfully")) {
                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    // The outcome is under
                                    // data.ConfirmSendTransactionResponse.Response, not the
                                    // top-level Response used elsewhere.
                                    JSONObject txnResponse = dataObject.getJSONObject("ConfirmSendTransactionResponse");
                                    JSONObject responseObject = txnResponse.getJSONObject("Response");
                                    JSONObject updateRecordParams = new JSONObject();
                                    // Code "0" inside the confirmation means success. Either way,
                                    // a status is sent to UPDATE_RECORD_DATA and the code drives
                                    // showstatus.
                                    if (responseObject.getString("Code").equalsIgnoreCase("0")) {
                                        isTransactionInProcessing = false;
                                        respWaitingProgressBtn.setVisibility(View.GONE);
                                        updateRecordParams.put("status", "Transaction Successful");
                                    } else {
                                        isTransactionInProcessing = false;
                                        respWaitingProgressBtn.setVisibility(View.GONE);
                                        updateRecordParams.put("status", "Transaction Failed");
                                        CommonCodes.showMessageAlertDialog(SearchCustomer.this, "Transaction Failed");
                                    }

                                    // BANKNAME is the bank name last read from the spinner in
                                    // addDataToBranch.
                                    if (strch.equals("B"))
                                        updateRecordParams.put("bank_name", BANKNAME);
                                    else
                                        updateRecordParams.put("bank_name", "");

                                    Log.e(TAG, "onDataLoaded:11212121212121212:updateRecordParams:  " + updateRecordParams);
                                    volleyRequests.makePostRequestWithNewServerToken(ApiUrls.UPDATE_RECORD_DATA, updateRecordParams, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
                                        @Override
                                        public void onDataLoaded(String updateResponse) {
                                            // decrypts the wallet deduction response received above
                                            String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                                            if (responseData != null)
                                                Log.e(TAG, "onDataLoaded:11212121212121212: " + responseData);
                                        }

                                        @Override
                                        public void onError(VolleyError error) {
                                        }
                                    });
                                    // The timestamp is local time in yyyy-MM-dd HH:mm:ss and is
                                    // passed to showstatus.
                                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    showstatus(responseObject.getString("Code"), sdf.format(Calendar.getInstance().getTime()));
                                } else {
                                    // Controls are reset, the OTP dialog closes, and an Info alert
                                    // with the server message leads back to the wallet balance
                                    // screen.
                                    showVerifyOtpError();
                                    dialog.dismiss();
                                    new AlertDialog.Builder(SearchCustomer.this)
                                            .setTitle("Info")
                                            .setMessage(message)
                                            .setCancelable(false)
                                            .setPositiveButton("OK", (dialog, which) -> {
                                                dialog.dismiss();
                                                startActivity(new Intent(SearchCustomer.this, WalletBalanceActivity.class));
                                                finish();
                                            })
                                            .show();
                                }

                            } catch (Exception e) {
                            }
                        } else {
                            CommonCodes.showErrorToastMessage(SearchCustomer.this);
                            showVerifyOtpError();
                        }
                    } else {
                        CommonCodes.showErrorToastMessage(SearchCustomer.this);
                        showVerifyOtpError();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A request error also leaves for the wallet balance screen, without the
                    // status dialog.
                    showVerifyOtpError();
                    CommonCodes.showErrorToastMessage(SearchCustomer.this);
                    startActivity(new Intent(SearchCustomer.this, WalletBalanceActivity.class));
                    finish();
                }
            });
        }
    }

    /**
     * Restores the verify button, hides both progress views and clears the in-processing flag, so
     * back presses work again.
     */
    private void showVerifyOtpError() {
        verifyProgress.setVisibility(View.GONE);
        verifyOtpll.setEnabled(true);
        tvVerify.setVisibility(View.VISIBLE);
        respWaitingProgressBtn.setVisibility(View.GONE);
        isTransactionInProcessing = false;
    }

    /**
     * Loads the branches for one bank. In repeat mode the reference value is the saved bank id.
     * Otherwise the selected name is matched from index 1 on and its id is taken at i - 1, so with
     * "SELECT BANK" selected no reference value is set. The selected name is also kept in BANKNAME
     * for the later status update.
     */
    private void addDataToBranch(final ArrayList<String> bank_name, final ArrayList<Integer> finalId) {
        branchNameSpinner.setVisibility(View.VISIBLE);

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("TypeCode", "WSST-BBLV1");
            if (position_on_list != -1) {
                jsonObject1.put("ReferenceValue", transactionModel.getBank_id());
            } else {
                try {
                    BANKNAME = bankNameSpinner.getSelectedItem().toString();
                    for (int i = 1; i < bank_name.size(); i++) {
                        if (BANKNAME.equals(bank_name.get(i))) {
                            jsonObject1.put("ReferenceValue", finalId.get(i - 1));
                        }
                    }
                } catch (Exception e) {
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Branch ids are cleared before the request. Both branch lists are rebuilt from the
        // response when it arrives.
        id5.clear();

        volleyRequests.makePostRequestWithNewServerToken(ApiUrls.STATIC_DATA, jsonObject1, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) {
                try {
                    String responseData = CommonCodes.decryptResponseData(stringObject, SearchCustomer.this);
                    if (responseData != null) {
                        JSONObject dataObject = new JSONObject(responseData);
                        JSONObject dataArrayObject = dataObject.getJSONObject("data");
                        JSONObject responseObject = dataArrayObject.getJSONObject("Response");

                        if (!responseObject.getString("Message").equals("Success")) {
                            showToast(responseObject.getString("Message"));
                        }

                        String dataList = dataArrayObject.getString("DataList");
                        JSONObject jsonObject1 = new JSONObject(dataList);
                        JSONArray innerArray = jsonObject1.getJSONArray("Data");

                        // Clearing again here means each reply replaces the lists instead of
                        // appending to another reply's entries.
                        id5.clear();
                        branch_name.clear();
                        branch_name.add("SELECT BRANCH NAME");
                        for (int i = 0; i < innerArray.length(); i++) {
                            JSONObject jsonObj = innerArray.getJSONObject(i);
                            String bank_branch = jsonObj.getString("Value");
                            id5.add(jsonObj.getInt("Id"));

                            // In repeat mode only the branch whose id equals the saved branch id,
                            // with whitespace removed, is listed. The spinner is then locked, so
                            // the saved branch is the only choice.
                            if (position_on_list != -1) {
                                int branchId = Integer.parseInt(transactionModel.getBank_branch_id().replaceAll("\\s", ""));
                                if (jsonObj.getInt("Id") == branchId) {
                                    branch_name.add(bank_branch);
                                }
                            } else
                                branch_name.add(bank_branch);

                        }

                        adapter = new ArrayAdapter<>(SearchCustomer.this, android.R.layout.simple_spinner_item, branch_name);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        branchNameSpinner.setAdapter(adapter);

                        if (position_on_list != -1)
                            branchNameSpinner.setEnabled(false);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Stops the countdown so it no longer writes to the dialog's views. Dismisses the dialog so
     * its window is not leaked when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();

        if (dialog != null)
            dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Locks every receiver input once the OTP has been sent, so the submitted details cannot be
     * edited during verification.
     */
    private void disableFields() {
        sendOtpBtn.setEnabled(false);
        receiverNameEt.setEnabled(false);
        receiverMobEt.setEnabled(false);
        receiverAddrEt.setEnabled(false);
        receiverAccountNumEt.setEnabled(false);
        genSpinner.setEnabled(false);
        relSpinner.setEnabled(false);
        spnReceiverState.setEnabled(false);
        spnReceiverDistrict.setEnabled(false);
        spnReceiverMunicipality.setEnabled(false);
    }

    /**
     * Scrolls to the bottom of the form, where the OTP step continues.
     */
    public void scrollUp() {
        nestedScrollView.fullScroll(View.FOCUS_DOWN);

        // The posted repeat runs after the current callback, once views changed in it have been
        // laid out.
        nestedScrollView.postDelayed(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN), 0);
    }

    private void showToast(String message) {
        Toast.makeText(SearchCustomer.this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * First step of sending: creates the reference, fills send_data_api and saves it. Only the
     * exact reply "Record Updated Successfully." continues to saveDataToThirdParty; every other
     * outcome hides the progress dialog and re-enables the send button. Repeat mode takes
     * occupation, gender, fund, relationship and bank details from the saved record, while a new
     * transfer uses intent extras and the resolved ids.
     */
    private void saveUserData() {
        progressDialog.show();
        sendOtpBtn.setEnabled(false);
        Random r1 = new Random();
        // A random number from 10000 to 99999 follows the millisecond clock. Example: a clock of
        // 123456 and a random 54321 give the reference "NP12345654321".
        long value1 = (long) (10000 + (90000) * r1.nextFloat());
        long value = System.currentTimeMillis();
        transinq = "NP" + value + value1;

        try {
            send_data_api.put("agent_txn_ref_id", transinq);
            send_data_api.put("sender_name", getIntent().getStringExtra("SenderName"));
            send_data_api.put("sender_mobile_number", getIntent().getStringExtra("senderMobNumber"));

            if (position_on_list != -1)
                send_data_api.put("occupation", transactionModel.getOccupation());
            else
                send_data_api.put("occupation", getIntent().getStringExtra("Occupation"));

            send_data_api.put("receiver_name", receiverNameEt.getText());
            send_data_api.put("receiver_address", receiverAddrEt.getText());

            if (position_on_list != -1)
                send_data_api.put("receiver_gender", transactionModel.getReceiver_gender());
            else
                send_data_api.put("receiver_gender", gen);

            send_data_api.put("receiver_mobile_number", receiverMobEt.getText().toString());

            if (position_on_list != -1) {
                send_data_api.put("source_of_fund", transactionModel.getSource_of_fund());
            } else
                send_data_api.put("source_of_fund", getIntent().getStringExtra("Fund"));


            if (position_on_list != -1)
                send_data_api.put("relationship", transactionModel.getRelationship());
            else
                send_data_api.put("relationship", reln);


            send_data_api.put("payment_type", strch);
            send_data_api.put("receiver_state", state);
            send_data_api.put("receiver_district", district);
            send_data_api.put("receiver_municipality", municipality);
            send_data_api.put("receiver_country", "NPL");
            send_data_api.put("kyc_status", getIntent().getStringExtra("kyc_status"));
            send_data_api.put("aml_status", getIntent().getStringExtra("aml_status"));
            send_data_api.put("purpose_of_remittance","3801");

            if (strch.equals("B")) {
                if (position_on_list != -1) {
                    send_data_api.put("bank_id", transactionModel.getBank_id());
                    send_data_api.put("bank_branch_id", transactionModel.getBank_branch_id());
                    send_data_api.put("bank_account_number", transactionModel.getBank_account_number());
                } else {
                    if (transactionModel == null) {
                        send_data_api.put("bank_id", bankId);
                        send_data_api.put("bank_branch_id", branchId);
                        send_data_api.put("bank_account_number", receiverAccountNum);
                    } else {
                        send_data_api.put("bank_id", bankId);
                        send_data_api.put("bank_branch_id", branchId);
                        send_data_api.put("bank_account_number", receiverAccountNum);
                    }
                }
            } else {
                send_data_api.put("bank_id", "");
                send_data_api.put("bank_branch_id", "");
                send_data_api.put("bank_account_number", "");
            }

        } catch (JSONException e) {
        }

        // Sent through VolleyRequestNew, and the reply is parsed directly as JSON here rather than
        // through decryptResponseData like the other replies.
        VolleyRequestNew.getInstance(SearchCustomer.this).makeRawRequestForStringResponse(ApiUrls.SAVE_DATA_INTO_DB, send_data_api, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("message")) {
                    if (jsonObject.getString("message").equals("Record Updated Successfully.")) {
                        saveDataToThirdParty();
                    } else {
                        progressDialog.dismiss();
                        sendOtpBtn.setEnabled(true);
                        CommonCodes.showMessageAlertDialog(SearchCustomer.this, jsonObject.getString("message"));
                    }
                } else {
                    progressDialog.dismiss();
                    sendOtpBtn.setEnabled(true);
                    CommonCodes.showShortToastMessage(SearchCustomer.this,"Try again!!");
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                sendOtpBtn.setEnabled(true);
                CommonCodes.showErrorToastMessage(SearchCustomer.this);
            }

            @Override
            public void noInternet() {
                progressDialog.dismiss();
                sendOtpBtn.setEnabled(true);
                CommonCodes.showNoInternetToastMessage(SearchCustomer.this);
            }
        });
    }

    /**
     * Submits the same details, under different key names, to SEND_TRANSACTION. On Success it
     * marks the transaction as submitted and requests the OTP, and the progress dialog stays open
     * until that step closes it. Other replies hide the progress dialog and re-enable sending.
     */
    private void saveDataToThirdParty() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AgentTxnRefId", transinq);
            jsonObject.put("SendeName", getIntent().getStringExtra("SenderName"));
            jsonObject.put("SenderMobileNo", getIntent().getStringExtra("senderMobNumber"));

            if (position_on_list != -1)
                jsonObject.put("Occupation", transactionModel.getOccupation());
            else
                jsonObject.put("Occupation", getIntent().getStringExtra("Occupation"));

            jsonObject.put("ReceiverName", receiverNameEt.getText().toString());
            jsonObject.put("ReceiverAddress", receiverAddrEt.getText().toString());

            if (position_on_list != -1)
                jsonObject.put("ReceiverGender", transactionModel.getReceiver_gender());
            else
                jsonObject.put("ReceiverGender", gen);

            jsonObject.put("ReceiverMobileNo", receiverMobEt.getText().toString());

            if (position_on_list != -1)
                jsonObject.put("SourceOfFund", transactionModel.getSource_of_fund());
            else
                jsonObject.put("SourceOfFund", getIntent().getStringExtra("Fund"));


            if (position_on_list != -1)
                jsonObject.put("Relationship", transactionModel.getRelationship());
            else
                jsonObject.put("Relationship", reln);


            jsonObject.put("PaymentType", strch);
            jsonObject.put("Bene_StateID", state);
            jsonObject.put("Bene_DistrictID", district);
            jsonObject.put("Bene_MunicipalityID", municipality);

            if (strch.equals("B")) {
                if (position_on_list != -1) {
                    jsonObject.put("BankId", transactionModel.getBank_id());
                    jsonObject.put("BankBranchId", transactionModel.getBank_branch_id());
                    jsonObject.put("BankAccountNumber", transactionModel.getBank_account_number());
                } else {
                    jsonObject.put("BankId", bankId);
                    jsonObject.put("BankBranchId", branchId);
                    jsonObject.put("BankAccountNumber", receiverAccountNum);
                }
            } else {
                jsonObject.put("BankId", "");
                jsonObject.put("BankBranchId", "");
                jsonObject.put("BankAccountNumber", "");
            }
        } catch (JSONException e) {
        }

        // The reply goes through CommonCodes.validateResponse and must carry both message and
        // data; otherwise showError runs.
        volleyRequests.makePostRequestWithNewServerToken(ApiUrls.SEND_TRANSACTION, jsonObject, SearchCustomer.this, new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) throws Exception {
                if (stringObject != null && !stringObject.isEmpty()) {
                    JSONObject jsonObject1 = CommonCodes.validateResponse(stringObject, SearchCustomer.this);
                    if (jsonObject1 != null && jsonObject1.has("message") && jsonObject1.has("data")) {
                        JSONObject dataObject = jsonObject1.getJSONObject("data");
                        JSONObject responseObject = dataObject.getJSONObject("Response");
                        if (!responseObject.getString("Message").equalsIgnoreCase("Success")) {
                            progressDialog.dismiss();
                            sendOtpBtn.setEnabled(true);
                            CommonCodes.showMessageAlertDialog(SearchCustomer.this, responseObject.getString("Message"));
                        } else {
                            // Set before the OTP request, so from here on back presses ask to
                            // cancel the submitted transaction.
                            isSendTransactionCompleted = true;
                            sendOtpForTransaction();
                        }
                    } else
                        showError();
                } else
                    showError();
            }

            @Override
            public void onError(VolleyError error) {
                showError();
            }
        });
    }

    /**
     * Shared failure handling for the submission step: hides the progress dialog and lets the user
     * press send again.
     */
    private void showError() {
        progressDialog.dismiss();
        sendOtpBtn.setEnabled(true);
        CommonCodes.showErrorToastMessage(SearchCustomer.this);
    }

    /**
     * Marks the transfer identified by money_transfer_id as Cancel and finishes once a valid reply
     * arrives. A null validated reply, an error or no connection opens a retry dialog. Retrying
     * calls this method again, so the screen stays until a cancel succeeds.
     */
    private void cancelTransaction() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("money_transfer_id", String.valueOf(moneyTransferId));
        params.put("transaction_status", "Cancel");
        VolleyRequestNew.getInstance(SearchCustomer.this).makePostRequestWithHeaders(ApiUrls.CANCEL_TRANSACTION, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                progressDialog.dismiss();
                JSONObject jsonObject = CommonCodes.validateResponse(response, SearchCustomer.this);
                if (jsonObject == null) {
                    cancelTransactionError();
                    return;
                }
                if (jsonObject.has("message"))
                    CommonCodes.showShortToastMessage(SearchCustomer.this, jsonObject.getString("message"));
                finish();
            }

            @Override
            public void onError(String error) {
                CommonCodes.showErrorToastMessage(SearchCustomer.this);
                cancelTransactionError();
            }

            @Override
            public void noInternet() {
                CommonCodes.showNoInternetToastMessage(SearchCustomer.this);
                cancelTransactionError();
            }
        });
    }

    /**
     * The alert has only a Retry button and cannot be dismissed, so its only way out is another
     * cancel attempt.
     */
    public void cancelTransactionError() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.alert)
                .setMessage("Something Went Wrong!!! Please Retry...")
                .setPositiveButton("Retry", (dialog, id) -> cancelTransaction())
                .setCancelable(false)
                .show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }

}
