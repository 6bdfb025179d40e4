/*
 * Lets the user look up a Mero TV customer by CAS id and then recharge them, either with one of
 * the packs the lookup returns or with an amount they type. getDetails fetches and decrypts the
 * customer record into meroTvResponse, and setData shows it and fills the pack spinner, whose
 * positions index the same packs list. MakeRecharge checks the amount against the wallet balance,
 * asks for confirmation through RechargeProceedHelper and posts the first recharge request.
 * onDataLoaded answers both that request and the follow-up that ProceedEpayRecharge sends with the
 * returned order id. The two requests share amount, order_id, progressDialog, meroTvPacks and
 * isManualTopUp, and ProceedEpayRecharge reads meroTvResponse, so a lookup has to finish before a
 * recharge.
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

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.TelevisionRecharge.merotv.MeroTvPacks;
import com.miretia.solution.Models.TelevisionRecharge.merotv.MeroTvResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.LimitExceededDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.RechargeProceedHelper;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.RechargeResponse.ActivityRechargeResponse;
import com.miretia.solution.databinding.FragmentMeroTvBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registered as the listener of its own VolleyRequests, so the recharge and epay replies both
 * arrive in onDataLoaded and their failures in onError.
 */
public class MeroTvFragment extends Fragment implements VolleyRequests.VolleyRequestListener {
    private static final String TAG = "MeroTvFragment";
    private Context context;
    private FragmentMeroTvBinding binder;
    private VolleyRequests volleyRequests;
    /**
     * Set from the first recharge reply and sent both with the epay request and to the result
     * screen.
     */
    private String order_id = "";
    private ProgressDialog progressDialog;
    private String walBal = "";
    /**
     * Captured when the user confirms, so the epay request sends the same amount as the recharge
     * request even if the amount field is edited in between.
     */
    private String amount = "";

    private String prodImage = "";
    private MeroTvPacks meroTvPacks;
    private MeroTvResponse meroTvResponse;
    /**
     * Positions here are the spinner positions, so onItemSelected looks a label up by its index i.
     */
    private String[] paymentTypes = new String[]{"Plan Based", "Manual Topup"};
    /**
     * Decides which plan id ProceedEpayRecharge sends; the payment-type spinner sets it, true for
     * manual top-up.
     */
    private boolean isManualTopUp = true;
    private NewProdMod newProdMod;

    public MeroTvFragment() {
        // Required empty public constructor
    }

    public MeroTvFragment(NewProdMod newProdMod, String walBal) {
        this.newProdMod = newProdMod;
        this.walBal = walBal;
        // Both are kept in the arguments too, so that a fragment the system re-creates gets them
        // back.
        Bundle args = new Bundle();
        args.putSerializable("newProdMod", newProdMod);
        args.putString("walBal", walBal);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Only a fragment built with the empty constructor, as on system re-creation, has no
        // product yet and reads both values back from the arguments.
        if (newProdMod == null && getArguments() != null) {
            newProdMod = (NewProdMod) getArguments().getSerializable("newProdMod");
            walBal = getArguments().getString("walBal");
        }
    }

    /**
     * walBal is passed through as the wallet balance string.
     */
    public static MeroTvFragment newInstance(NewProdMod newProdMod, String walBal) {
        return new MeroTvFragment(newProdMod, walBal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs here because it writes into views of the freshly inflated binding.
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_mero_tv, container, false);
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

        // Kept in a field because the recharge confirmation and the result screen reuse the image.
        prodImage = newProdMod.image;
        Glide.with(context).load(newProdMod.image).into(binder.prodImage);
        binder.prodName.setText(newProdMod.name);

        ArrayAdapter<String> adapterPlus = new ArrayAdapter<>(context, R.layout.sky_cable_spinner_layout, paymentTypes);
        adapterPlus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binder.spinner.setAdapter(adapterPlus);
    }

