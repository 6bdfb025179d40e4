/*
 * Lets a user look up a television subscriber by id, choose one of the packages the lookup
 * returns, and pay from the wallet or through a card flow handed to the host. The id field is
 * checked on every change, and the detail button is enabled only for well-formed ids. A successful
 * lookup fills the detail card and stores the package list plus any session id and reference. The
 * package dialog writes the chosen price, label, position and package id into fields that the
 * payment callbacks read later. Wallet payment runs through RechargeProceedHelper and a
 * screen-unlock activity before the order map goes to the static PlaceOrderListener.
 */
package com.miretia.solution.fragments.television;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.miretia.solution.CommonCode.CommonApiCalls;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.RechargeProceedHelper;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.Recharge.PlaceOrderListener;
import com.miretia.solution.databinding.FragmentDishhomeBinding;
import com.miretia.solution.utils.PaymentButtons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selection state lives in mutable fields rather than arguments: the lookup and the dialogs write
 * rechargeAmount, package_id, session_id and transactionId, and order building reads them, so they
 * must be set before a payment button is pressed.
 */
public class DishHomeFragment extends Fragment {
    private VolleyRequests volleyRequests;
    /**
     * Package ids in the same order as the labels in productOptionValueList; both lists are
     * cleared and refilled together each time a dialog is built, so one index points to matching
     * entries in both.
     */
    private List<String> prodOptionValueIdList = new ArrayList<>();
    /**
     * Set only by a successful detail lookup; while it is null, clicking the recharge selector
     * does nothing.
     */
    private JSONArray packageList;

private String prodOptionNumberId,prodOptionAmountId;
    /**
     * Empty means no amount has been chosen; in that case both payment callbacks stop and put a
     * field error on selectRecharge.
     */
    private String rechargeAmount = "";
    /**
     * Read once from shared preferences in initElements, then parsed as a float each time a
     * selected amount is checked against it.
     */
    private String walletBalance = "";
    private String priceWithDescription = "";
    /**
     * Index of the checked package in the last selection dialog, or -1 for none; reopening the
     * dialog pre-checks this row.
     */
    private int selectedPosition = -1;
    boolean isMaintenance = true;
    /**
     * Order parameters sent by PlaceOrder; LoadRechargeOptions clears it on each pick, and each
     * put overwrites an earlier value with the same key.
     */
    private HashMap<String, String> epayDetails = new HashMap<>();
    private String order_id="";
    private String kycStatus="";

    /**
     * Map key under which the subscriber id typed into binder.id is sent with the card-payment
     * order.
     */
    private final String KEY = "subscriber_id";
    private String TYPE="Television";
    /**
     * -1 means the lookup returned no SessionId; session and transaction values join an order only
     * when this is not -1 and transactionId is non-empty.
     */
    private int session_id=-1;
    private String transactionId="";
    private String package_id="";

    public DishHomeFragment() {
        // Required empty public constructor
    }

    private NewProdMod newProdMod;

    /**
     * Keeps the product passed by newInstance; a fragment built with the empty constructor gets an
     * empty NewProdMod in initElements instead.
     */
    public DishHomeFragment(NewProdMod newProdMod) {
        this.newProdMod = newProdMod;
    }

    private ArrayAdapter<String> productOptionValueList;

    /**
     * Set in onAttach and used by most dialogs, toasts and requests, so these work only while the
     * fragment is attached.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private FragmentDishhomeBinding binder;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private ProgressDialog progressDialog;

    /**
     * Stores the listener in a static field, so every instance of this fragment reports orders to
     * the listener from the most recent newInstance call.
     */
    public static DishHomeFragment newInstance(NewProdMod newProdMod, String walBal, PlaceOrderListener mPlaceOrderListener) {
        placeOrderListener = mPlaceOrderListener;
        return new DishHomeFragment(newProdMod);
    }

