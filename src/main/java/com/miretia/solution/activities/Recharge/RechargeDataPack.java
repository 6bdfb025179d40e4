/*
 * Shows a four-column grid of data-pack products passed in through the launching Intent, and sends
 * a tap to the matching provider screen. onCreate inflates the binding, then init reads the KYC
 * status, sets up the Volley listener and progress dialog, reads the product list and toolbar
 * title from the Intent, fills the adapter, and asks CommonCodes for per-feature maintenance
 * flags. Both provider flags are false until that callback sets them. A product whose model equals
 * "8043999" takes the NTC path, and every other product takes the Ncell path.
 */
package com.miretia.solution.activities.Recharge;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.Adapters.RechargeV2Adap.RechargeDataPackAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.NTCDataPack.NTCDataActivity;
import com.miretia.solution.activities.NcellDataPack.NcellGetDataPacksActivity;
import com.miretia.solution.databinding.ActivityRechargeDatapackBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeDataPack extends AppCompatActivity implements RechargeDataPackAdapter.RechargeDataPackAdapterClickListener, VolleyRequests.VolleyRequestListener {
    private ActivityRechargeDatapackBinding binder;
    private NewProductsResponse newProductsResponse;
    private RechargeDataPackAdapter rechargeDataPackAdapter;
    private ProgressDialog progressDialog;

    /**
     * Set only inside the checkFeatureMaintance callback and never reset to false, so once a
     * provider is flagged it stays blocked for this activity instance.
     */
    boolean isNtcMaintenance=false, isNcellMaintenance=false;

    private VolleyRequests volleyRequests;
    /**
     * Changed only by onDataLoaded, and only when the response carries isMaintenanceMode.
     */
    private boolean isMaintenance=true;
    private String kycStatus="", toolbarStr="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_recharge_datapack);
        init();
    }

    private void init(){
        initElements();
        // Must run before setProducts, because the adapter is built from
        // newProductsResponse.products, so the launching Intent has to carry the newProdResponse
        // extra.
        getIntentValues();
        setProducts();
        checkFeatureMaintance();
    }

    private void initElements(){
        kycStatus=SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS, RechargeDataPack.this);
        volleyRequests=new VolleyRequests(RechargeDataPack.this);
        volleyRequests.setVolleyRequestListener(this);
        progressDialog=new ProgressDialog(RechargeDataPack.this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        binder.prodRecyc.setLayoutManager(new GridLayoutManager(RechargeDataPack.this, 4));
        binder.backArrowButton.setOnClickListener(view -> {
            finish();
        });
    }

    private void getIntentValues(){
        newProductsResponse= (NewProductsResponse) getIntent().getSerializableExtra("newProdResponse");
        toolbarStr= getIntent().getStringExtra("toolbar");
    }

    private void setProducts(){
        rechargeDataPackAdapter= new RechargeDataPackAdapter(newProductsResponse.products, RechargeDataPack.this);
        binder.prodRecyc.setAdapter(rechargeDataPackAdapter);
        binder.toolbarText.setText(toolbarStr);
    }

    private void checkFeatureMaintance() {
        CommonCodes.checkFeatureMaintenance(RechargeDataPack.this, new CommonCodes.CheckMaintenanceHelper() {
            @Override
            public void checkMaintenance(JSONObject data) {
                try {
                    // Only the string "0" turns a flag on, and any other value leaves it as it
                    // was. A missing key throws a JSONException, which is caught and printed, so a
                    // flag set earlier survives. For example, if ncell_data_package is "0" and
                    // ntc_data_package is absent, Ncell is blocked and NTC stays open.
                    if (data.getString("ncell_data_package").equals("0")) {
                        isNcellMaintenance = true;
                    }
                    if (data.getString("ntc_data_package").equals("0")) {
                        isNtcMaintenance=true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    @Override
    public void onProdSelect(NewProdMod newProdMod, int position) {
        // The model code alone picks the provider path, and the two paths check different
        // maintenance flags.
        if (newProdMod.model.equals("8043999")) {
            OpenNTCDialog(newProdMod, position);
        } else {
            if(isNcellMaintenance){
                // Under Ncell maintenance, the tapped row's card is disabled and an alert is shown
                // instead of opening the Ncell screen.
                MaterialCardView prodCard=binder.prodRecyc.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.prodCard);
                prodCard.setEnabled(false);
                CommonCodes.showMessageAlertDialog(RechargeDataPack.this, getResources().getString(R.string.datapack_maintencance_message));
            }else {
                // The id is sent as a String, and the model is not passed on this path.
                startActivity(new Intent(RechargeDataPack.this, NcellGetDataPacksActivity.class).putExtra("prodImage", newProdMod.image).putExtra("prodName", newProdMod.name).putExtra("prodId", String.valueOf(newProdMod.id)));
            }
        }
    }

    void OpenNTCDialog(NewProdMod newProdMod, int position) {
        if(isNtcMaintenance){
            MaterialCardView prodCard=binder.prodRecyc.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.prodCard);
            prodCard.setEnabled(false);
            CommonCodes.showMessageAlertDialog(RechargeDataPack.this, getResources().getString(R.string.datapack_maintencance_message));
        }else {
            // Unlike the Ncell path, the NTC screen also receives the model code as product_info.
            startActivity(new Intent(RechargeDataPack.this, NTCDataActivity.class).putExtra("prodImage", newProdMod.image).putExtra("prodName", newProdMod.name).putExtra("product_info", newProdMod.model).putExtra("prodId", String.valueOf(newProdMod.id)));
        }
    }

    @Override
    public void onDataLoaded(String stringObject) throws Exception {
        JSONObject object= new JSONObject(stringObject);
        // The value "1" shows a non-cancelable alert whose OK button has a null listener, so it
        // only closes the dialog. Any other value clears isMaintenance, and a response without the
        // key leaves it unchanged.
        if(object.has("isMaintenanceMode")){
            if(object.getString("isMaintenanceMode").equals("1")){
                isMaintenance=true;
                AlertDialog dialog= new AlertDialog.Builder(RechargeDataPack.this)
                .setCancelable(false).setMessage(getResources().getString(R.string.website_under_maintenance)).setPositiveButton(getResources().getString(R.string.dialog_ok), null).create();
                dialog.show();
            }else {
                isMaintenance=false;
            }
        }
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before super.attachBaseContext, so the font-scale adjustment is applied to newBase
        // before it becomes this activity's base context.
        CommonCodes.adjustFontScale(newBase,RechargeDataPack.this);
        super.attachBaseContext(newBase);
    }
}
