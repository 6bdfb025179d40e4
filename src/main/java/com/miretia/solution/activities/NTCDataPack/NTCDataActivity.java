/*
 * Loads the list of available NTC packs from the server and shows them in a single-column list.
 * The product details and optional mobile number come from the launching intent and are read
 * before the request starts, because the response handler builds the adapter from them. `hitApi`
 * decrypts the response with `CommonCodes`, parses it with Gson into `NtcPackages`, and then
 * displays the recommended list. Every list is displayed through `getPacks`, which creates a new
 * adapter and sets it on the recycler view.
 */
package com.miretia.solution.activities.NTCDataPack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.miretia.solution.Adapters.NTCDatapackAdap.NTCDataPackAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NTCDataPackMod.pack_response.NTCDataListModel;
import com.miretia.solution.Models.NTCDataPackMod.pack_response.NTCPackages;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.databinding.ActivitySkycdmaDataBinding;

import java.util.List;

public class NTCDataActivity extends AppCompatActivity {
    private ActivitySkycdmaDataBinding binder;
    private VolleyRequests volleyRequests;
    /**
     * These are read once from the launching intent and passed to every adapter that `getPacks`
     * creates; `mobile` stays null when the "mobile" extra is missing.
     */
    private String mobile, prodId, prodImage, prodName, productInfo;
    /**
     * Holds the parsed response and stays null until `hitApi`'s success callback assigns it.
     */
    private NTCPackages NtcPackages;
    private NTCDataPackAdapter NTCDataPackAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_skycdma_data);

        init();
    }

    private void init() {
        getIntentValues();
        initElements();
        initListeners();
        // This runs last, so the product details and mobile are already set when the response
        // callback builds the adapter.
        hitApi();
    }


    private void getIntentValues() {
        prodImage = getIntent().getStringExtra("prodImage");
        prodName = getIntent().getStringExtra("prodName");
        prodId = getIntent().getStringExtra("prodId");
        productInfo = getIntent().getStringExtra("product_info");
        if (getIntent().getStringExtra("mobile") != null) {
            mobile = getIntent().getStringExtra("mobile");
        }
    }


    private void initElements() {
        // A grid with a span count of 1 lays the packs out in a single column.
        binder.recyclerView.setLayoutManager(new GridLayoutManager(NTCDataActivity.this, 1));
    }

    private void initListeners() {
        binder.backArrowButton.setOnClickListener(view -> finish());
    }

    private void getUnlimitedPacks() {
        try {
            // If the parsed response lacks its data object or this list, the exception is
            // swallowed and the adapter already set stays on screen.
            getPacks("unlimited", NtcPackages.data.unlimitedPacksList);

        } catch (Exception ignored) {
        }
    }

    private void getSmsPacks() {
        try {
            getPacks("sms", NtcPackages.data.smsPacksList);

        } catch (Exception ignore) {
        }
    }

    private void getRecommendedPacks() {
        try {
            getPacks("recommended", NtcPackages.data.recommendedPacksList);

        } catch (Exception ignored) {
            // Unlike the other list getters, a failure here shows the no-packs label, because this
            // is the first list shown after loading.
            binder.tvNoPacksFound.setVisibility(View.VISIBLE);
        }
    }

    private void hitApi() {
        // The progress bar stays visible until one of the three callbacks hides it.
        binder.progressBar.setVisibility(View.VISIBLE);
        VolleyRequestNew.getInstance(this).makeGetRequestWithHeaders(ApiUrls.GET_NTC_PACKS, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                binder.progressBar.setVisibility(View.GONE);
                // A null or empty body leaves the list blank without a message; the toast appears
                // only when the body decrypts to empty text.
                if (response != null && !response.isEmpty()) {
                    String data = CommonCodes.decryptResponseData(response, NTCDataActivity.this);
                    if (data != null && !data.isEmpty()) {
                        Gson gson = new Gson();
                        // Gson fills `NtcPackages` from the decrypted JSON text, and the
                        // recommended list is shown straight after.
                        NtcPackages = gson.fromJson(data, NTCPackages.class);
                        getRecommendedPacks();
                    } else
                        Toast.makeText(NTCDataActivity.this, "No packs found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String error) {
                binder.progressBar.setVisibility(View.GONE);
                CommonCodes.showShortToastMessage(NTCDataActivity.this, "Something went wrong.");
            }

            @Override
            public void noInternet() {
                binder.progressBar.setVisibility(View.GONE);
                CommonCodes.showShortToastMessage(NTCDataActivity.this, "Check Your internet connection.");
            }
        });

    }

    private void getDataPacks() {
        try {
            getPacks("data", NtcPackages.data.dataPacksList);

        } catch (Exception ignored) {
        }

    }

    private void getVoicePacks() {
        try {
            getPacks("voice", NtcPackages.data.voicePacksList);

        } catch (Exception ignored) {
        }
    }

    private void getPacks(String toggleTitle, List<NTCDataListModel> InfoList) {
        binder.progressBar.setVisibility(View.GONE);
        // The empty label follows the size of the given list, so switching to a non-empty list
        // hides it again.
        if (InfoList.isEmpty()) {
            binder.tvNoPacksFound.setVisibility(View.VISIBLE);
        } else binder.tvNoPacksFound.setVisibility(View.GONE);
        NTCDataPackAdapter = new NTCDataPackAdapter(NTCDataActivity.this, InfoList, prodId, prodName, prodImage,productInfo);
        // `setMobile` is skipped for a null or empty number.
        if (mobile != null && !mobile.equals("")) {
            NTCDataPackAdapter.setMobile(mobile);
        }
        binder.recyclerView.setAdapter(NTCDataPackAdapter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font scale is adjusted on the incoming context before the superclass attaches it.
        CommonCodes.adjustFontScale(newBase,this);
        super.attachBaseContext(newBase);
    }
}
