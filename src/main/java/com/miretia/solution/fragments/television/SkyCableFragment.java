/*
 * Runs a cable TV and internet recharge screen in which the user looks up a customer id, chooses a
 * service, and pays from a wallet balance. The details lookup fills a service spinner. Picking
 * Internet or Tv fetches that service's packs into a second spinner, while picking Wallet shows a
 * free amount field. Either proceed button first posts a recharge request, then a success code
 * stores the returned order id and triggers a second payment request. The fields amount, type,
 * stbid, plan_id and order_id carry values between these steps, so each request depends on the one
 * before it.
 */
package com.miretia.solution.fragments.television;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.TelevisionRecharge.skycable.detail.SkyCableDetailData;
import com.miretia.solution.Models.TelevisionRecharge.skycable.detail.SkyCableDetailDataResponse;
import com.miretia.solution.Models.TelevisionRecharge.skycable.packs.SkyCablePacks;
import com.miretia.solution.Models.TelevisionRecharge.skycable.packs.SkyCablePacksResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.LimitExceededDialog;
import com.miretia.solution.Utilities.RechargeProceedHelper;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.RechargeResponse.ActivityRechargeResponse;
import com.miretia.solution.databinding.FragmentSkyCableBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * All four POST requests report to this one listener, so onDataLoaded tells the responses apart by
 * the keys in their JSON rather than by which request was sent.
 */
public class SkyCableFragment extends Fragment implements VolleyRequests.VolleyRequestListener {

    private static final String TAG = SkyCableFragment.class.getSimpleName();
    private FragmentSkyCableBinding binder;
    private Context context;
    private VolleyRequests volleyRequests;

    private SkyCableDetailDataResponse skyCableDetailDataResponse;
    private SkyCablePacksResponse skyCablePacksResponse;
    /**
     * Filled by setData from the details response and read when the user picks Internet or Tv;
     * they stay null until a details lookup succeeds.
     */
    private String inetStbId, tvStbId;

    /**
     * Set from a recharge response with code 200, then sent with the payment request and passed to
     * the result screen.
     */
    private String order_id = "";


    /**
     * Created only inside a proceed callback; the details and packages requests show getDetailProg
     * instead, so this may still be null when a response or error arrives.
     */
    private ProgressDialog progressDialog;

    private NewProdMod newProdMod;
    /**
     * Kept as text and parsed with Float.parseFloat on each proceed click, so it must hold a
     * number such as "100.50".
     */
    private String walBal = "";
    /**
     * Null while Wallet is chosen or the package placeholder is selected; the pack button treats
     * null as nothing chosen.
     */
    private SkyCablePacks selectedPack;
    /**
     * Written by the spinner listeners and proceed callbacks, then read together by
     * ProceedEpayRecharge; for Wallet, stbid and plan_id are sent as empty strings.
     */
    private String amount = "", stbid = "", plan_id = "", type = "", prodImage = "";

    public SkyCableFragment() {
    }

    /**
     * The product and balance are kept in fields and in the fragment arguments. A fragment
     * re-created by the system through the no-arg constructor reads them back in onAttach.
     */
    public SkyCableFragment(NewProdMod newProdMod, String walBal){
        this.newProdMod = newProdMod;
        this.walBal = walBal;
        Bundle args = new Bundle();
        args.putSerializable("newProdMod", newProdMod);
        args.putString("walBal", walBal);
        setArguments(args);
    }

    public static SkyCableFragment newInstance(NewProdMod newProdMod, String walBal) {
        return new SkyCableFragment(newProdMod, walBal);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
        // A fragment built with the two-argument constructor already has newProdMod set, so the
        // arguments are read only when the system re-created it through the no-arg constructor.
        if (newProdMod == null && getArguments() != null) {
            newProdMod = (NewProdMod) getArguments().getSerializable("newProdMod");
            walBal = getArguments().getString("walBal");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_sky_cable, container, false);

        init();

        return binder.getRoot();
    }

    private void init() {
        initElements();
        initListeners();
    }

    private void initElements() {

        volleyRequests = new VolleyRequests(context);
        volleyRequests.setVolleyRequestListener(this);

        binder.packageRecyc.setLayoutManager(new LinearLayoutManager(context));

        // Falls back to an empty product so the name and image reads below do not hit a null
        // reference; the later product_id parameter then comes from that empty object.
        if (newProdMod == null){
            newProdMod = new NewProdMod();
        }

        prodImage = newProdMod.image;
        Glide.with(context).load(prodImage).into(binder.prodImage);
        binder.prodName.setText(newProdMod.name);
    }