    private PaymentButtons newPaymentButtons;
    private static PlaceOrderListener placeOrderListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init runs, because initElements and initListeners reach
        // every view through binder.
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_dishhome, container, false);
        init();
        return binder.getRoot();
    }

    private void init() {
        initElements();
        initListeners();
    }

    private void initElements() {
        kycStatus= SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS,requireContext());
        progressDialog = new ProgressDialog(context);
        volleyRequests=new VolleyRequests(context);
        // The launcher receives the result of the unlock screen that onWalletClick starts, so the
        // order is placed only after that screen returns.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // RESULT_OK from the unlock screen places the order (the host shows its own
                // progress while it is placed). Either way the progress dialog that onWalletClick
                // showed as non-cancelable is closed.
                progressDialog.dismiss();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    PlaceOrder();
                }
            }
        });
        // Holds display labels only; the matching ids go into prodOptionValueIdList at the same
        // index.
        productOptionValueList = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
        walletBalance = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, context);
        CommonApiCalls.checkMaintainence(requireContext());

        // Falls back to an empty product, so later reads of name, image and id do not dereference
        // null.
        if (newProdMod==null)newProdMod=new NewProdMod();
        // Any failure while loading the product image is ignored, and the image view keeps its
        // inflated content.
        try{
            Glide.with(context).load(newProdMod.image).into(binder.prodImage);

        }catch (Exception ignored){

        }
    }

    private void initListeners() {
        // Both layouts are hidden first so that exactly one ends up shown: the recharge layout for
        // radProc, and the detail lookup layout for any other checked button.
        binder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            binder.rechLay.setVisibility(GONE);
            binder.getDetailLayout.setVisibility(GONE);
            if (checkedId == binder.radProc.getId()) {
                binder.rechLay.setVisibility(VISIBLE);
            } else {
                binder.getDetailLayout.setVisibility(VISIBLE);
            }
        });
        binder.selectRecharge.setOnClickListener(view -> {
            // The package list exists only after setDishHomeDetailData has parsed PckgList from a
            // lookup.
            if (packageList != null) LoadRechargeOptionsForKhalti(packageList);
        });
        newPaymentButtons = new PaymentButtons(context, binder.paymentLayout, new PaymentButtons.PaymentButtonsListener() {
            @Override
            public void onWalletClick() {
                // Both payment paths refuse to go on until a package amount has been selected.
                if (rechargeAmount.equals("")) {
                    binder.selectRecharge.setError(getResources().getString(R.string.field_required));
                    return;
                }
                // The lambda is the step RechargeProceedHelper runs to continue with this product
                // name, id, amount and image. It shows a non-cancelable progress dialog and starts
                // the unlock screen, whose result the launcher callback in initElements handles.
                RechargeProceedHelper.proceed(context,newProdMod.name,binder.id.getText().toString(),
                        rechargeAmount,newProdMod.image,()->{
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    CommonCodes.unlockScreen(requireContext(), activityResultLauncher);
                });
            }


            @Override
            public void onUpiClick() {

            }

            @Override
            public void onTrnasactionCancel() {

            }

            @Override
            public void onCyberSourceClick() {
                if (rechargeAmount.equals("")) {
                    binder.selectRecharge.setError(getResources().getString(R.string.field_required));
                    return;
                }
                // Card payment bypasses the unlock screen and hands this map to the host through
                // onCyberSourcePlaceOrder.
                HashMap<String,String>hashMap=new HashMap<>();
                hashMap.put("type",TYPE);
                hashMap.put("product_name",newProdMod.name);
                hashMap.put("amount",rechargeAmount);
                hashMap.put(KEY,binder.id.getText().toString().trim());
                // package_id is included only after a package row has been clicked in the
                // selection dialog.
                if (package_id!=null&&!package_id.isEmpty()){
                    hashMap.put("package_id",package_id);
                }
                // Same test as session_id != -1; the session id and the lookup reference are sent
                // together or not at all.
                if (!String.valueOf(session_id).equals("-1")&&!transactionId.isEmpty()){
                    hashMap.put("transaction_id",transactionId);
                    hashMap.put("session_id",String.valueOf(session_id));
                }
                placeOrderListener.onCyberSourcePlaceOrder(hashMap);

            }
        });

        binder.id.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // The button is disabled on every change and re-enabled only when the whole
                // current text passes the checks below, so getDetails receives validated text,
                // e.g. 0C followed by eight more capitals or digits.
                binder.getDetailBtn.setEnabled(false);
                // Fewer than two characters cannot be matched against a prefix, so no error is
                // shown yet.
                if (text.length()<2)return;
                // Only capital letters and digits pass; e.g. a lowercase 0c1 gets the valid-number
                // error.
                if (!isNumberValid(text)) {
                    binder.id.setError(getResources().getString(R.string.enter_valid_number));
                    binder.id.requestFocus();
                } else if (text.startsWith("0C") || text.startsWith("0X") || text.startsWith("07")) {
                    // setFilters replaces the field's filters, so the maximum length switches
                    // whenever the prefix rule changes: these three prefixes allow 10 characters.
                    InputFilter[] filters = {new InputFilter.LengthFilter(10)};
                    binder.id.setFilters(filters);
                    if (text.length()==10) binder.getDetailBtn.setEnabled(true);
                } else if (text.startsWith("719") || text.startsWith("025")) {
                    // These prefixes allow 11 characters, and the button is enabled once exactly
                    // 11 are typed.
                    InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                    binder.id.setFilters(filters);
                    if (text.length()==11) binder.getDetailBtn.setEnabled(true);
                } else {
                    binder.id.setError("Invalid Id");
                    binder.id.requestFocus();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binder.getDetailBtn.setOnClickListener(view -> getDetails(binder.id.getText().toString()));

    }

    /**
     * Sends a GET with the id and type=dish as query parameters, placing the id in the URL
     * unchanged; the text watcher keeps it to capitals and digits. The progress view is hidden on
     * every outcome before the response is inspected.
     */
    private void getDetails(String id) {
        binder.getDetailProg.setVisibility(VISIBLE);
        VolleyRequestNew.getInstance(requireContext()).makeGetRequestWithHeaders(ApiUrls.GET_USER_DETAIL_DISH_HOME+"?id="+id+"&type="+"dish",new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                binder.getDetailProg.setVisibility(GONE);
                if (response != null && !response.isEmpty()) {
                    // validateResponse may return null, which leads to the generic error toast,
                    // the same as a response with no data object.
                    JSONObject jsonObject = CommonCodes.validateResponse(response, context);
                    if (jsonObject != null && jsonObject.has("data")) {
                        jsonObject = jsonObject.getJSONObject("data");
                        // Code 000 is the success case; any other code shows the server's Message
                        // when one is present.
                        if (jsonObject.getString("Code").equals("000")) {
                            setDishHomeDetailData(jsonObject);
                        } else {
                            if (jsonObject.has("Message"))
                                CommonCodes.showShortToastMessage(context, jsonObject.getString("Message"));
                            else CommonCodes.showErrorToastMessage(context);
                        }
                    } else CommonCodes.showErrorToastMessage(context);
                } else CommonCodes.showErrorToastMessage(context);
            }

            @Override
            public void onError(String error) {
                binder.getDetailProg.setVisibility(GONE);
                CommonCodes.showErrorToastMessage(context);
            }

            @Override
            public void noInternet() {
                binder.getDetailProg.setVisibility(GONE);
                CommonCodes.showNoInternetToastMessage(context);
            }
        });
    }

    /**
     * Matches the whole string against one or more capital letters or digits; an empty string
     * fails.
     */
    private boolean isNumberValid(String mobileNumber) {
        return mobileNumber.matches("^[A-Z0-9]+$");
    }


    /**
     * Requests the product's option list by product id behind a cancelable wait dialog and passes
     * the parsed JSON to LoadRechargeOptions. A response that is not valid JSON is only logged, so
     * no options appear.
     */
    private void HitProdOptionAPI() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        progressDialog.show();
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("product_id", String.valueOf(newProdMod.id));
        CommonApiCalls.getProductsById(context, requestBody, new CommonApiCalls.OnDataLoaded() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    LoadRechargeOptions(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reads only the first element of data and its option array; each option is shown as the
     * rupee-sign string followed by its value. Any JSON error is swallowed, and then no dialog
     * appears.
     */
    private void LoadRechargeOptions(JSONObject jsonObject) {
        productOptionValueList.clear();
        prodOptionValueIdList.clear();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            JSONObject mainObject = jsonArray.getJSONObject(0);
            JSONArray options = mainObject.getJSONArray("option");
            for (int i = 0; i < options.length(); i++) {
                JSONObject optionObject = options.getJSONObject(i);
                productOptionValueList.add(getResources().getString(R.string.rupeeSign) + optionObject.getString("value"));
                prodOptionValueIdList.add(optionObject.getString("id"));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Recharge Amount");
            builder.setSingleChoiceItems(productOptionValueList, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    epayDetails.clear();
                    // Picking a row stores the label with the rupee sign still on it; the sign is
                    // stripped only when OK is pressed.
                    rechargeAmount = productOptionValueList.getItem(i);
                    newPaymentButtons.setRechargeAmount(rechargeAmount);
                    binder.selectRecharge.setText(rechargeAmount.replace(getResources().getString(R.string.rupeeSign), ""));
                }
            });
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binder.selectRecharge.setText(rechargeAmount);
                    // After stripping, e.g. the rupee sign plus 500 leaves 500, which is then
                    // compared with the wallet balance as floats.
                    rechargeAmount = rechargeAmount.replace(getResources().getString(R.string.rupeeSign), "");
                    if (rechargeAmount.equals("")) {
                        newPaymentButtons.setPaymentButtonVisibility(GONE);
                        Toast.makeText(context, "Select Amount.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The buttons are shown only when the amount does not exceed the balance,
                        // so an amount equal to the balance counts as enough.
                        if (Float.parseFloat(rechargeAmount) > Float.parseFloat(walletBalance)) {
                            newPaymentButtons.setPaymentButtonVisibility(GONE);
                            new AlertDialog.Builder(context)
                                    .setMessage(getResources().getString(R.string.insufficient_balance))
                                    .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                                    .create().show();
                            binder.selectRecharge.setText("Recharge Wallet");
                        } else {
                            newPaymentButtons.setPaymentButtonVisibility(VISIBLE);
                        }
                    }
                }
            }).setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                // Cancel finishes the host activity, not just the dialog; context is cast to
                // Activity here, so the fragment must be attached to one.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((Activity) context).finish();
                }
            });
            progressDialog.dismiss();
            builder.create().show();
        } catch (JSONException ignored) {

        }
    }
    /**
     * Builds a custom dialog with one row per lookup package, labelled Description followed by the
     * rupee-sign price in brackets. A row click writes its price, label, position and Id into the
     * fields. OK checks the price against the wallet before enabling payment, and the dialog stays
     * open when funds are short or nothing is chosen.
     */
    private void LoadRechargeOptionsForKhalti(JSONArray jsonArray) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_select_recharge_amount);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout ll_parent_priceBox = dialog.findViewById(R.id.ll_Parent_priceBox);
        TextView tv_cancelBtn = dialog.findViewById(R.id.tv_cancelBtn);
        TextView tv_okBtn = dialog.findViewById(R.id.tv_okBtn);

        productOptionValueList.clear();
        prodOptionValueIdList.clear();

        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        ll_parent_priceBox.addView(radioGroup);

        // The current selection is captured so that cancelling, through the cancel text or a back
        // press, restores it; clicks inside the dialog change the fields immediately.
        final String prevRechargeAmount = rechargeAmount;
        final String prevPriceWithDescription = priceWithDescription;
        final int prevSelectedPosition = selectedPosition;
        final String prevPackageId = package_id;
        dialog.setOnCancelListener(d -> {
            rechargeAmount = prevRechargeAmount;
            priceWithDescription = prevPriceWithDescription;
            selectedPosition = prevSelectedPosition;
            package_id = prevPackageId;
        });

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject optionObject = jsonArray.getJSONObject(i);
                String description = optionObject.getString("Description");
                String price = optionObject.getString("Price");
                // These locals shadow the fields of the same names, which is why the field writes
                // below go through this.
                String package_id = optionObject.getString("Id");
                String priceWithDescription = description + " (" + context.getResources().getString(R.string.rupeeSign) + price + ")";
                productOptionValueList.add(priceWithDescription);
                prodOptionValueIdList.add(package_id);

                View optionView = LayoutInflater.from(context).inflate(R.layout.select_recharge_amount_child, radioGroup, false);
                LinearLayout ll_parent_priceBox_child = optionView.findViewById(R.id.ll_Parent_priceBox);
                TextView tv_priceWithDescription = optionView.findViewById(R.id.tv_priceWithDescription);
                RadioButton rb_rechargeAmount = optionView.findViewById(R.id.rb_rechargeAmount);

                tv_priceWithDescription.setText(priceWithDescription);
                rb_rechargeAmount.setTag(price);

                // On reopening, the previous row is checked again, and its price and label are
                // reloaded from the current list.
                if (i == selectedPosition) {
                    rb_rechargeAmount.setChecked(true);
                    this.rechargeAmount = price;
                    this.priceWithDescription = priceWithDescription;
                }

                final int position = i;
                View.OnClickListener listener = v -> {
                    this.rechargeAmount = price;
                    this.priceWithDescription = priceWithDescription;
                    selectedPosition = position;
                    this.package_id = package_id;

                    // Each radio button sits inside its own inflated row rather than directly in
                    // the RadioGroup, so the group does not uncheck the others; this loop does
                    // that by hand.
                    for (int j = 0; j < radioGroup.getChildCount(); j++) {
                        View child = radioGroup.getChildAt(j);
                        RadioButton rb = child.findViewById(R.id.rb_rechargeAmount);
                        rb.setChecked(false);
                    }
                    rb_rechargeAmount.setChecked(true);
                };

                rb_rechargeAmount.setOnClickListener(listener);
                // The row and its button share one listener, so clicking either one selects the
                // package.
                ll_parent_priceBox_child.setOnClickListener(listener);

                radioGroup.addView(optionView);
            }

            tv_cancelBtn.setOnClickListener(v -> dialog.cancel());

            tv_okBtn.setOnClickListener(v -> {
                if (rechargeAmount != null && !rechargeAmount.isEmpty()) {
                    // The stored price is parsed after any rupee sign is removed; e.g. a price of
                    // 1200 against a wallet of 1000.50 hides the buttons and shows the
                    // insufficient-balance alert.
                    if (Float.parseFloat(rechargeAmount.replace(context.getResources().getString(R.string.rupeeSign), "")) > Float.parseFloat(walletBalance)) {
                        newPaymentButtons.setPaymentButtonVisibility(GONE);
                        new AlertDialog.Builder(context)
                                .setMessage(context.getResources().getString(R.string.insufficient_balance))
                                .setPositiveButton(context.getResources().getString(R.string.dialog_ok), null)
                                .create().show();
                        binder.selectRecharge.setText("Recharge Wallet");
                    } else {
                        // On success, the selector shows the full description label, and the
                        // payment buttons get the bare price.
                        binder.selectRecharge.setText(priceWithDescription);
                        Log.d("SelectRecharge", priceWithDescription);
                        // Handle recharge amount selection
                        newPaymentButtons.setRechargeAmount(rechargeAmount);
                        newPaymentButtons.setPaymentButtonVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                } else {
                    Toast.makeText(context, "Select Amount.", Toast.LENGTH_SHORT).show();
                    newPaymentButtons.setPaymentButtonVisibility(GONE);

                }


            });

            // Closes any wait dialog still showing before the selection dialog opens.
            progressDialog.dismiss();
            dialog.show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }





    /**
     * Returns the first run of the prefix रु followed by digits, an optional dot and more digits,
     * prefix included; e.g. a label ending in (रु499.00) yields रु499.00.
     */
    public static String extractAmount(String input) {
        // Define the pattern to match "रु1.00"
        String pattern = "रु[0-9]+\\.?[0-9]*";

        // Compile the pattern
        Pattern compiledPattern = Pattern.compile(pattern);

        // Match the pattern against the input string
        Matcher matcher = compiledPattern.matcher(input);

        // Find the match
        if (matcher.find()) {
            // Return the matched substring
            return matcher.group();
        } else {
            // Return empty string if no match is found
            return "";
        }
    }

    /**
     * Adds the order fields to epayDetails on top of any entries already there and passes the map
     * to the static listener. npr carries the typed subscriber id, package_id is the last clicked
     * package, and check_limit and payment_country_id are sent as fixed strings.
     */
    private void PlaceOrder() {
        epayDetails.put("check_limit", "ignore");
        epayDetails.put("payment_country_id", "99");
        epayDetails.put("product_id", String.valueOf(newProdMod.id));
        epayDetails.put("amount", rechargeAmount);
        epayDetails.put("npr", binder.id.getText().toString());
        epayDetails.put("desc", "TopUp & Recharge");
        epayDetails.put("package_id", this.package_id);
        // Session fields are added only when the lookup supplied a SessionId and a non-empty
        // Reference.
        if (session_id!=-1&&!transactionId.isEmpty()){
            epayDetails.put("session_id", String.valueOf(session_id));
            epayDetails.put("transaction_id", transactionId);
        }

        placeOrderListener.onPlaceOrder(epayDetails);
    }

    /**
     * Locks the id field and replaces the lookup button with the recharge layout and detail card
     * before any parsing, so the UI changes even if parsing fails.
     */
    private void setDishHomeDetailData(JSONObject jsonObject) {
        binder.id.setEnabled(false);
        binder.getDetailBtn.setVisibility(GONE);
        binder.rechLay.setVisibility(VISIBLE);
        binder.detailCard.setVisibility(VISIBLE);
        try {
            // Reference is read only when SessionId is present; if Reference is then missing, the
            // exception skips everything below, including the package list.
            if (jsonObject.has("SessionId")) {
                session_id=jsonObject.getInt("SessionId");
                transactionId=jsonObject.getString("Reference");
            }
            packageList = jsonObject.getJSONArray("PckgList");
            if (jsonObject.getString("CustomerName").isEmpty())
                binder.customerName.setText("None");
            else
                binder.customerName.setText(jsonObject.getString("CustomerName"));
            binder.packageName.setText(jsonObject.getString("Package"));
            // Keeps the first ten characters, e.g. the date part of a longer date-time value; a
            // shorter value throws, is caught, and leaves the remaining fields unset.
            binder.expDate.setText(jsonObject.getString("ExpiryDate").substring(0, 10));
            binder.customerTypeValue.setText(jsonObject.getString("CustomerType"));
            binder.billTypeValue.setText(jsonObject.getString("BillType"));
            binder.quantityValue.setText(jsonObject.getString("Quantity"));

        } catch (Exception ignored) {

        }
    }
}