    private void initListeners() {

        // The lookup runs only once a non-blank CAS id is typed; a blank one shows the
        // required-field error.
        binder.getDetailBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binder.casId.getText().toString().trim())) {
                binder.casId.setError(getResources().getString(R.string.field_required));
            } else {
                getDetails();

            }
        });
        // proceed recharges with the typed amount, proceedNotWallet with the selected pack.
        binder.proceed.setOnClickListener(v -> MakeRecharge(false));
        binder.proceedNotWallet.setOnClickListener(v -> MakeRecharge(true));

        binder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both layouts are hidden first, so only the one for the new choice ends up
                // visible.
                binder.packsLay.setVisibility(View.GONE);
                binder.walletLay.setVisibility(View.GONE);
                // The match ignores case, so "Plan based" matches the "Plan Based" label and
                // "Manual TopUp" matches "Manual Topup".
                if (paymentTypes[i].equalsIgnoreCase("Plan based")) {
                    isManualTopUp = false;
                    binder.packsLay.setVisibility(View.VISIBLE);
                    binder.proceedNotWallet.setVisibility(View.VISIBLE);
                } else if (paymentTypes[i].equalsIgnoreCase("Manual TopUp")) {
                    isManualTopUp = true;
                    binder.walletLay.setVisibility(View.VISIBLE);
                    binder.proceed.requestFocus();
                    binder.proceedNotWallet.setVisibility(View.GONE);
                } else {
                    isManualTopUp = true;
                    Toast.makeText(context, "Select payment type first", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(context, "Select payment type first", Toast.LENGTH_SHORT).show();
            }
        });
        binder.packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Works because setData builds the spinner from meroTvResponse.data.packs in list
                // order, so spinner position i is pack i.
                meroTvPacks = meroTvResponse.data.packs.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no pack, the pack button shows "Select pack first" instead of recharging.
                meroTvPacks = null;
            }
        });
    }

    private void MakeRecharge(boolean isSelectedFromPack) {
        if (isSelectedFromPack) {
            if (meroTvPacks == null) {
                Toast.makeText(context, "Select pack first", Toast.LENGTH_SHORT).show();
            } else {
                // Both strings are compared as floats, e.g. wallet "500" and pack summ "650" give
                // 500 < 650, so the insufficient-balance dialog shows and nothing is sent.
                if (Float.parseFloat(walBal) < Float.parseFloat(meroTvPacks.summ)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(getResources().getString(R.string.insufficient_balance)).setPositiveButton(getResources().getString(R.string.dialog_ok), null).create();
                    alertDialog.show();
                } else {
                    // The request is sent only when RechargeProceedHelper runs this callback.
                    RechargeProceedHelper.proceed(context, newProdMod.name, binder.casId.getText().toString().trim(), meroTvPacks.summ, prodImage, () -> {
                        amount = meroTvPacks.summ;
                        // The dialog is created here because onDataLoaded and onError dismiss it
                        // when the reply arrives.
                        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.please_wait));
                        progressDialog.setCancelable(false);
                        Map<String, String> map = new HashMap<>();
                        map.put("new_prod", "ignore");
                        map.put("check_limit", "ignore");
                        map.put("country_id", "99");
                        map.put("product_id", String.valueOf(newProdMod.id));
                        map.put("recharge_amount", meroTvPacks.summ);
                        // The trimmed CAS id goes under the npr key.
                        map.put("npr", binder.casId.getText().toString().trim());
                        map.put("customer_id", SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_ID, context));
                        volleyRequests.makePOSTRequest(ApiUrls.NEW_RECHARGE, map, context);
                    });
                }

            }

        } else {
//        make recharge using recharge amount entered
            if (TextUtils.isEmpty(binder.meroBillAmount.getText().toString().trim())) {
                binder.meroBillAmount.setError(getResources().getString(R.string.field_required));

            } else {
                // Parsing once up front turns non-numeric text into a toast before the balance
                // comparison, which would otherwise throw.
                try {
                    Float.parseFloat(binder.meroBillAmount.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(context, getResources().getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same float comparison as for packs, using the typed amount.
                if (Float.parseFloat(walBal) < Float.parseFloat(binder.meroBillAmount.getText().toString())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(getResources().getString(R.string.insufficient_balance)).setPositiveButton(getResources().getString(R.string.dialog_ok), null).create();
                    alertDialog.show();


                } else {
                    // Only amounts of at least 10 reach the confirmation; for example 9.5 with
                    // enough balance gets no further.
                    if (Float.parseFloat(binder.meroBillAmount.getText().toString()) >= 10) {

                        RechargeProceedHelper.proceed(context, newProdMod.name, binder.casId.getText().toString().trim(), binder.meroBillAmount.getText().toString(), prodImage, () -> {
                            // Read again inside the callback, so the amount sent is the text
                            // present at confirmation.
                            amount = binder.meroBillAmount.getText().toString();
                            progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.please_wait));
                            progressDialog.setCancelable(false);
                            Map<String, String> map = new HashMap<>();
                            map.put("new_prod", "ignore");
                            map.put("check_limit", "ignore");
                            map.put("country_id", "99");
                            map.put("product_id", String.valueOf(newProdMod.id));
                            map.put("recharge_amount", binder.meroBillAmount.getText().toString());
                            map.put("npr", binder.casId.getText().toString().trim());
                            map.put("customer_id", SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_ID, context));
                            volleyRequests.makePOSTRequest(ApiUrls.NEW_RECHARGE, map, context);
                        });

                    }


                }
            }
        }
    }

    // get customer details
    private void getDetails() {
        binder.getDetailProg.setVisibility(View.VISIBLE);
        // The trimmed CAS id is appended as the id query parameter after type=mero.
        String url = ApiUrls.GET_USER_DETAIL_MERO + "?type=mero&id=" + binder.casId.getText().toString().trim();
        VolleyRequestNew.getInstance(requireContext()).makeGetRequestWithHeaders(url, new NewVolleyRequesListener() {
                    @Override
                    public void onDataLoaded(String stringObject) throws Exception {
                        // The spinner is hidden before parsing, so it goes away even if parsing
                        // throws.
                        binder.getDetailProg.setVisibility(View.GONE);
                        // Only a non-empty reply that decrypts to text with a status key is
                        // parsed; empty replies or text without that key show nothing beyond the
                        // hidden spinner.
                        if (stringObject != null && !stringObject.isEmpty()) {
                            String data = CommonCodes.decryptResponseData(stringObject, requireContext());
                            if (data != null && !data.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("status")) {
                                    meroTvResponse = new Gson().fromJson(jsonObject.toString(), MeroTvResponse.class);
                                    if (meroTvResponse.status) {
                                        setData();
                                    } else {
                                        // On a false status the server's data.Message is shown and
                                        // the detail layout stays hidden.
                                        Toast.makeText(context, meroTvResponse.data.Message, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(String error) {
                        binder.getDetailProg.setVisibility(View.GONE);

                    }

                    @Override
                    public void noInternet() {
                        binder.getDetailProg.setVisibility(View.GONE);
                    }
                }
        );


    }

    //    show fetched customer details and packs
    private void setData() {
        // Disabling the CAS id field keeps the id sent with later recharge requests equal to the
        // one whose details are shown.
        binder.casId.setEnabled(false);
        binder.getDetailBtn.setVisibility(View.GONE);
        binder.getDetailLayout.setVisibility(View.VISIBLE);
        binder.detailCard.requestFocus();
        binder.customerName.setText(meroTvResponse.data.customer_name);
        binder.currentSkyBal.setText("Balance : " + getResources().getString(R.string.rupeeSign) + " " + meroTvResponse.data.Balance);
        binder.noTV.setText(meroTvResponse.data.tv_no);

        List<String> packs = new ArrayList<>();
        // Titles are added in list order, which the pack spinner listener relies on to map a
        // position back to its pack.
        for (MeroTvPacks meroTvPacks : meroTvResponse.data.packs) {
            packs.add(meroTvPacks.title);
        }

        ArrayAdapter<String> adapterPack = new ArrayAdapter<String>(context, R.layout.sky_cable_packs_spinner, packs);
        adapterPack.setDropDownViewResource(R.layout.spinner_dropdown_view);
        binder.packageSpinner.setAdapter(adapterPack);

    }


    //    proceed epay recharge
    private void ProceedEpayRecharge() {

        // The dialog from MakeRecharge is dismissed and shown again with the wait message for the
        // second request.
        progressDialog.dismiss();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("check_limit", "ignore");
        // Unlike the recharge request, this sends the CAS id untrimmed, under cus_id.
        map.put("cus_id", binder.casId.getText().toString());
        map.put("amount", amount);
        map.put("order_id", order_id);
        // A manual top-up sends the customer's open_plan_id from the lookup, a plan-based one the
        // chosen pack's plan_id.
        if (isManualTopUp)
            map.put("open_plan_id", meroTvResponse.data.open_plan_id);
        else
            map.put("open_plan_id", meroTvPacks.plan_id);
        volleyRequests.makePOSTRequest(ApiUrls.NEW_EPAY_URL, map, context);

    }

    @Override
    public void onDataLoaded(String stringObject) throws Exception {
        // Both the recharge and the epay reply come here; the rechCode or epayCode key tells which
        // step answered.
        JSONObject jsonObject = new JSONObject(stringObject);

        if (jsonObject.has("rechCode")) {
            // A 200 carries the order id the epay step needs, and the progress dialog stays open
            // for that step.
            if (jsonObject.getInt("rechCode") == 200) {
                order_id = jsonObject.getString("order_id");
                ProceedEpayRecharge();
            } else if (jsonObject.getInt("rechCode") == 401) {
                progressDialog.dismiss();
                LimitExceededDialog.show(context, () -> ((Activity) context).finish());
            } else {
                progressDialog.dismiss();
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } else if (jsonObject.has("epayCode")) {
            // These four codes all open the result screen with the product image and order id and
            // close the current activity.
            if (jsonObject.getInt("epayCode") == 200 || jsonObject.getInt("epayCode") == 20001
                    || jsonObject.getInt("epayCode") == 501 || jsonObject.getInt("epayCode") == 502) {
                Intent intent = new Intent(context, ActivityRechargeResponse.class);
                intent.putExtra("image", prodImage);
                intent.putExtra("order_id", order_id);

                startActivity(intent);
                ((Activity) context).finish();
            } else if (jsonObject.getInt("epayCode") == 203) {
                // A 203 shows the server's msg and closes the activity only when OK is pressed.
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setMessage(jsonObject.getString("msg"))
                        .setPositiveButton(getResources().getString(R.string.dialog_ok),
                                (dialogInterface, i) -> ((Activity) context).finish()).create();
                dialog.show();
            } else {
                ((Activity) context).finish();
                // Any other epayCode closes the activity before the msg toast.
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
            // Dismissed after every epayCode branch; the rechCode branches dismiss on their own,
            // except 200, which hands the dialog on to the epay step.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Dismisses the recharge dialog only while it is showing and also hides the lookup
        // spinner, so any failure resets both indicators.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binder.getDetailProg.setVisibility(View.GONE);
        Toast.makeText(context, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }
}
