/*
 * Lets the user pick a wallet load amount, choose a payment route, hand off to a payment screen,
 * and then opens the response screen. Tapping proceed fetches which payment methods are available.
 * HandlePaymentMethods sets three flags, showDialog offers the allowed routes, and AddOrder
 * creates the order; handlePaymentMethod routes its reply to a web view, a QR and share flow, or a
 * timed dialog of UPI links. The chosen route is kept in paymentMethod and the order details in
 * fields, so the activity result callback and goToResponseScreen rely on them being set first.
 * Many failure paths send the host's view pager back to page 0 through listener.
 */
package com.miretia.solution.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.Adapters.WalletLoadAdap.AdapterWalletLoad;
import com.miretia.solution.CommonCode.CommonApiCalls;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Interfaces.FragmentHandler;
import com.miretia.solution.Models.WalletLoadMod.ModelWalletLoad;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.LimitExceededDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.WalletLoadResponse.ActivityWalletLoadResponse;
import com.miretia.solution.activity.tejaWebActivity.TejaWebViewActivity;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.singletonApi.Maintenance;
import com.miretia.solution.utils.CommonCodesKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the adapter's option listener and as the main activity's maintenance handler; the
 * adapter receives this fragment in LoadWalletOptions.
 */
public class WalletLoadFragment extends Fragment implements AdapterWalletLoad.OptionValueIdListener, MainActivity.MaintenanceHandler {
    private NpButton proceedBtn;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    /**
     * Set together by OptionValueId from the chosen option, and all start empty. The proceed
     * button only continues when optionValId is non-empty. price is sent as amount and
     * actualAmount as amount_npr, and actualAmount is also parsed as a float in
     * HandlePaymentMethods.
     */
    private String optionValId = "", actualAmount = "", price = "";
    /**
     * Reused across loads: LoadWalletOptions clears it before refilling, so a refresh does not
     * append duplicates.
     */
    private final List<ModelWalletLoad> walletOptionsList = new ArrayList<>();
    private ProgressBar walOptionProgress;
    private Context context;
    private View mainView;
    private TextView tvWalletText;
    /**
     * Filled from the order reply in handlePaymentMethod and read afterwards by OpenOrderDialog;
     * INR is derived from two of the others, not read from the reply.
     */
    private String NPR, INR, processingFee, totalPay;
    /**
     * Order id from the order reply, passed to the response screen as the order_id extra.
     */
    private String orderId;
    private LinearLayout loadMoneyForRechargeLl;
    private NestedScrollView loadMoneyScrollView;
    /**
     * Read in init and onRefresh; when true at view creation, neither the result launcher nor the
     * proceed handler is set up.
     */
    private boolean isMaintenance;
    /**
     * These start true, so no route is offered until a maintenance reply is read. A true flag
     * hides that route's row in showDialog, and all three true stops the flow with a maintenance
     * alert.
     */
    private boolean isTejaUnderMaintenance = true;
    private boolean isManualLoadMaintenance = true;
    private boolean isPaygicUnderMaintenance = true;
    /**
     * Toggle state for the view more section of OpenOrderDialog; it lives on the fragment, not on
     * the dialog.
     */
    private Boolean isViewingMore = false;
    private FragmentHandler listener;
    /**
     * These three tags are stored in paymentMethod by showDialog and compared in
     * handlePaymentMethod and in the result callback; the matching tag is also sent to the
     * response screen as the tag extra.
     */
    private final String TEJA_FINANCE = "teja_finance";
    private final String PAGIC = "Paygic";
    private final String MANUAL_UPI_LOAD = "manual_upi_load";
    /**
     * Empty until a route button in showDialog is tapped. It must be set before AddOrder's reply
     * arrives, because handlePaymentMethod branches on it.
     */
    private String paymentMethod = "";
    /**
     * Registered in initListeners; every external payment screen is launched through it so that
     * its callback can open the response screen.
     */
    ActivityResultLauncher<Intent> launcher;
    /**
     * Both are kept as fields so onDestroy can cancel the timer and dismiss the dialog.
     */
    private Dialog paygicDialog;
    private CountDownTimer paygicTimer;
    /**
     * Set just before a UPI link is launched, and cleared when no app resolves it or after the
     * result is handled. This way the result callback only opens the response screen for a payment
     * that was actually launched.
     */
    private boolean isPagicPaymentInitiated = false;

