/*
 * Lets the user look up a Nepal Electricity bill and pay it either from the wallet or by card.
 * onCreate inflates the binding and calls init, which sets up the views from the product list
 * passed in the intent, loads office codes into the spinner and wires the buttons. Get Bill checks
 * the office, SC number and customer ID, then fetches the bill. A successful response is kept in
 * electricityBillModel, and every later step reads its amounts, session id and reference from
 * there. The wallet path confirms and creates an order through the inherited
 * createOrderForEPayRecharge, then posts the recharge and opens RechargeStatus. The card path
 * shows a fee summary and hands its parameters to the inherited createCyberSourceOrder.
 */
package com.miretia.solution.activities.Recharge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.miretia.solution.CommonCode.CommonApiCalls;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.ElectricityBillModel;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.MyToolbar;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.RechargeProceedHelper;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activity.recharge.RechargeActivity;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;
import com.miretia.solution.databinding.ActivityRechargeElectricityBinding;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeElectricity extends RechargeActivity {
    /**
     * View binding for the screen, assigned in onCreate before init runs, so every method that
     * touches binder depends on onCreate having completed first.
     */
    private ActivityRechargeElectricityBinding binder;
    private String session_id, transaction_id;
    /**
     * First product from the intent's product list; it stays null when that list is empty, which
     * switches the screen to the coming-soon layout. Both payment paths read its image, and
     * PlaceOrder also reads its id.
     */
    private NewProdMod newProdMod;
    private ProgressDialog progressDialog;
    private BillModel billModel;
    /**
     * Parsed bill from getBill and null until a lookup succeeds; the proceed and card handlers,
     * openOrderDialog and PlaceOrder all read it, so a successful getBill must come first.
     */
    private ElectricityBillModel electricityBillModel;
    /**
     * Wallet balance text read from preferences once in initElements; the proceed handler parses
     * it as a float to compare against the bill.
     */
    private String walBal = "";
    /**
     * Office list kept in the same order as the spinner entries built in getNeaCode, so spinner
     * position i maps to element i; it is replaced only when the office-code load succeeds.
     */
    private List<NeaCodesModel> neaCodesModelList = new ArrayList<>();
    /**
     * Currently selected office, or null when nothing is selected; Get Bill refuses to continue
     * while it is null, and every bill and order request reads its office_code.
     */
    private NeaCodesModel neaCodesModel = null;
    private String order_id = "";
    /**
     * NEA service charge as text, filled after a successful bill lookup and sent as service_charge
     * with the card order.
     */
    private String neaServiceCharge = "";
    /**
     * Amount sent in the order and recharge requests, set just before each payment path from
     * either the wallet or the card payable amount of the bill.
     */
    private String payableAmount;
    /**
     * KYC status from preferences; any value other than exactly "Approved" hides the wallet
     * proceed button in initElements.
     */
    private String kycStatus;
    /**
     * Chooses between two endpoint sets for office codes and bill lookup; it starts false and no
     * code here changes it, so the non-card URLs are used.
     */
    private boolean isCyberSource = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as content before init, because init and everything
        // after it reach views through binder.
        super.onCreate(savedInstanceState);
        binder = ActivityRechargeElectricityBinding.inflate(getLayoutInflater());
        setContentView(binder.getRoot());
        init();
    }

    private void init() {
        // initElements runs first because it creates progressDialog and newProdMod, which later
        // steps use; getNeaCode then starts the asynchronous office load, and the listeners
        // attached afterwards read neaCodesModelList, which stays empty until that load returns.
        initElements();
        getNeaCode();
        initListeners();
    }

    /**
     * Adds one row per bill period to llMultipalBillDetails. It inflates with attachToRoot false
     * and then calls addView explicitly; getBill calls it once per BillDetail entry, so the rows
     * accumulate. For example, a billamount of "1200.0" is shown as the rupee sign, a space, then
     * 1200.0.
     */
    private void billdetails(String duedate, String billamount, String payamount) {
        LayoutInflater inflater = LayoutInflater.from(RechargeElectricity.this);
        View mView2 = inflater.inflate(R.layout.multipal_bill_details_layout, binder.llMultipalBillDetails, false);
        TextView tv_duedate = mView2.findViewById(R.id.tv_multi_duedate);
        TextView tv_billmount = mView2.findViewById(R.id.tv_multi_billamount);
        TextView tv_payamount = mView2.findViewById(R.id.tv_multi_payamount);
        tv_duedate.setText(duedate);
        tv_billmount.setText(MessageFormat.format("{0} {1}", getResources().getString(R.string.rupeeSign), billamount));
        tv_payamount.setText(MessageFormat.format("{0} {1}", getResources().getString(R.string.rupeeSign), payamount));
        binder.llMultipalBillDetails.addView(mView2);
    }

    private void initElements() {
        MyToolbar toolbar = new MyToolbar(RechargeElectricity.this, findViewById(R.id.toolbar), "Electricity Recharge");
        binder.surcharge.setText("0.0");
        kycStatus = SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS, this);
        // The comparison is exact and case-sensitive, so any other spelling or status hides the
        // proceed button.
        if (!kycStatus.equals("Approved")) {
            binder.proceedBtn.setVisibility(View.GONE);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // The launching intent must carry a NewProductsResponse under "newProdResponse"; only its
        // first product is used.
        NewProductsResponse newProductsResponse = (NewProductsResponse) getIntent().getSerializableExtra("newProdResponse");
        if (newProductsResponse.products.size() > 0) {
            newProdMod = newProductsResponse.products.get(0);
        }
        walBal = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, RechargeElectricity.this);
        // The amount field stays disabled because the payable amounts come from the bill response
        // rather than from user input.
        binder.amount.setEnabled(false);
        binder.webView.getSettings().setJavaScriptEnabled(true);
        binder.webView.setWebViewClient(new WebViewClient());
        // Without a product, the form and the spinner progress are hidden and the coming-soon
        // layout is shown; init still requests the office codes afterwards.
        if (newProdMod == null) {
            binder.comingSoonLay.setVisibility(View.VISIBLE);
            binder.form.setVisibility(View.GONE);
            binder.progress.setVisibility(View.GONE);
        } else {
            binder.comingSoonLay.setVisibility(View.GONE);
            binder.form.setVisibility(View.VISIBLE);
            // The maintenance check runs only when a product exists and the form is visible.
            CommonApiCalls.checkMaintainence(RechargeElectricity.this);
        }
    }

    private void getNeaCode() {
        binder.progress.setVisibility(View.VISIBLE);
        // Shows the spinner progress, GETs the office codes, decrypts the body with
        // CommonCodes.decryptResponseData and parses it as JSON.
        String url = isCyberSource ? ApiUrls.GET_NEA_CODES_CYBER_SOURCE : ApiUrls.GET_NEA_CODES_NEW;
        VolleyRequestNew.getInstance(this).makeGetRequestWithHeaders(url, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                binder.progress.setVisibility(View.GONE);
                if (response != null && !response.isEmpty()) {
                    String newResponse = CommonCodes.decryptResponseData(response, RechargeElectricity.this);
                    if (newResponse != null && !newResponse.isEmpty()) {
                        JSONObject rootObject = new JSONObject(newResponse);
                        // Two distinct server messages count as success. Any other message leaves
                        // the spinner empty, and Get Bill then shows the no-office toast.
                        if (rootObject.has("message") && (rootObject.getString("message").equals("Successful") || rootObject.getString("message").equals("Fetched Successfully."))) {
                            NeaCodesResponse neaCodesResponse = new Gson().fromJson(rootObject.toString(), NeaCodesResponse.class);
                            // The list is replaced before the adapter is set, so the selection
                            // callback that the new adapter triggers indexes the new data.
                            neaCodesModelList = neaCodesResponse.data;
                            List<String> spinnerList = new ArrayList<>();
                            for (NeaCodesModel neaCodesModel : neaCodesResponse.data) {
                                spinnerList.add(neaCodesModel.title);
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(RechargeElectricity.this, R.layout.spinner_layout, spinnerList);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Once the spinner has a non-empty adapter it selects position 0,
                            // which fires the listener from initListeners and fills neaCodesModel
                            // with the first office.
                            binder.spinner.setAdapter(dataAdapter);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Errors only hide the progress, leaving the previous list and spinner contents in
                // place.
                binder.progress.setVisibility(View.GONE);
            }

            @Override
            public void noInternet() {
                binder.progress.setVisibility(View.GONE);
            }
        });
    }

    private void initListeners() {
        binder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The guard covers selections made while the office load has failed or not yet
                // returned and the list is still empty.
                if (!neaCodesModelList.isEmpty()) {
                    neaCodesModel = neaCodesModelList.get(position);
                } else {
                    neaCodesModel = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                neaCodesModel = null;
            }
        });
        // Checks the office first, then the SC number, then the customer ID; the first failure
        // shows a toast or a field error and stops before any request is sent.
        binder.getBillBtn.setOnClickListener(view -> {
            if (neaCodesModelList.isEmpty() || neaCodesModel == null) {
                Toast.makeText(this, getString(R.string.no_office_selected), Toast.LENGTH_SHORT).show();
                return;
            }
            if (binder.scNoEditText.getText().toString().trim().isEmpty()) {
                binder.scNoEditText.setError(getString(R.string.field_required));
                return;
            }
            if (binder.customerIdEditText.getText().toString().trim().isEmpty()) {
                binder.customerIdEditText.setError(getString(R.string.field_required));
                return;
            }
            getBill();
        });
        binder.proceedBtn.setOnClickListener(view -> {
            // Compares the parsed wallet balance with walletPayableAmount. For example, a balance
            // of "500.00" against a payable 750 shows the insufficient-balance dialog, while a
            // balance of "1000" goes on to the maintenance check.
            if (Float.parseFloat(walBal) < electricityBillModel.getData().getWalletPayableAmount()) {
                new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.insufficient_balance)).setPositiveButton(getResources().getString(R.string.dialog_ok), null).create().show();
            } else {
                isUnderMaintenance();
            }
        });
        binder.cyberSourceBtn.setOnClickListener(view -> {
            // Both buttons are disabled before the dialog opens so that a second tap cannot start
            // another payment; the card amount is used for this path.
            binder.proceedBtn.setEnabled(false);
            binder.cyberSourceBtn.setEnabled(false);
            payableAmount = String.valueOf(electricityBillModel.getData().getCyberSourcePayableAmount());
            openOrderDialog();
        });
    }

    private void isUnderMaintenance() {
        // Server feature flags decide the wallet path: "pay_from_npr_wallet" equal to "1" allows
        // it, and any other value shows the maintenance message. A missing key throws a
        // JSONException, which is rethrown unchecked.
        CommonCodes.checkFeatureMaintenance(this, jsonObject -> {
            try {
                if (jsonObject.getString("pay_from_npr_wallet").equals("1")) {
                    binder.proceedBtn.setEnabled(false);
                    binder.cyberSourceBtn.setEnabled(false);
                    // payableAmount is set before confirmation so that PlaceOrder and
                    // proceedElectricityRecharge send the same value.
                    payableAmount = String.valueOf(electricityBillModel.getData().getWalletPayableAmount());
                    RechargeProceedHelper.proceed(RechargeElectricity.this, "Nepal Electricity", "Scno : " + binder.scNoEditText.getText().toString().trim(), payableAmount, newProdMod.image, () -> {
                        // Re-enabled only after the user confirms; the base progress dialog that
                        // PlaceOrder shows blocks input until the order finishes or fails.
                        binder.proceedBtn.setEnabled(true);
                        PlaceOrder();
                    });
                } else {
                    CommonCodes.showMessageAlertDialog(RechargeElectricity.this, getResources().getString(R.string.datapack_maintencance_message));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }


    private void openOrderDialog() {
        // Builds the card payment summary; the full breakdown text is toggled by comparing the
        // button label with the view_more string.
        View dialogView2 = getLayoutInflater().inflate(R.layout.cybersource_order_detail_card, null);
        TextView tvFullTxt = dialogView2.findViewById(R.id.fullText);
        TextView tvPayableAmount = dialogView2.findViewById(R.id.payableAmount);
        MaterialButton viewDetailsBtn = dialogView2.findViewById(R.id.viewMore);
        // The bill amount, processing fee and total are shown exactly as the response gives them;
        // nothing is computed here.
        tvFullTxt.setText("Bill Amount NRS => " + electricityBillModel.getData().getWalletPayableAmount() + "\nProcessing Fee => " + electricityBillModel.getData().getCyberSourceCharge());
        tvPayableAmount.setText("Total Pay => " + electricityBillModel.getData().getCyberSourcePayableAmount());

        viewDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewDetailsBtn.getText().toString().equals(getResources().getString(R.string.view_more))) {
                    viewDetailsBtn.setText("Hide Details");
                    tvFullTxt.setVisibility(View.VISIBLE);
                } else {
                    viewDetailsBtn.setText(getResources().getString(R.string.view_more));
                    tvFullTxt.setVisibility(View.GONE);
                }
            }
        });

        android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
        builder2.setTitle(getString(R.string.paymentDetails));
        // The dialog cannot be cancelled and has only a pay button, so the only way to close it is
        // to pay.
        builder2.setCancelable(false);
        builder2.setView(dialogView2);
        builder2.setPositiveButton(getString(R.string.pay), (di, i) -> {
            Map<String, String> params = new HashMap<>();
            params.put("type", "Electricity");
            params.put("product_name", "Nepal Electricity");
            params.put("amount", payableAmount);
            params.put("customer_id", binder.customerIdEditText.getText().toString().trim());
            params.put("office_code", neaCodesModel.office_code);
            params.put("scno", binder.scNoEditText.getText().toString().trim());
            params.put("service_charge", neaServiceCharge);
            params.put("nea_processing_fee", String.valueOf(electricityBillModel.getData().getCyberSourceCharge()));
            String sessionId = electricityBillModel.getData().getSessionId();
            String reference = electricityBillModel.getData().getReference();
            // Session and transaction ids are added only when both the session id and the
            // reference are non-empty.
            if (sessionId != null && !sessionId.isEmpty() && reference != null && !reference.isEmpty()) {
                params.put("session_id", sessionId);
                params.put("transaction_id", reference);
            }
            // The order is created by createCyberSourceOrder, which is inherited from
            // RechargeActivity, using the product image.
            createCyberSourceOrder(params, newProdMod.image);

        });
        builder2.show();
    }

    private void getBill() {
        progressDialog.show();
        // Builds the query from the trimmed customer ID and SC number plus the selected
        // office_code, then decrypts and parses the response.
        String url = isCyberSource ? ApiUrls.GET_CYBER_SOURCE_ELEECTRICITY_BILL : ApiUrls.GET_ELEECTRICITY_BILL;
        url += "?cus_id=" + binder.customerIdEditText.getText().toString().trim() + "&scno=" + binder.scNoEditText.getText().toString().trim() + "&office_code=" + neaCodesModel.office_code;
        VolleyRequestNew.getInstance(this).makeGetRequestWithHeaders(url, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                progressDialog.dismiss();
                if (response != null && !response.isEmpty()) {
                    String newResponse = CommonCodes.decryptResponseData(response, RechargeElectricity.this);
                    if (newResponse != null && !newResponse.isEmpty()) {
                        JSONObject rootObject = new JSONObject(newResponse);
                        if (rootObject.has("message")) {
                            // Success requires a top-level "message" key and data.Message equal to
                            // "Success". Another Message value shows the wrong-details toast, and
                            // a response without "message" only closes the progress dialog.
                            if (rootObject.getJSONObject("data").has("Message") && rootObject.getJSONObject("data").getString("Message").equals("Success")) {
                                electricityBillModel = new Gson().fromJson(rootObject.toString(), ElectricityBillModel.class);
                                // On success the form is hidden and the inputs are locked, so the
                                // office and ids cannot change between lookup and payment; the
                                // later requests re-read those same fields.
                                binder.form.setVisibility(View.GONE);
                                binder.getBillBtn.setVisibility(View.GONE);
                                binder.billLayout.setVisibility(View.VISIBLE);
                                binder.spinner.setEnabled(false);
                                binder.customerIdEditText.setEnabled(false);
                                binder.scNoEditText.setEnabled(false);
                                binder.tvName.setText(electricityBillModel.getData().getCustomerName());
                                binder.tvScno.setText(electricityBillModel.getData().getSCNo());
                                binder.tvCustomerid.setText(electricityBillModel.getData().getConsumerId());
                                // tvBillamount shows the wallet payable amount, while tvAmount
                                // shows the total due amount.
                                binder.tvBillamount.setText(MessageFormat.format("{0} {1}", getResources().getString(R.string.rupeeSign), electricityBillModel.getData().getWalletPayableAmount()));
                                binder.tvAmount.setText(MessageFormat.format("{0} {1}", getResources().getString(R.string.rupeeSign), electricityBillModel.getData().getTotalDueAmount()));
                                binder.tvNeaService.setText(MessageFormat.format("{0} {1}", getResources().getString(R.string.rupeeSign), electricityBillModel.getData().getNEAServiceCharge()));
                                StringBuilder du = new StringBuilder();
                                StringBuilder sta = new StringBuilder();
                                // du and sta collect each period's due label and status, each
                                // followed by a space; two periods A and B give "A B ".
                                for (int i = 0; i < electricityBillModel.getData().getBillDetail().size(); i++) {
                                    du.append(electricityBillModel.getData().getBillDetail().get(i).getDueBillOf()).append(" ");
                                    sta.append(electricityBillModel.getData().getBillDetail().get(i).getStatus()).append(" ");
                                    billdetails(electricityBillModel.getData().getBillDetail().get(i).getDueBillOf(), String.valueOf(electricityBillModel.getData().getBillDetail().get(i).getBillAmount()), String.valueOf(electricityBillModel.getData().getBillDetail().get(i).getPayableAmount()));
                                }
                                binder.tvDuedate.setText(du.toString());
                                binder.tvStatus.setText(sta.toString());
                                neaServiceCharge = String.valueOf(electricityBillModel.getData().getNEAServiceCharge());
                            } else {
                                Toast.makeText(RechargeElectricity.this, getString(R.string.entering_wrong_nea_details), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Uses the shared error helper, which hides progress, closes the dialog and shows
                // a generic toast.
                RechargeElectricity.this.onError();
            }

            @Override
            public void noInternet() {
                // With no connection the dialog closes without any message to the user.
                binder.progress.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Gson-mapped bill summary that uses the server's capitalised keys.
     */
    public static class BillModel implements Serializable {
        public String message;
        @SerializedName("TotalDueAmount")
        public String total_due_amount;
        @SerializedName("CustomerName")
        public String customer_name;
        @SerializedName("BillInfo")
        public String info;


        @Override
        public String toString() {
            return "{" +
                    "message='" + message + '\'' +
                    ", total_due_amount='" + total_due_amount + '\'' +
                    ", customer_name='" + customer_name + '\'' +
                    ", info='" + info + '\'' +
                    ", min_sum='" + total_due_amount + '\'' +
                    '}';
        }
    }

    /**
     * Gson target for the office-code response; only data is read.
     */
    public static class NeaCodesResponse {
        public List<NeaCodesModel> data;
    }

    /**
     * Office is mapped to title, which the spinner displays, and OfficeCodes is mapped to
     * office_code, which is sent in the bill and order requests.
     */
    public static class NeaCodesModel implements Serializable {
        @SerializedName("Office")
        public String title;
        @SerializedName("OfficeCodes")
        public String office_code;
    }

    /**
     * Requests the service charge for the typed amount. A "Success" data.message opens the
     * confirmation, whose callback replaces progressDialog with a new non-cancellable one.
     */
    private void getNeaServiceCharge() {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        String url = ApiUrls.NEA_SERVICE_CHARGE + "?cus_id=" + binder.customerIdEditText.getText().toString().trim() + "&scno=" + binder.scNoEditText.getText().toString().trim() + "&office_code=" + neaCodesModel.office_code + "&amount=" + binder.amount.getText().toString();
        VolleyRequestNew.getInstance(this).makeGetRequestWithHeaders(url, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                progressDialog.dismiss();
                if (response != null && !response.isEmpty()) {
                    String newResponse = CommonCodes.decryptResponseData(response, RechargeElectricity.this);
                    if (newResponse != null && !newResponse.isEmpty()) {
                        JSONObject rootObject = new JSONObject(newResponse);
                        if (rootObject.has("data") && rootObject.getJSONObject("data").has("message")) {
                            if (rootObject.getJSONObject("data").getString("message").equals("Success")) {
                                RechargeProceedHelper.proceed(RechargeElectricity.this, "Nepal Electricity", "Scno : " + binder.scNoEditText.getText().toString().trim(), payableAmount, newProdMod.image, () -> {
                                    progressDialog = ProgressDialog.show(RechargeElectricity.this, "", getResources().getString(R.string.please_wait));
                                    progressDialog.setCancelable(false);
                                    binder.proceedBtn.setEnabled(true);
                                });
                            } else {
                                // Any other data.message is shown as a toast; a response missing
                                // data.message re-enables proceed and shows "Error".
                                CommonCodes.showShortToastMessage(RechargeElectricity.this, rootObject.getJSONObject("data").getString("message"));
                            }
                        } else {
                            binder.proceedBtn.setEnabled(true);
                            CommonCodes.showShortToastMessage(RechargeElectricity.this, "Error");
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                RechargeElectricity.this.onError();
            }

            @Override
            public void noInternet() {
            }
        });
    }

    private void PlaceOrder() {
        // Builds the order-creation parameters. npr carries the untrimmed customer ID and
        // service_charge comes from the bill; session and transaction ids are added only when the
        // session id is non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("check_limit", "ignore");
        params.put("amount", payableAmount);
        params.put("npr", binder.customerIdEditText.getText().toString());
        params.put("service_charge", String.valueOf(electricityBillModel.getData().getNEAServiceCharge()));
        params.put("office_code", neaCodesModel.office_code);
        params.put("scno", binder.scNoEditText.getText().toString().trim());
        params.put("product_id", String.valueOf(newProdMod.id));
        params.put("payment_country_id", "99");
        params.put("desc", "TopUp & Recharge");
        if (electricityBillModel.getData().getSessionId() != null && !electricityBillModel.getData().getSessionId().isEmpty()) {
            params.put("session_id", electricityBillModel.getData().getSessionId());
            params.put("transaction_id", electricityBillModel.getData().getReference());
        }

        // The inherited createOrderForEPayRecharge calls back with the new order id, which is then
        // used to post the actual recharge.
        createOrderForEPayRecharge(params, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String order_id) {
                proceedElectricityRecharge(order_id);
                return Unit.INSTANCE;
            }
        });
    }


    private void proceedElectricityRecharge(String order_id) {
        // Posts the recharge with the same amount, SC number, office and order id that were used
        // when the order was created.
        Map<String, String> params = new HashMap<>();
        params.put("check_limit", "ignore");
        params.put("cus_id", binder.customerIdEditText.getText().toString());
        params.put("amount", payableAmount);
        params.put("scno", binder.scNoEditText.getText().toString());
        params.put("office_code", neaCodesModel.office_code);
        params.put("order_id", order_id);
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.ELECTRICITY_RECHARGE, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {

                // The response body is not inspected; any loaded response opens RechargeStatus
                // with the image and order id, then finishes this screen.
                dismissProgressDialog();
                Intent intent = new Intent(RechargeElectricity.this, RechargeStatus.class);
                intent.putExtra("image", newProdMod.image);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String error) {
                // Errors and lost connection both close the inherited progress dialog and show the
                // inherited ERROR_MESSAGE dialog.
                dismissProgressDialog();
                showErrorDialog(ERROR_MESSAGE);
            }

            @Override
            public void noInternet() {
                dismissProgressDialog();
                showErrorDialog(ERROR_MESSAGE);
            }
        });
    }

    private void onError() {
        // Hides the spinner progress, closes the dialog and shows a generic toast; any exception
        // thrown by these UI calls is caught and ignored.
        try {
            binder.progress.setVisibility(View.GONE);
            progressDialog.dismiss();
            Toast.makeText(RechargeElectricity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

}
