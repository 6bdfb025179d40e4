/*
 * Lets the user recharge a TV account with one of a fixed set of amounts fetched for the product.
 * Tapping selectRecharge loads the product's options through CommonApiCalls.getProductsById, and
 * LoadRechargeOptions shows them in a single-choice dialog that fills rechargeAmount. The proceed
 * button checks the account id prefix, that an amount was chosen and that it fits the wallet
 * balance read from preferences. After RechargeProceedHelper confirmation, PlaceOrder builds
 * epayDetails and hands it to CommonApiCalls.CreateOrderForEpayRecharge. One ProgressDialog, made
 * in initElements, serves both the option fetch and the order.
 */
package com.miretia.solution.fragments.television;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.miretia.solution.CommonCode.CommonApiCalls;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.RechargeProceedHelper;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.ValidateNumber;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.databinding.FragmentSimTvBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SimTvFragment extends Fragment {
    private static final String TAG = "SimTvFragment";
    private FragmentSimTvBinding binder;
    private Context context;
    private NewProdMod newProdMod;

    private ProgressDialog progressDialog;
    private ArrayAdapter<String> productOptionValueList;
    private VolleyRequests volleyRequests;
    /**
     * Holds the option ids at the same positions as the labels in productOptionValueList.
     */
    private List<String> prodOptionValueIdList = new ArrayList<>();
    /**
     * Holds the plain amount text, e.g. "500", once the option dialog's OK strips the rupee sign;
     * empty until then.
     */
    private String rechargeAmount = "";
    private String walletBalance = "";
    /**
     * Reused for every order: cleared when an option is tapped and filled by PlaceOrder.
     */
    private Map<String, String> epayDetails = new HashMap<>();
    private String order_id = "";
    private String prodOptionAmountId;
    private String prodOptionNumberId;


    public SimTvFragment() {
        // Required empty public constructor
    }

    public SimTvFragment(NewProdMod newProdMod) {
        this.newProdMod = newProdMod;
        // Kept in the arguments too, so that a fragment the system re-creates gets it back.
        Bundle args = new Bundle();
        args.putSerializable("newProdMod", newProdMod);
        setArguments(args);
    }

    public static SimTvFragment newInstance(String param1, String param2) {
        SimTvFragment fragment = new SimTvFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Only a fragment made with the empty constructor lacks the product and reads it back from
        // the arguments.
        if (newProdMod == null && getArguments() != null) newProdMod = (NewProdMod) getArguments().getSerializable("newProdMod");
    }

    public static SimTvFragment newInstance(NewProdMod newProdMod, String walBal) {
        // The balance used by this screen is read from preferences in initElements.
        return new SimTvFragment(newProdMod);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_sim_tv, container, false);
        init();
        return binder.getRoot();
    }

    private void init() {
        initElements();
        initListeners();
    }

    private void initElements() {
        try {


            // Created once here; HitProdOptionAPI and the proceed flow only set its message and
            // show or dismiss it.
            progressDialog = new ProgressDialog(context);
            volleyRequests = new VolleyRequests(context);
            productOptionValueList = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
            // The wallet balance read from preferences is compared as a float against the chosen
            // amount.
            walletBalance = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, context);
            CommonApiCalls.checkMaintainence(requireContext());
            Glide.with(context).load(newProdMod.image).into(binder.prodImage);
        } catch (Exception ex) {
            // A failure in any step is logged and the rest of the block is skipped, so later steps
            // such as the image load may not run.
            Log.e(TAG, "Setup of recharge screen failed", ex);
        }
    }

    private void initListeners() {


        // Each tap fetches the options again and reopens the selection dialog.
        binder.selectRecharge.setOnClickListener(view -> HitProdOptionAPI());

        binder.proceedRecharge.setOnClickListener(view ->

        {

            String number = binder.casId.getText().toString();

            // An empty id shows the invalid-number error at the end of this handler.
            if (!TextUtils.isEmpty(number)) {
                // accepted ids start with "1000" or "00"
                if (!number.startsWith("1000") && !number.startsWith("00")) {
                    // For example "1000123" and "0045" pass, while "2000123" gets the error and
                    // the handler stops.
                    binder.casId.setError(getResources().getString(R.string.enter_valid_number));

                    return;
                } else {
                    // Still empty while no option has been confirmed with OK, so the amount button
                    // shows the required error.
                    if (rechargeAmount.equals("")) {
                        binder.selectRecharge.setError(getResources().getString(R.string.field_required));
                    } else {
                        // E.g. wallet "300" and amount "500": 300 < 500 shows the
                        // insufficient-balance dialog.
                        if (Float.parseFloat(walletBalance) < Float.parseFloat(rechargeAmount)) {
                            AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(getResources().getString(R.string.insufficient_balance)).setPositiveButton(getResources().getString(R.string.dialog_ok), null).create();
                            alertDialog.show();

                        } else {
                            // Disabled before confirmation to block repeat taps; PlaceOrder's
                            // callback enables it again.
                            binder.proceedRecharge.setEnabled(false);
                            RechargeProceedHelper.proceed(context, newProdMod.name, binder.casId.getText().toString(), rechargeAmount, newProdMod.image, () -> {
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                binder.proceedRecharge.setEnabled(false);
                                PlaceOrder();
                            });
                        }
                    }

                }
            } else {
                binder.casId.setError(getResources().getString(R.string.enter_valid_number));
            }

        });

    }

    private boolean isNumberValid(String mobileNumber) {
        String prefix = mobileNumber.substring(0, 3);
        return ValidateNumber.isValidateNumber(newProdMod.id, Integer.parseInt(prefix));
    }

    private void HitProdOptionAPI() {
        // The dialog cannot be cancelled while the options load and is dismissed by either
        // callback.
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("product_id", String.valueOf(newProdMod.id));
        CommonApiCalls.getProductsById(requireContext(), map, new CommonApiCalls.OnDataLoaded() {
            @Override
            public void onResponse(String stringObject) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonResponse = new JSONObject(stringObject);
                    LoadRechargeOptions(jsonResponse);
                } catch (JSONException e) {
                    // A reply that is not JSON is only printed, so no dialog opens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

                progressDialog.dismiss();
            }
        });
    }

    private void LoadRechargeOptions(JSONObject response) {
        // Both lists are cleared so a repeat fetch does not append to the previous options.
        productOptionValueList.clear();
        prodOptionValueIdList.clear();

        try {
            // Only the first element of the data array is read, and each of its option entries
            // gives a label and an id at the same index.
            JSONObject dataObject = response.getJSONArray("data").getJSONObject(0);
            int dataSize = dataObject.getJSONArray("option").length();
            for (int i = 0; i < dataSize; i++) {
                JSONObject jsonObject = dataObject.getJSONArray("option").getJSONObject(i);
                // The label is the rupee sign string followed by the option value.
                productOptionValueList.add(getResources().getString(R.string.rupeeSign) + jsonObject.getString("value"));
                prodOptionValueIdList.add(jsonObject.getString("id"));
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Recharge Amount");
            builder.setSingleChoiceItems(productOptionValueList, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    epayDetails.clear();
                    // Holds the label with the sign until OK is pressed; the button shows it
                    // without the sign.
                    rechargeAmount = productOptionValueList.getItem(i);

                    binder.selectRecharge.setText((rechargeAmount).replace(getResources().getString(R.string.rupeeSign), ""));
                }
            });

            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The label is shown first, then the sign is stripped, so a label of rupee
                    // sign plus "500" leaves rechargeAmount as "500".
                    binder.selectRecharge.setText((rechargeAmount));

                    rechargeAmount = rechargeAmount.replace(getResources().getString(R.string.rupeeSign), "");
                    if (rechargeAmount.equals("")) {
                        Toast.makeText(context, "Select Amount.", Toast.LENGTH_SHORT).show();
                    } else {
                        // A too-large amount resets the button text but stays in rechargeAmount;
                        // the proceed handler compares it with the balance again.
                        if (Float.parseFloat(rechargeAmount) > Float.parseFloat(walletBalance)) {
                            AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(getResources().getString(R.string.insufficient_balance)).setPositiveButton(getResources().getString(R.string.dialog_ok), null).create();
                            alertDialog.show();
                            binder.selectRecharge.setText("Recharge Wallet");

                        }
                    }
                }
            }).setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                // Cancelling closes the whole host activity, not just the dialog.
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    ((Activity) context).finish();
                }
            });
            progressDialog.dismiss();
            builder.create().show();
        } catch (JSONException e) {
            // A reply without the data or option arrays ends here with a toast and no dialog.
            Log.e(TAG, "Recharge options could not be read", e);
            Toast.makeText(context, "No recharge options available.", Toast.LENGTH_SHORT).show();
        }
    }

    private void PlaceOrder() {

        // Existing keys are overwritten on each order, so the reused map sends the latest amount
        // and id.
        epayDetails.put("check_limit", "ignore");
        epayDetails.put("payment_country_id", "99");
        epayDetails.put("product_id", String.valueOf(newProdMod.id));
        epayDetails.put("amount", rechargeAmount);
        epayDetails.put("npr", binder.casId.getText().toString());
        epayDetails.put("desc", "TopUp & Recharge");

        // The callback dismisses the dialog and re-enables proceed whatever isDataLoaded reports.
        CommonApiCalls.CreateOrderForEpayRecharge(requireContext(), epayDetails, newProdMod.image, new CommonApiCalls.EpayResponse() {
            @Override
            public void response(boolean isDataLoaded) {
                progressDialog.dismiss();
                binder.proceedRecharge.setEnabled(true);
            }
        });


    }
}
