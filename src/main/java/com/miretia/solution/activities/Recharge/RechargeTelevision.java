/*
 * Lists the television products from the launching intent in a four-column grid and, when one is
 * tapped, loads a fragment chosen by the product's numeric model. Orders come back through this
 * activity: DishHomeFragment receives it as its PlaceOrderListener, and onPlaceOrder and
 * onCyberSourcePlaceOrder pass the params to order helpers inherited from RechargeActivity. Both
 * order callbacks use newProdMod, which is set by onProdSelect, so a product must be selected
 * before an order arrives.
 */
package com.miretia.solution.activities.Recharge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.miretia.solution.Adapters.RechargeV2Adap.RechargeTelevisionAdapter;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.MyToolbar;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activity.recharge.RechargeActivity;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;
import com.miretia.solution.databinding.ActivityRechargeTelevisionBinding;
import com.miretia.solution.fragments.television.DishHomeFragment;
import com.miretia.solution.fragments.television.MeroTvFragment;
import com.miretia.solution.fragments.television.SimTvFragment;
import com.miretia.solution.fragments.television.SkyCableFragment;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class RechargeTelevision extends RechargeActivity implements RechargeTelevisionAdapter.RechargeTeleProdClickListener, PlaceOrderListener {
    private static final String TAG = "RechargeTelevision";

    private ActivityRechargeTelevisionBinding binder;

    private NewProductsResponse newProductsResponse;
    private RechargeTelevisionAdapter rechargeTelevisionAdapter;
    private NewProdMod newProdMod;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private PlaceOrderListener placeOrderListener;
    private ProgressDialog progressDialog;

    private boolean
            isProdSelected = false;
    private int
            productId = 0,
            prodModel = 0,
            minAmount = 10,
            maxAmount = 5000;
    private String
            userMobileNumber = "",
            rechargeAmount = "",
            order_id = "",
            toolbar = "",
            curWalBal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout, and its root becomes the content view.
        binder = ActivityRechargeTelevisionBinding.inflate(getLayoutInflater());
        setContentView(binder.getRoot());
        init();
    }

    private void init() {
        // Runs first so the grid's layout manager and placeOrderListener are ready before the
        // adapter is attached and before any tap.
        initElements();
        getIntentValues();
        setProducts();
    }

    private void initElements() {
        MyToolbar toolbar = new MyToolbar(this, binder.toolbar, "Television Recharge");
        curWalBal = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        binder.prodRecyc.setLayoutManager(new GridLayoutManager(this, 4));
        // Stored so it can be handed to DishHomeFragment, which calls back into onPlaceOrder.
        placeOrderListener = this;
    }

    private void getIntentValues() {
        // The caller must put a NewProductsResponse under "newProdResponse", because setProducts
        // reads its products list directly.
        newProductsResponse = (NewProductsResponse) getIntent().getSerializableExtra("newProdResponse");
    }

    private void setProducts() {
        // The activity is passed as the click listener, so each tap comes back to onProdSelect.
        rechargeTelevisionAdapter = new RechargeTelevisionAdapter(newProductsResponse.products, this);
        binder.prodRecyc.setAdapter(rechargeTelevisionAdapter);
    }

    /**
     * Opens RechargeStatus with the selected product's image and the saved order_id, then closes
     * this screen.
     */
    private void RechargeResponse() {
        Intent inRechStat = new Intent(this, RechargeStatus.class);
        inRechStat.putExtra("image", newProdMod.image);
        inRechStat.putExtra("order_id", order_id);
        startActivity(inRechStat);
        finish();
    }

    @Override
    public void onProdSelect(NewProdMod newProdMod) {
        this.newProdMod = newProdMod;
        isProdSelected = true;
        productId = newProdMod.id;
        // Throws NumberFormatException if the model is not a plain integer.
        prodModel = Integer.parseInt(newProdMod.model);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // For example, model "274" parses to 274 and loads DishHomeFragment with the order
        // listener. The other three fragments get only the product and the wallet balance.
        if (prodModel == 340)
            fragmentTransaction.replace(R.id.frame, SkyCableFragment.newInstance(newProdMod, curWalBal));
        else if (prodModel == 1011)
            fragmentTransaction.replace(R.id.frame, MeroTvFragment.newInstance(newProdMod, curWalBal));
        else if (prodModel == 274)
            fragmentTransaction.replace(R.id.frame, DishHomeFragment.newInstance(newProdMod, curWalBal, placeOrderListener));
        else if (prodModel == 243)
            fragmentTransaction.replace(R.id.frame, SimTvFragment.newInstance(newProdMod, curWalBal));
        else {
            // For an unknown model the back stack is popped, and the transaction below commits
            // with no replace.
            fragmentManager.popBackStack();
        }

        fragmentTransaction.commit();
    }

    @Override
    public void onPlaceOrder(HashMap<String, String> params) {
        // The order helper passes the new orderId to this lambda, which starts the EPay step. It
        // returns Unit.INSTANCE because the callback is a Kotlin function that returns Unit.
        createOrderForEPayRecharge(params, orderId -> {
            proceedEPayRecharge(orderId, newProdMod.image);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCyberSourcePlaceOrder(Map<String, String> params) {
        // Uses the image of the product chosen last in onProdSelect.
        createCyberSourceOrder(params, newProdMod.image);
    }
}
