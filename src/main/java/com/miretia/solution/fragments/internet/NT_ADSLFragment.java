/*
 * Screen that takes a landline number and an amount, checks the amount against the stored wallet
 * balance, and places a recharge order for the product it was given. The product comes from the
 * constructor or, after re-creation, from the arguments restored in onAttach, and is read again
 * for the image and the order. A proceed tap validates the fields, disables the button and hands
 * off to a confirmation helper. Its callback shows a blocking progress dialog and calls
 * PlaceOrder, whose own callback dismisses the dialog and re-enables the button.
 */
package com.miretia.solution.fragments.internet;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.miretia.solution.databinding.FragmentNtadslBinding;

import java.util.HashMap;
import java.util.Map;

public class NT_ADSLFragment extends Fragment {
    private FragmentNtadslBinding binder;
    private Context con;
    private NewProdMod data;
    private ProgressDialog progressDialog;
    /**
     * Set on each proceed tap and sent unchanged by PlaceOrder, so the order uses the amount that
     * passed validation.
     */
    private String rechargeAmount = "";
    private String walletBalance = "";
    public NT_ADSLFragment(){}
    public NT_ADSLFragment(NewProdMod data) {
        this.data = data;
        // Kept in the arguments too, so that a fragment the system re-creates gets it back.
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        setArguments(args);
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        con = context;
        // Only fills in the product when no constructor set it, as with the no-argument
        // constructor the system uses to re-create the fragment.
        if (data == null && getArguments() != null) data = (NewProdMod) getArguments().getSerializable("data");
    }
    public static NT_ADSLFragment newInstance(NewProdMod data) {
        NT_ADSLFragment fragment = new NT_ADSLFragment(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_ntadsl, container, false);
        init();
        return binder.getRoot();
    }
    private void init(){
        initElements();
        initListeners();
    }

    private void initElements() {
        progressDialog = new ProgressDialog(con);
        // Read once when the view is created and parsed as a float on each proceed tap, so a
        // balance stored later is not seen until the view is built again.
        walletBalance = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE,con);
        CommonApiCalls.checkMaintainence(requireContext());
        try {
            // Any failure here, including a missing product, is swallowed so the screen still
            // opens without an image.
            Glide.with(con).load(data.image).into(binder.prodImage);
        }catch (Exception e){}
    }

    private void initListeners() {
        binder.proceed.setOnClickListener(v -> {
            rechargeAmount = binder.enterAmount.getText().toString();
            if(binder.landlineNumber.getText().toString().length() < 1)
            {
                binder.landlineNumber.setError(getResources().getString(R.string.field_required));
                return;

            }
            if(rechargeAmount.length() < 1) {
                binder.enterAmount.setError(getResources().getString(R.string.field_required));
                return;
            }

            // Equal values pass; for example, a balance of "50.00" and an amount of "75" compare
            // 50.0 < 75.0, so the dialog is shown and no order starts.
            if(Float.parseFloat(walletBalance) < Float.parseFloat(rechargeAmount)){
                new AlertDialog.Builder(con)
                        .setMessage(getResources().getString(R.string.insufficient_balance))
                        .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                        .create()
                        .show();
                return;
            }

            // The button is disabled before the confirmation step so repeated taps cannot start a
            // second order; it is enabled again when the order call reports back (Cancel closes
            // the screen).
            binder.proceed.setEnabled(false);
            // The lambda runs only when the helper's confirmation step accepts, so the progress
            // dialog and order start after confirmation.
            RechargeProceedHelper.proceed(con,data.name, binder.landlineNumber.getText().toString(), rechargeAmount,data.image, () -> {
                progressDialog.setCancelable(false);
                progressDialog.show();
                PlaceOrder();
            });

        });
    }
    private void PlaceOrder(){
        Map<String,String> params = new HashMap<>();
        params.put("check_limit","ignore");
        params.put("payment_country_id","99");
        params.put("product_id",String.valueOf(data.id));
        params.put("amount",rechargeAmount);
        // The number is read from the field again here rather than captured at tap time.
        params.put("npr",binder.landlineNumber.getText().toString());
        params.put("desc","TopUp & Recharge");
        // The status is not checked, so the dialog is dismissed and the button re-enabled on every
        // reported result.
        CommonApiCalls.CreateOrderForEpayRecharge(requireContext(), params, data.image, status -> {
            progressDialog.dismiss();
            binder.proceed.setEnabled(true);
        });
    }
}