    private void initListeners() {
        binder.getDetailBtn.setOnClickListener(view -> {
            // Trimming first means an id of only spaces also counts as empty and gets the
            // required-field error instead of a lookup.
            if (TextUtils.isEmpty(binder.casId.getText().toString().trim())) {
                binder.casId.setError(getResources().getString(R.string.field_required));
            } else {
                getDetails();
            }
        });

        binder.proceedNotWallet.setOnClickListener(view -> {

            // The pack price is compared with the balance as floats; with walBal "100" and summ
            // "150" the insufficient-balance dialog shows and no request is sent.
            if (selectedPack != null && Float.parseFloat(walBal) < Float.parseFloat(selectedPack.summ)) {
                new AlertDialog.Builder(context)
                        .setMessage(getResources().getString(R.string.insufficient_balance))
                        .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                        .create().show();
            } else if (selectedPack != null) {

                // The request below is built inside the callback, so nothing is posted unless the
                // helper invokes it; amount is copied only then, which keeps it matching the pack
                // actually sent.
                RechargeProceedHelper.proceed(context, newProdMod.name, binder.casId.getText().toString().trim(), selectedPack.summ, prodImage, () -> {

                    // Stored for ProceedEpayRecharge, which posts it as "amount" once the recharge
                    // response returns code 200.
                    amount = selectedPack.summ;

                    progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.please_wait));
                    progressDialog.setCancelable(false);

                    Map<String, String> params = new HashMap<>();
                    params.put("new_prod", "ignore");
                    params.put("check_limit", "ignore");
                    params.put("country_id", "99");
                    params.put("product_id", String.valueOf(newProdMod.id));
                    params.put("recharge_amount", selectedPack.summ);
                    params.put("npr", binder.casId.getText().toString().trim());
                    params.put("customer_id", SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_ID, context));
                    volleyRequests.makePOSTRequest(ApiUrls.NEW_RECHARGE, params, context);
                });


            } else {
                Toast.makeText(context, "Select Pack First", Toast.LENGTH_SHORT).show();
            }
        });

        binder.proceed.setOnClickListener(view -> {
            // The balance check runs before the minimum-amount check. With balance 5 and amount 8
            // the insufficient-balance dialog shows. With balance 50 and amount 8 the
            // invalid-number toast shows. An amount that does not parse also shows that toast;
            // walBal must parse as a float or parseFloat throws.
            try {
                Float.parseFloat(binder.skyBillAmount.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(context, getResources().getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
                return;
            }
            if (Float.parseFloat(walBal) < Float.parseFloat(binder.skyBillAmount.getText().toString())) {
                new AlertDialog.Builder(context)
                        .setMessage(getResources().getString(R.string.insufficient_balance))
                        .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                        .create().show();
            } else if (Float.parseFloat(binder.skyBillAmount.getText().toString()) >= 10f) {

                RechargeProceedHelper.proceed(context, newProdMod.name, binder.casId.getText().toString().trim(), binder.skyBillAmount.getText().toString(), prodImage, () -> {

                    // Read again from the field when the callback runs, so this value is the one
                    // posted in both the recharge and the payment requests.
                    amount = binder.skyBillAmount.getText().toString();

                    progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.please_wait));
                    progressDialog.setCancelable(false);

                    Map<String, String> params = new HashMap<>();
                    params.put("new_prod", "ignore");
                    params.put("check_limit", "ignore");
                    params.put("country_id", "99");
                    params.put("product_id", String.valueOf(newProdMod.id));
                    params.put("recharge_amount", binder.skyBillAmount.getText().toString());
                    params.put("npr", binder.casId.getText().toString().trim());
                    params.put("customer_id", SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_ID, context));
                    volleyRequests.makePOSTRequest(ApiUrls.NEW_RECHARGE, params, context);
                });

            } else {
                Toast.makeText(context, getResources().getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
            }
        });

        binder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every layout and both buttons are hidden first, so each branch only has to show
                // its own views.
                binder.skyWalletLay.setVisibility(View.GONE);
                binder.notWalletLay.setVisibility(View.GONE);
                binder.proceedNotWallet.setVisibility(View.GONE);
                binder.proceed.setVisibility(View.GONE);
                // The labels come from setData, and these comparisons ignore case, so the
                // capitalisation applied there does not affect which branch matches.
                if (binder.spinner.getItemAtPosition(position).toString().equalsIgnoreCase("Wallet")) {
                    binder.skyWalletLay.setVisibility(View.VISIBLE);
                    binder.skyWalletLay.requestFocus();
                    binder.proceed.setVisibility(View.VISIBLE);
                    // Clearing the pack keeps a pack chosen earlier under Internet or Tv from
                    // being used after switching to Wallet.
                    selectedPack = null;

                    type = "wallet";
                    stbid = "";
                    plan_id = "";

                } else if (binder.spinner.getItemAtPosition(position).toString().equalsIgnoreCase("Internet")) {
                    binder.stbid.setText(inetStbId);

                    stbid = inetStbId;

                    type = "internet";

                    stbid = inetStbId;

                    // The packs response arrives later through onDataLoaded, which fills the
                    // package spinner through setPacks.
                    getPackages(inetStbId, "internet");

                } else if (binder.spinner.getItemAtPosition(position).toString().equalsIgnoreCase("Tv")) {
                    binder.stbid.setText(tvStbId);

                    stbid = tvStbId;

                    type = "tv";

                    getPackages(tvStbId, "tv");
                } else {
                    // Any label other than Wallet, Internet or Tv only shows this toast and leaves
                    // all payment views hidden.
                    Toast.makeText(context, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binder.skyWalletLay.setVisibility(View.GONE);
                binder.notWalletLay.setVisibility(View.GONE);
            }
        });
        binder.packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the "--Select Package--" placeholder
                if (position != 0) {
                    binder.proceedNotWallet.setVisibility(View.VISIBLE);
                    // skyCablePacksResponse must already hold the list this spinner was built
                    // from; setPacks builds the adapter only after that field is assigned.
                    selectedPack = skyCablePacksResponse.data.packs.get((position - 1));
                    plan_id = selectedPack.plan_id;
                    binder.proceedNotWallet.requestFocus();
                } else {
                    binder.proceedNotWallet.setVisibility(View.GONE);
                    selectedPack = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedPack = null;
            }
        });
    }

    /**
     * The type string is sent as service_type and is one of "internet" or "tv", matching the
     * branch that called it.
     */
    private void getPackages(String stbId, String type) {
        binder.getDetailProg.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("stbid", stbId);
        params.put("service_type", type);
        volleyRequests.makePOSTRequest(ApiUrls.GET_SKY_PACKAGES, params, context);
    }

    private void getDetails() {
        binder.getDetailProg.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("cus_id", binder.casId.getText().toString().trim());
        volleyRequests.makePOSTRequest(ApiUrls.GET_USER_DETAIL_SKY, params, context);
    }

    private void setData() {
        // Locking the id field keeps the id used by later recharge and payment requests equal to
        // the one whose details are shown.
        binder.casId.setEnabled(false);
        binder.getDetailBtn.setVisibility(View.GONE);
        binder.getDetailLayout.setVisibility(View.VISIBLE);
        binder.detailCard.requestFocus();

        binder.customerName.setText(skyCableDetailDataResponse.data.customer_name);
        binder.currentSkyBal.setText("Balance : " + getResources().getString(R.string.rupeeSign) + " " + skyCableDetailDataResponse.data.balance);
        binder.noTV.setText(skyCableDetailDataResponse.data.no_of_tv);
        binder.noInternet.setText(skyCableDetailDataResponse.data.no_of_inet);


        // When several entries share a service type, the later entry overwrites the earlier one,
        // so the last internet or tv stbid in the list is kept.
        for (SkyCableDetailData skyCableDetailData : skyCableDetailDataResponse.data.packs
        ) {
            if (skyCableDetailData.service_type.equalsIgnoreCase("Internet")) {
                inetStbId = skyCableDetailData.stbid;
            }
            if (skyCableDetailData.service_type.equalsIgnoreCase("Tv")) {
                tvStbId = skyCableDetailData.stbid;
            }
        }

        List<String> spinnerArray = new ArrayList<String>();
        for (SkyCableDetailData skyCableDetailData :
                skyCableDetailDataResponse.data.packs) {
            // String.replace swaps every occurrence of the first character, not only the first
            // one, so "tv" becomes "Tv"; service_type must be non-empty or substring throws.
            spinnerArray.add(skyCableDetailData.service_type.replace(skyCableDetailData.service_type.substring(0, 1),
                    skyCableDetailData.service_type.substring(0, 1).toUpperCase()));

        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(context, R.layout.sky_cable_spinner_layout, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binder.spinner.setAdapter(adapter);


    }

    private void setPacks() {
        binder.notWalletLay.setVisibility(View.VISIBLE);
        binder.notWalletCard.requestFocus();
        List<String> spinnerArray = new ArrayList<String>();
        // The placeholder sits at index 0, which is why the package listener subtracts one from
        // the selected position.
        spinnerArray.add("--Select Package--");
        for (SkyCablePacks se :
                skyCablePacksResponse.data.packs) {
            spinnerArray.add(se.title);
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(context, R.layout.sky_cable_packs_spinner, spinnerArray);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_view);
        binder.packageSpinner.setAdapter(adapter);

    }

    /**
     * Reuses the dialog opened in a proceed callback, so it runs only after a recharge response
     * with code 200 and needs progressDialog to be non-null.
     */
    private void ProceedEpayRecharge() {
        progressDialog.dismiss();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("check_limit", "ignore");
        // Unlike the recharge request, the id is sent untrimmed here.
        params.put("cus_id", binder.casId.getText().toString());
        params.put("amount", amount);
        params.put("service_type", type);
        params.put("stbid", stbid);
        params.put("plan_id", plan_id);
        params.put("order_id", order_id);
        volleyRequests.makePOSTRequest(ApiUrls.NEW_EPAY_URL, params, context);
    }

    @Override
    public void onDataLoaded(String stringObject) throws Exception {
        JSONObject jsonObject = new JSONObject(stringObject);

        // Key order decides the branch: a response carrying both service_type and status is
        // handled as a packs response, since that check comes first.
        if (jsonObject.has("service_type")) {
            binder.getDetailProg.setVisibility(View.GONE);
            skyCablePacksResponse = new Gson().fromJson(jsonObject.toString(), SkyCablePacksResponse.class);
            setPacks();

        } else if (jsonObject.has("status")) {
            skyCableDetailDataResponse = new Gson().fromJson(jsonObject.toString(), SkyCableDetailDataResponse.class);
            // When status is false the server's msg is shown and the detail views stay hidden, so
            // the user can look up another id.
            if (skyCableDetailDataResponse.status) {
                setData();
            } else {
                Toast.makeText(context, skyCableDetailDataResponse.msg, Toast.LENGTH_SHORT).show();
            }
            binder.getDetailProg.setVisibility(View.GONE);
        } else if (jsonObject.has("rechCode")) {
            // Code 200 chains straight into the payment request and 401 opens the limit dialog,
            // whose callback finishes the host activity; any other code shows the server's
            // message.
            if (jsonObject.getInt("rechCode") == 200) {
                order_id = jsonObject.getString("order_id");
                ProceedEpayRecharge();
            } else if (jsonObject.getInt("rechCode") == 401) {
                progressDialog.dismiss();
                // Casting context to Activity requires the fragment to be attached to an Activity
                // host.
                LimitExceededDialog.show(context, () -> ((Activity) context).finish());
            } else {
                progressDialog.dismiss();
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } else if (jsonObject.has("epayCode")) {
            // Codes 200, 20001, 501 and 502 all open the result screen with the stored order id
            // and product image, then close this screen.
            if (jsonObject.getInt("epayCode") == 200 || jsonObject.getInt("epayCode") == 20001
                    || jsonObject.getInt("epayCode") == 501 || jsonObject.getInt("epayCode") == 502) {
                Intent in = new Intent(context, ActivityRechargeResponse.class);
                in.putExtra("image", prodImage);
                in.putExtra("order_id", order_id);
                startActivity(in);
                ((Activity) context).finish();
            } else if (jsonObject.getInt("epayCode") == 203) {
                new AlertDialog.Builder(context)
                        .setMessage(jsonObject.getString("msg"))
                        .setPositiveButton(getResources().getString(R.string.dialog_ok),
                                (dialogInterface, i) -> ((Activity) context).finish())
                        .create()
                        .show();
            } else {
                ((Activity) context).finish();
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
            // Runs after every epayCode branch, so the dialog started by ProceedEpayRecharge is
            // dismissed whatever the outcome.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // The null and isShowing checks let this handler serve failed details and packages
        // requests too, since those never open the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Hiding the inline progress here keeps it from spinning forever when a details or
        // packages request fails.
        binder.getDetailProg.setVisibility(View.GONE);
        Toast.makeText(context, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }
}
