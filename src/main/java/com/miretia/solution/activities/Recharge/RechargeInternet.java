/*
 * Shows the internet products passed in by the launching intent as a grid, and when one is tapped
 * it swaps a product-specific fragment into the frame container. The activity registers itself as
 * the listener of its VolleyRequests helper, so each network reply arrives in onDataLoaded. That
 * method checks the JSON for the keys "code", "rechCode" and "epayCode" independently, so one
 * reply can trigger more than one branch. A single ProgressDialog field is shared across these
 * steps: a request step creates it and the reply or error handler dismisses it. init's order
 * matters, because the product list must be read from the intent before the adapter is built.
 */
package com.miretia.solution.activities.Recharge;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.miretia.solution.Adapters.RechargeV2Adap.RechargeInternetAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.LimitExceededDialog;
import com.miretia.solution.Utilities.MyToolbar;
import com.miretia.solution.Utilities.RechargeProceedHelper;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;
import com.miretia.solution.databinding.ActivityRechargeInternetBinding;
import com.miretia.solution.fragments.internet.NT_ADSLFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RechargeInternet extends AppCompatActivity implements VolleyRequests.VolleyRequestListener {
    private static final String TAG = "RechargeInternet";
    private ActivityRechargeInternetBinding binder;

    /**
     * order_id is filled from a successful "rechCode" reply and later handed to RechargeStatus
     * when the "epayCode" reply arrives.
     */
    private String toolbar = "", walBalance = "", order_id = "";
    /**
     * Created by the request steps; onDataLoaded and onError assume it already exists when a reply
     * comes back.
     */
    private ProgressDialog progressDialog;
    private VolleyRequests volleyRequests;
    private NewProductsResponse newProductsResponse;
    private NewProdMod newProdMod;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Kept so the "rechCode" reply handler can read the chosen pack's summ and plan_id after the
     * confirmation step.
     */
    private WorldLinkModel worldLinkModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setIntentValues, which reaches prodRecyc and the other
        // views through it.
        binder = DataBindingUtil.setContentView(this, R.layout.activity_recharge_internet);
        init();
    }

    private void init() {
        // Must run first, because setIntentValues reads newProductsResponse straight away.
        getIntentValues();
        setIntentValues();
        initElements();
        initListeners();
    }

    private void getIntentValues() {
        toolbar = getIntent().getStringExtra("toolbar");
        // The caller must put a NewProductsResponse under "newProdResponse", because its products
        // list is read without a check.
        newProductsResponse = (NewProductsResponse) getIntent().getSerializableExtra("newProdResponse");
    }

    private void setIntentValues() {
        // With an empty list the selection heading and grid are hidden and the not-available view
        // is shown instead.
        if (newProductsResponse.products.size() > 0) {
            binder.prodRecyc.setLayoutManager(new GridLayoutManager(this, 4));
            // The click callback stores the tapped product in the field, so later steps such as
            // the World Link confirmation can read its id.
            binder.prodRecyc.setAdapter(new RechargeInternetAdapter(newProductsResponse.products, this, newProdMod -> {
                RechargeInternet.this.newProdMod = newProdMod;
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // The model string picks the fragment. "227" loads NT_ADSLFragment, "248" and
                // "277" add nothing, and any other value goes to goneEveryThing.
                switch (newProdMod.model) {
                    case "227":
                        fragmentTransaction.replace(R.id.frame, NT_ADSLFragment.newInstance(newProdMod));
                        break;
                    case "248":
                    case "277":
                        break;
                    default:
                        goneEveryThing();
                        break;
                }
                // Runs for every branch, so it also commits transactions that contain no
                // operation.
                fragmentTransaction.commit();
            }));
        } else {
            binder.selectRecharge.setVisibility(View.GONE);
            binder.prodRecyc.setVisibility(View.GONE);
            binder.notAvailable.setVisibility(View.VISIBLE);
        }
    }

    private void goneEveryThing() {

    }

    private void initElements() {
        MyToolbar toolbar = new MyToolbar(this, findViewById(R.id.toolbar), "Internet Recharge");
        // The wallet balance is read once from preferences when the screen is built.
        walBalance = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, this);
        volleyRequests = new VolleyRequests(this);
        // After this call, replies to every request made through volleyRequests come back to
        // onDataLoaded or onError on this activity.
        volleyRequests.setVolleyRequestListener(this);
        findViewById(R.id.backArrowButton).setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Shows the wait dialog, then posts only the username to the given URL with headers. The reply
     * is expected to carry the "code" key handled in onDataLoaded.
     */
    private void getPackages(NewProdMod newProdMod, String URL, String username) {

        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait));
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        volleyRequests.makePostRequestWithHeader(URL, params, this);
    }

    /**
     * Saves the pack first, then asks the user to confirm it through RechargeProceedHelper,
     * showing the pack's title and amount.
     */
    private void ProceedWorldLinkRecharge(WorldLinkModel worldLinkModel) {
        this.worldLinkModel = worldLinkModel;
        RechargeProceedHelper.proceed(this, "World Link Recharge", worldLinkModel.title, worldLinkModel.summ, null, () -> {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait));
            // Making the dialog non-cancelable keeps the user from dismissing it while the request
            // step runs.
            progressDialog.setCancelable(false);
            Map<String, String> params = new HashMap<>();
            params.put("new_prod", "ignore");
            params.put("check_limit", "ignore");
            params.put("country_id", "99");
            // Depends on newProdMod having been set by an earlier grid tap.
            params.put("product_id", String.valueOf(newProdMod.id));
            params.put("recharge_amount", worldLinkModel.summ);
            params.put("customer_id", SharedPrefrencesUtil.getVariablesInPreferences(Constants.CUSTOMER_ID, this));
        });
    }

    @Override
    public void onDataLoaded(String stringObject) throws Exception {
        // A reply that is not a JSON object throws here, and the throws clause passes the
        // exception to the caller.
        JSONObject jsonObject = new JSONObject(stringObject);
        if (jsonObject.has("code")) {
            // On 200, Gson maps the whole reply into packs. Any other code produces one "Error"
            // pack with amount "0".
            if (jsonObject.getInt("code") == 200) {
                WorldLinkResponse worldLinkResponse = new Gson().fromJson(jsonObject.toString(), WorldLinkResponse.class);

            } else {
                WorldLinkResponse worldLinkResponse = new WorldLinkResponse();
                worldLinkResponse.packs = new ArrayList<>();
                worldLinkResponse.packs.add(new WorldLinkModel("Error", "Some error has occured..", "0"));
            }
        }

        if (jsonObject.has("rechCode")) {
            // On 200 the server's order_id is kept for the later "epayCode" step. On 401 the limit
            // dialog is shown, and its callback closes the screen. Any other code shows the
            // server's "message".
            if (jsonObject.getInt("rechCode") == 200) {
                order_id = jsonObject.getString("order_id");
                progressDialog.dismiss();
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                progressDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("check_limit", "ignore");
                // Amount and plan come from the pack saved in ProceedWorldLinkRecharge.
                params.put("amount", worldLinkModel.summ);
                params.put("plan_id", worldLinkModel.plan_id);
                params.put("order_id", order_id);
            } else if (jsonObject.getInt("rechCode") == 401) {
                LimitExceededDialog.show(this, () -> {
                    finish();
                });
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        if (jsonObject.has("epayCode")) {
            // Any of these four codes opens RechargeStatus with the saved order_id. Any other code
            // closes the screen and shows the server's "msg" text.
            if (jsonObject.getInt("epayCode") == 200 || jsonObject.getInt("epayCode") == 20001 || jsonObject.getInt("epayCode") == 501 || jsonObject.getInt("epayCode") == 502) {
                Intent intent = new Intent(this, RechargeStatus.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                finish();
            } else {
                finish();
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after every branch, so the dialog is closed whichever keys the reply carried.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Errors only close the dialog, and no message is shown to the user.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming context's font scale is adjusted before it is attached to the activity.
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }

    private void initListeners() {

    }

    /**
     * Gson target for a "code" reply, in which the packs list is read from the "packs" key.
     */
    public static class WorldLinkResponse {
        public List<WorldLinkModel> packs;
    }

    /**
     * Being Serializable lets a pack be placed into an Intent extra or a Bundle.
     */
    public static class WorldLinkModel implements Serializable {
        public String title;
        public String summ;
        /**
         * The JSON key contains a hyphen, so it cannot match a Java field name without this
         * mapping.
         */
        @SerializedName("plan-id")
        public String plan_id;

        public WorldLinkModel(String title, String summ, String plan_id) {
            this.title = title;
            this.summ = summ;
            this.plan_id = plan_id;
        }
    }
}