    /**
     * Keeps the host's handler, used to switch the view pager back to page 0 after a flow ends or
     * fails.
     */
    public WalletLoadFragment(FragmentHandler listener) {
        this.listener = listener;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor. In that case
     * listener is taken from the host activity in onAttach.
     */
    public WalletLoadFragment() {
    }

    /**
     * The context stored here is used throughout and is never cleared in this class, so the later
     * context != null checks only matter before the first attach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (listener == null && context instanceof FragmentHandler) {
            listener = (FragmentHandler) context;
        }
    }

    /**
     * Same as calling the one-argument constructor.
     */
    public static WalletLoadFragment newInstance(FragmentHandler fragmentHandler) {
        return new WalletLoadFragment(fragmentHandler);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and wired at once, so initElements can find every view before the
        // method returns.
        mainView = inflater.inflate(R.layout.activity_add_money, container, false);
        init();
        return mainView;
    }

    /**
     * Elements are always bound, but listeners and actions only when not under maintenance, so
     * with maintenance on the proceed button has no handler.
     */
    private void init() {
        initElements();
        if (!isMaintenance) {
            initListeners();
            initActions();
        }
    }

    /**
     * progressDialog is shared by the maintenance check, order creation and the response screen,
     * which each show or dismiss it. The grid shows two options per row.
     */
    private void initElements() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        walOptionProgress = mainView.findViewById(R.id.walOptionProgress);
        proceedBtn = mainView.findViewById(R.id.proceedButton);
        proceedBtn.setEnabled(true);
        recyclerView = mainView.findViewById(R.id.walletLoadRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        tvWalletText = mainView.findViewById(R.id.wallet_balance_txt);
        loadMoneyForRechargeLl = mainView.findViewById(R.id.load_money_for_recharge_ll);
        loadMoneyScrollView = mainView.findViewById(R.id.load_money_into_wallet);
    }


    /**
     * Loads the options and sets the proceed handler. onRefresh calls this again, which reloads
     * the options and replaces the previous click handler rather than adding a second one.
     */
    private void initActions() {
        if (context != null) {
            getWalletProductOptions();
            proceedBtn.setOnClickListener(view -> {
                // An empty optionValId means no option has been reported through setOptionValueId
                // yet.
                if (!optionValId.isEmpty()) {
                    progressDialog.setMessage(getResources().getString(R.string.please_wait));
                    progressDialog.show();
                    // The progress dialog shown here is dismissed when the maintenance request
                    // returns, on success or error.
                    getPaymentMethodMaintenance();
                } else {
                    Toast.makeText(context, "Option Value Id Not Set.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Requests the options of the product whose id is sent as product_id and hands the parsed
     * reply to LoadWalletOptions.
     */
    private void getWalletProductOptions() {
        Map<String, String> param = new HashMap<>();
        param.put("product_id", "7");
        if (context != null) {
            CommonApiCalls.getProductsById(context, param, new CommonApiCalls.OnDataLoaded() {
                @Override
                public void onResponse(String response) {
                    // The spinner is hidden on both outcomes; a reply that is not valid JSON only
                    // prints a stack trace and leaves the grid as it was.
                    walOptionProgress.setVisibility(View.GONE);
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        LoadWalletOptions(responseObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {
                    walOptionProgress.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * The callback branches on paymentMethod: the TEJA_FINANCE route needs RESULT_OK, the
     * MANUAL_UPI_LOAD route always goes to the response screen, and the PAGIC route needs
     * isPagicPaymentInitiated, which is then cleared so a later unrelated result does not repeat
     * it.
     */
    private void initListeners() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (paymentMethod.equals(TEJA_FINANCE)) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    goToResponseScreen(TEJA_FINANCE);
                }
            }

            if (paymentMethod.equals(MANUAL_UPI_LOAD)) {
                goToResponseScreen(MANUAL_UPI_LOAD);
            }

            if (paymentMethod.equals(PAGIC)) {
                if (isPagicPaymentInitiated) {
                    goToResponseScreen(PAGIC);
                    isPagicPaymentInitiated = false;
                }
            }
        });
    }

    private void PopUpForError() {
        // The listener call is wrapped because listener may be null when a re-created fragment's
        // host is no FragmentHandler.
        LimitExceededDialog.show(context, () -> {
            try {
                listener.setViewPagerItemFromFrag(0);
            } catch (Exception ignored) {

            }
        });
    }

    /**
     * Fetches the payment methods with their maintenance state; a non-empty reply is decrypted and
     * passed to HandlePaymentMethods. A null or empty decrypted reply ends the flow with nothing
     * shown, and noInternet does nothing.
     */
    private void getPaymentMethodMaintenance() {
        if (context != null) {

            VolleyRequestNew.getInstance(context).makeGetRequestWithHeaders(ApiUrls.NEW_PAYMENT_METHOD_MAINTAINANCE, new NewVolleyRequesListener() {
                @Override
                public void onDataLoaded(String response) throws Exception {
                    progressDialog.dismiss();
                    if (response != null && !response.isEmpty()) {
                        String decryptedResponse = CommonCodes.decryptResponseData(response, context);
                        if ((decryptedResponse != null) && !decryptedResponse.isEmpty()) {
                            JSONObject jsonObject = new JSONObject(decryptedResponse);
                            HandlePaymentMethods(jsonObject);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    if (context != null)
                        CommonCodes.showErrorToastMessage(context);
                }

                @Override
                public void noInternet() {

                }
            });
        }
    }

    /**
     * Only a message of Found continues. For each entry the method name picks a flag, which
     * becomes true when is_maintenance is the string 0 and false for any other value. A method
     * absent from the list keeps its flag from before, and the flags start true. Any other message
     * is shown as a toast and the pager returns to page 0.
     */
    private void HandlePaymentMethods(JSONObject errorCheckObj) {
        try {
            String status = errorCheckObj.getString("message");
            if (status.equals("Found")) {
                if (errorCheckObj.getJSONObject("data").getJSONArray("payment_methods").length() > 0) {
                    JSONArray jsonArray = errorCheckObj.getJSONObject("data").getJSONArray("payment_methods");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        String method = jsonObj.getString("method");
                        // Both keys are read with getString, so a missing one throws and the outer
                        // catch ends the flow silently.
                        String isUnderMaintenance = jsonObj.getString("is_maintenance");

                        if (method.equals("TEJA UPI"))
                            isTejaUnderMaintenance = isUnderMaintenance.equals("0");
                        if (method.equals("NPR UPI LOAD"))
                            isManualLoadMaintenance = isUnderMaintenance.equals("0");
                        if (method.equals("PAYGIC UPI"))
                            isPaygicUnderMaintenance = isUnderMaintenance.equals("0");

                    }
                }
                // When the PAYGIC UPI route is available and the amount is at most 300, the other
                // two routes are hidden. Example: is_maintenance 1 for PAYGIC UPI leaves its flag
                // false; with actualAmount 250 the other two flags become true, so showDialog
                // offers only the third row. With 500 the other two flags stay as read.
                if(!isPaygicUnderMaintenance&&Float.parseFloat(actualAmount) <=300.0f){
                    isTejaUnderMaintenance=true;
                    isManualLoadMaintenance=true;
                }
                selectPayMethod();
            } else {
                Toast.makeText(context, errorCheckObj.getString("message"), Toast.LENGTH_SHORT).show();
                listener.setViewPagerItemFromFrag(0);
            }
        } catch (JSONException ignored) {

        }
    }

    /**
     * Reads only the first product in data and builds one model per entry of its option array,
     * each carrying the product id plus the option's id, value, price and name. A new adapter is
     * set each time, with this fragment as its option listener. A JSON error skips setting the
     * adapter, and if it happens while options are read the list is left partly filled.
     */
    private void LoadWalletOptions(JSONObject responseObj) {
        try {
            JSONArray jsonArray = responseObj.getJSONArray("data");
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int size = jsonObject.getJSONArray("option").length();
            String productId = jsonObject.getString("id");
            walletOptionsList.clear();
            for (int i = 0; i < size; i++) {
                // Each option is copied into a fresh JSONObject through its string form before its
                // fields are read.
                JSONObject mainObj = new JSONObject(jsonObject.getJSONArray("option").getJSONObject(i).toString());
                walletOptionsList.add(new ModelWalletLoad(productId, mainObj.getString("id"), mainObj.getString("value"), mainObj.getString("price"), mainObj.getString("name")));
            }
            recyclerView.setAdapter(new AdapterWalletLoad(walletOptionsList, context, WalletLoadFragment.this, proceedBtn, loadMoneyScrollView));
        } catch (JSONException ignored) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void openUpiDialog(Bitmap bitmap) {
        if (context != null) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.choose_payment_method_layout, null);
            CardView googlePay = view.findViewById(R.id.google_pay);
            CardView qrCodePay = view.findViewById(R.id.qr_code_button);
            LinearLayout qrCodeView = view.findViewById(R.id.qr_code_view);
            ImageView qrcodeImage = view.findViewById(R.id.qr_code_image);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Payment Method");
            builder.setView(view);
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", (dialog, which) -> listener.setViewPagerItemFromFrag(0));
            AlertDialog dialog = builder.create();
            qrcodeImage.setImageBitmap(bitmap);
            dialog.show();

            googlePay.setOnClickListener(v -> {
                dialog.dismiss();
                OpenOrderDialog(bitmap);
            });

            qrCodePay.setOnClickListener(v -> {
                googlePay.setVisibility(View.GONE);
                qrCodeView.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void OpenOrderDialog(Bitmap bitmap) {
        View view = getLayoutInflater().inflate(R.layout.payment_confirm_lay, null);

        LinearLayout viewMoreLayout = view.findViewById(R.id.viewMoreLay);
        MaterialButton btnViewMore = view.findViewById(R.id.viewMore);
        ImageView imageView = view.findViewById(R.id.rechargeIMG);

        // Glide loads the logo from a fixed path under the host URL.
        Glide.with(this)
                .load(ApiUrls.UPDATED_PROD_HOST_URL + "static/images/wallet_load_logo.jpg")
                .into(imageView);

        ((TextView) view.findViewById(R.id.rechName)).setText(getResources().getString(R.string.walletLoad));

        // Each tap flips isViewingMore together with the section's visibility and the button
        // label.
        btnViewMore.setOnClickListener(v -> {
            if (isViewingMore) {
                btnViewMore.setText(getResources().getString(R.string.view_more));
                viewMoreLayout.setVisibility(View.GONE);
                isViewingMore = false;
            } else {
                btnViewMore.setText(getResources().getString(R.string.view_less));
                viewMoreLayout.setVisibility(View.VISIBLE);
                isViewingMore = true;
            }
        });


        TextView nprAmtTV = view.findViewById(R.id.npr);
        TextView inrAmtTV = view.findViewById(R.id.inr);
        TextView processFeeTV = view.findViewById(R.id.processingFee);
        TextView totalPayTV = view.findViewById(R.id.totalPay);

        nprAmtTV.setText(NPR);
        inrAmtTV.setText(INR);
        processFeeTV.setText(processingFee);
        totalPayTV.setText(totalPay);

        ((TextView) view.findViewById(R.id.rechAmount)).setText(getResources().getString(R.string.rupeeSign) + " " + totalPay);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.paymentDetails));
        builder.setCancelable(false);
        builder.setView(view);
        builder.setPositiveButton(getString(R.string.pay), (dialog, which) -> {
            pay(bitmap);
        }).setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> {
            try {
                listener.setViewPagerItemFromFrag(0);
            } catch (Exception ignored) {

            }
        });
        builder.create().show();
    }


    /**
     * Stops with the maintenance message only when all three flags are true; if at least one route
     * is free, showDialog lists it.
     */
    private void selectPayMethod() {
        if (isTejaUnderMaintenance && isManualLoadMaintenance && isPaygicUnderMaintenance){
            CommonCodes.showMessageAlertDialog(context, getResources().getString(R.string.datapack_maintencance_message));
            return;
        }
        showDialog();
    }

    /**
     * Reads the encoded QR from the order data under _qr_encoded and decodes it. A missing key
     * shows the error toast and returns to page 0 instead of opening the dialog.
     */
    private void getBitmapFromUrl(JSONObject jsonObject) {
        try {
            String bitmapEncoded = jsonObject.getString("_qr_encoded");
            Bitmap bitmap = CommonCodesKt.decodeEncodedQrCode(bitmapEncoded);
            openUpiDialog(bitmap);
        } catch (JSONException e) {
            CommonCodes.showErrorToastMessage(context);
            listener.setViewPagerItemFromFrag(0);
        }
    }

    /**
     * Builds a share intent for the QR bitmap and launches it through launcher only when the app
     * with the checked package name is installed. The result callback then opens the
     * MANUAL_UPI_LOAD response screen whatever the result code. If the app is missing, or building
     * the intent throws, the pager returns to page 0 with a toast.
     */
    private void pay(Bitmap bitmap) {
        try {
            Intent intent = CommonCodesKt.getIntentToShareBitmapForGooglePay(bitmap, context);
            boolean isGooglePayInstalled = CommonCodesKt.isAppInstalled(context, "com.google.android.apps.nbu.paisa.user");

            if (isGooglePayInstalled) {
                launcher.launch(intent);
            } else {
                listener.setViewPagerItemFromFrag(0);
                CommonCodes.showShortToastMessage(context, "Google Pay Not Installed");
            }
        } catch (Exception e) {
            listener.setViewPagerItemFromFrag(0);
            CommonCodes.showShortToastMessage(context, "Something went wrong please try again");
        }
    }


    /**
     * Each row is made visible only when its flag is false. Each button stores its tag in
     * paymentMethod before calling AddOrder, since the order reply is routed by that field, and
     * sends its own payment_method and desc strings.
     */
    void showDialog() {
        if (getContext() != null) {
            // Uses getContext rather than the stored context, so nothing is shown once the
            // fragment is detached.
            Dialog dialog = new Dialog(getContext(), R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.npr_select_upi_layout);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setCancelable(false);
            Button btnONE = dialog.findViewById(R.id.upi_1);
            Button btnTWO = dialog.findViewById(R.id.upi_2);
            Button btnTHREE = dialog.findViewById(R.id.upi_3);

            LinearLayout ll_upi1 = dialog.findViewById(R.id.ll_upi_1);
            LinearLayout ll_upi2 = dialog.findViewById(R.id.ll_upi_2);
            LinearLayout ll_upi3 = dialog.findViewById(R.id.ll_upi_3);

            if (!isManualLoadMaintenance)
                ll_upi1.setVisibility(View.VISIBLE);
            if (!isTejaUnderMaintenance)
                ll_upi2.setVisibility(View.VISIBLE);
            if (!isPaygicUnderMaintenance)
                ll_upi3.setVisibility(View.VISIBLE);

            btnONE.setOnClickListener(view -> {
                paymentMethod = MANUAL_UPI_LOAD;
                AddOrder("ManualLoad", "ManualLoad Collect");
                dialog.dismiss();
            });
            btnTWO.setOnClickListener(view -> {
                paymentMethod = TEJA_FINANCE;
                AddOrder("TejaFinance", "TejaFinance Collect");
                dialog.dismiss();
            });
            btnTHREE.setOnClickListener(view -> {
                paymentMethod = PAGIC;
                AddOrder("Paygic","Paygic Collect");
                dialog.dismiss();
            });

            dialog.show();
        }
    }

    /**
     * Disables proceed and shows a non-cancelable progress dialog while the order request is
     * pending; within this method only the error path re-enables the button. The request sends
     * price as amount and actualAmount as amount_npr, along with fixed check_limit, product_id and
     * payment_country_id values.
     */
    public void AddOrder(String paymentMethod, String des) {
        proceedBtn.setEnabled(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("check_limit", "ignore");
        map.put("amount", price);
        map.put("amount_npr", actualAmount);
        map.put("product_id", "7");
        map.put("payment_country_id", "99");
        map.put("payment_method", paymentMethod);
        map.put("desc", des);


        if (context != null) {
            VolleyRequestNew.getInstance(context).makePostRequestWithHeaders(ApiUrls.CREATE_WALLET_ORDER, map, new NewVolleyRequesListener() {
                @Override
                public void onDataLoaded(String response) throws Exception {
                    progressDialog.dismiss();
                    // The reply is decrypted and routed by its exact message text. The success
                    // text goes on to handlePaymentMethod and the wallet limit text opens
                    // PopUpForError. Any other message is toasted, and a reply without a message
                    // toasts and returns to page 0. In the success, limit and other-message cases
                    // proceed stays disabled.
                    if (response != null && !response.isEmpty() && context != null) {
                        String decryptedResponse = CommonCodes.decryptResponseData(response, context);
                        if ((decryptedResponse != null) && !decryptedResponse.isEmpty()) {
                            JSONObject jsonObject = new JSONObject(decryptedResponse);
                            if (jsonObject.has("message")) {
                                if (jsonObject.getString("message").equals("Order is placed successfully!!")) {
                                    handlePaymentMethod(jsonObject);
                                } else {
                                    if (jsonObject.getString("message").equals("Wallet Limit Reached!!")) {
                                        PopUpForError();
                                    } else {

                                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show();
                                try {
                                    listener.setViewPagerItemFromFrag(0);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    proceedBtn.setEnabled(true);
                    if (context != null)
                        CommonCodes.showErrorToastMessage(context);
                }

                @Override
                public void noInternet() {

                }
            });
        }
    }

    /**
     * Stores the order id and amounts for the later dialogs and the response screen, then branches
     * on paymentMethod. TEJA_FINANCE opens payment_url in the web view, MANUAL_UPI_LOAD decodes
     * the QR, and PAGIC opens the link dialog from payment_response. A missing key shows the error
     * toast and returns to page 0.
     */
    private void handlePaymentMethod(JSONObject jsonObject) {
        try {
            JSONObject mainObj = jsonObject.getJSONObject("data");
            orderId = mainObj.getString("id");
            NPR = mainObj.getString("recharge_amt_npr");
            processingFee = mainObj.getString("processing_fee");
            totalPay = mainObj.getString("recharge_amount");

            // INR is the total minus the fee, as text from String.valueOf of a float. Example:
            // recharge_amount 1050 and processing_fee 50 give 1000.0.
            INR = String.valueOf(Float.parseFloat(totalPay) - Float.parseFloat(processingFee));

            if (paymentMethod.equals(TEJA_FINANCE)) {
                String paymentUrl =mainObj.getString("payment_url");
                openWebView(paymentUrl);
            }

            if (paymentMethod.equals(MANUAL_UPI_LOAD))
                getBitmapFromUrl(jsonObject.getJSONObject("data"));

            if (paymentMethod.equals(PAGIC))
                openPagicDialog(jsonObject.getJSONObject("data").getJSONObject("payment_response"));

        } catch (JSONException e) {
            CommonCodes.showErrorToastMessage(context);
            listener.setViewPagerItemFromFrag(0);
        }
    }

    /**
     * Each link is read with optString, so a missing key becomes empty, and a card is only made
     * visible when its link is non-empty. The countdown is started from expiry, and every path
     * that leaves the dialog cancels the timer first when one exists. Any exception while building
     * the dialog shows the error toast only, without returning to page 0.
     */
    private void openPagicDialog(JSONObject jsonObject){
        try {
            String upi = jsonObject.optString("intent","");
            String phonePe = jsonObject.optString("phonePe","");
            String gPay = jsonObject.optString("gpay","");
            String paytm = jsonObject.optString("paytm","");
            String dynamicQR = jsonObject.optString("dynamicQR","");
            String expiry = jsonObject.optString("expiry","");

            // One-element arrays let the anonymous listener below store values that the click
            // handlers read, because captured locals must be effectively final.
            Boolean[] isCountDownStart = {false};
            if (getContext() != null) {
                CountDownTimer[] countTimer = new CountDownTimer[1];
                paygicDialog = new Dialog(getContext(), R.style.CustomDialogTheme);
                paygicDialog.setContentView(R.layout.pagic_layout);
                Window window = paygicDialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                paygicDialog.setCancelable(false);
                MaterialCardView btnFirst = paygicDialog.findViewById(R.id.google_pay);
                MaterialCardView btnSecond = paygicDialog.findViewById(R.id.phone_pe);
                MaterialCardView btnThird = paygicDialog.findViewById(R.id.paytm);
                MaterialCardView btnFourth = paygicDialog.findViewById(R.id.other_upi);
                ImageView qrImg = paygicDialog.findViewById(R.id.qr_image);
                // The dynamic QR is decoded only when present; otherwise the image view is left
                // untouched.
                if (!dynamicQR.isEmpty())
                    qrImg.setImageBitmap(CommonCodesKt.decodeEncodedQrCode(dynamicQR));
                TextView countDown = paygicDialog.findViewById(R.id.timer);
                TextView tvCancel = paygicDialog.findViewById(R.id.cancel_txt);
                LinearLayout mainLayout = paygicDialog.findViewById(R.id.main_layout);
                LinearLayout exitLayout = paygicDialog.findViewById(R.id.exitLayout);
                LinearLayout qrConfirmationLayout = paygicDialog.findViewById(R.id.qrCodeConfirmation);
                Button btnQrConfirmation = paygicDialog.findViewById(R.id.proceed_qr);
                ImageView btnClose = paygicDialog.findViewById(R.id.close);
                Button btnCancel = paygicDialog.findViewById(R.id.cancel_btn);
                Button btnKeepIt = paygicDialog.findViewById(R.id.keep_btn);
                Button btnYes = paygicDialog.findViewById(R.id.yes_btn);
                Button btnNo = paygicDialog.findViewById(R.id.no_btn);


                if (!upi.isEmpty())
                    btnFourth.setVisibility(View.VISIBLE);

                if (!phonePe.isEmpty())
                    btnSecond.setVisibility(View.VISIBLE);

                if (!gPay.isEmpty())
                    btnFirst.setVisibility(View.VISIBLE);

                if (!paytm.isEmpty())
                    btnThird.setVisibility(View.VISIBLE);

                // Bridges startCountdown back to this dialog. On expiry it switches to the exit
                // view, hides keep and relabels cancel to Close. onTimerInitialize stores the
                // timer both locally for the buttons and in paygicTimer for onDestroy.
                TimeExpireListener timeExpireListener = new TimeExpireListener() {
                    @Override
                    public void onTimeExpire() {
                        exitLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        tvCancel.setText("Session Expired");
                        btnKeepIt.setVisibility(View.GONE);
                        btnCancel.setText("Close");
                    }

                    @Override
                    public void onTimerStart() {
                        isCountDownStart[0] = true;
                    }

                    @Override
                    public void onTimerInitialize(CountDownTimer timer) {
                        countTimer[0] = timer;
                        paygicTimer = timer;
                    }
                };

                // If expiry does not parse, no timer is created and countTimer stays null, which
                // is why each handler checks it before cancelling.
                startCountdown(expiry, countDown, timeExpireListener);

                // The generic intent link is offered through a chooser. The flag is set before
                // launching so the result callback opens the response screen, and it is cleared
                // again if no app can handle the link.
                btnFourth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (countTimer[0] != null) {
                            countTimer[0].cancel();
                        }
                        paygicDialog.dismiss();
                        isPagicPaymentInitiated = true;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(upi));
                        Intent chooser = Intent.createChooser(intent, "Pay with");
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            launcher.launch(chooser);
                        } else {
                            isPagicPaymentInitiated = false;
                            Toast.makeText(context, "No UPI apps found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The app-specific links go through openUpi, which sets or clears the flag itself.
                btnSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (countTimer[0] != null) {
                            countTimer[0].cancel();
                        }
                        paygicDialog.dismiss();
                        openUpi(phonePe, "PhonePe");
                    }
                });

                btnFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (countTimer[0] != null) {
                            countTimer[0].cancel();
                        }
                        paygicDialog.dismiss();
                        openUpi(gPay, "G Pay");
                    }
                });

                btnThird.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (countTimer[0] != null) {
                            countTimer[0].cancel();
                        }
                        paygicDialog.dismiss();
                        openUpi(paytm, "Paytm");
                    }
                });

                // Cancel dismisses the dialog and returns to page 0 without opening the response
                // screen, including after expiry when it reads Close.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (countTimer[0] != null) {
                            countTimer[0].cancel();
                        }
                        paygicDialog.dismiss();
                        listener.setViewPagerItemFromFrag(0);
                    }
                });

                // Keep it and close only swap between the exit view and the main view; the timer
                // keeps running.
                btnKeepIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                });

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                    }
                });

                // No returns from the QR confirmation to the main view.
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qrConfirmationLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                });

                // Yes treats the QR payment as done and opens the response screen directly,
                // without going through the launcher.
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (countTimer[0] != null) {
                            countTimer[0].cancel();
                        }
                        paygicDialog.dismiss();
                        goToResponseScreen(PAGIC);
                    }
                });

                // The QR proceed button asks for confirmation first instead of finishing right
                // away.
                btnQrConfirmation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qrConfirmationLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                    }
                });

                paygicDialog.show();
            }
        }catch (Exception e){
            CommonCodes.showErrorToastMessage(context);
        }
    }

    /**
     * Launches the link directly, without a chooser, only when some app resolves it. The flag is
     * set just before launch so the result callback opens the PAGIC response screen; otherwise a
     * toast naming appName appears and the flag is cleared.
     */
    private void openUpi(String value, String appName){

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(value));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            isPagicPaymentInitiated = true;
            launcher.launch(intent);
        } else {
            Toast.makeText(context, appName+" not found", Toast.LENGTH_SHORT).show();
            isPagicPaymentInitiated = false;
        }
    }

    /**
     * Parses the expiry as a wall-clock time in Asia/Kolkata regardless of the device zone and
     * counts down to it in one-second ticks. Example: 125000 ms left is 125 s, shown as Expires
     * in: 02:05. onTimerInitialize runs before start so the caller holds the timer before the
     * first tick, and a parse failure only logs.
     */
    private void startCountdown(String endTimeStr, TextView countDownTextView, TimeExpireListener timerListener) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        TimeZone indianTimeZone = TimeZone.getTimeZone("Asia/Kolkata");
        dateFormat.setTimeZone(indianTimeZone);

        try {
            Date endTime = dateFormat.parse(endTimeStr);
            if (endTime != null) {
                // A past expiry gives a zero or negative duration, so CountDownTimer finishes at
                // once and the dialog shows the expired state immediately.
                long millisUntilEnd = endTime.getTime() - System.currentTimeMillis();

                CountDownTimer countDownTimer = new CountDownTimer(millisUntilEnd, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // onTimerStart runs on every tick, not only the first.
                        timerListener.onTimerStart();
                        long minutes = (millisUntilFinished / 1000) / 60;
                        long seconds = (millisUntilFinished / 1000) % 60;

                        String formattedTime = String.format(Locale.getDefault(), "Expires in: %02d:%02d", minutes, seconds);
                        countDownTextView.setText(formattedTime);
                    }

                    public void onFinish() {
                        timerListener.onTimeExpire();
                        countDownTextView.setText("QR Code Expired");
                    }
                };
                timerListener.onTimerInitialize(countDownTimer);
                countDownTimer.start();
            }
        } catch (ParseException e) {
            Log.e("error","WalletLoadFragmente");
        }
    }

    /**
     * Callbacks from startCountdown to the dialog that created the timer.
     */
    interface TimeExpireListener {
        void onTimeExpire();
        void onTimerStart();
        void onTimerInitialize(CountDownTimer timer);
    }



    /**
     * Reloads the options and re-sets the proceed handler when not under maintenance; the result
     * launcher is not registered again here.
     */
    @Override
    public void onRefresh() {
        if (!isMaintenance)
            initActions();
    }

    /**
     * Holds the latest feature maintenance data pushed by the host and starts as null.
     */
    private MutableLiveData<Maintenance.FeatureMaintenanceData> featureMaintenanceData = new MutableLiveData<>(null);

    @Override
    public void setFeatureMaintenanceData(Maintenance.FeatureMaintenanceData featuredMaintenanceData) {
        // LiveData.setValue must be called on the main thread.
        this.featureMaintenanceData.setValue(featuredMaintenanceData);
    }

    @Override
    public void setSystemMaintenanceData(boolean isMaintenance) {
        // Stores the flag read by init and onRefresh and enables proceed only when not under
        // maintenance. proceedBtn is bound in initElements, so this needs the view to exist.
        this.isMaintenance = isMaintenance;
        proceedBtn.setEnabled(!isMaintenance);
    }

    private void openWebView(String url) {
        // An empty url or the text none, in any letter case, counts as having no payment page.
        // Otherwise the web activity gets the url as its url extra and is started through
        // launcher, so RESULT_OK opens the response screen.
        if (url != null && !url.isEmpty() && !url.equalsIgnoreCase("none")) {
            Intent intent = new Intent(context, TejaWebViewActivity.class);
            intent.putExtra("url", url);
            launcher.launch(intent);
        } else {
            CommonCodes.showErrorToastMessage(context);
            listener.setViewPagerItemFromFrag(0);
        }
    }

    private void goToResponseScreen(String payment_method) {
        // Passes order_id, the route tag and price as amount to the response activity, and
        // dismisses any progress dialog still showing before starting it. It then returns the
        // pager to page 0; the wrapped call tolerates a null listener.
        Intent intent = new Intent(context, ActivityWalletLoadResponse.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("tag", payment_method);
        intent.putExtra("amount", price);
        progressDialog.dismiss();
        startActivity(intent);
        try {
            listener.setViewPagerItemFromFrag(0);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void setOptionValueId(String product_option_value_id, String amount, String Price) {
        // The adapter-facing callback, which only forwards to OptionValueId.
        OptionValueId(product_option_value_id, amount, Price);
    }

    /**
     * Stores the chosen option without validation; only an empty id stops the proceed handler from
     * continuing.
     */
    public void OptionValueId(String product_option_value_id, String amount, String Price) {
        optionValId = product_option_value_id;
        actualAmount = amount;
        price = Price;
    }

    @Override
    public void onDestroy() {
        // Cancelling the countdown and dismissing here keep a showing Paygic dialog from outliving
        // the fragment's window.
        if (paygicTimer != null) {
            paygicTimer.cancel();
        }
        if (paygicDialog != null && paygicDialog.isShowing()) {
            paygicDialog.dismiss();
        }
        super.onDestroy();
    }
}
