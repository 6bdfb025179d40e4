/*
 * Lists past data-pack orders. initElements sets a vertical list layout and the back button, and
 * registers this activity as its own Volley listener; getData then shows the progress bar. The
 * reply is parsed with Gson. A true status fills the list through NTCOrderHistoryAdapter, and a
 * false one shows the server message in the empty view. Progress is hidden on both paths and on
 * error.
 */
package com.miretia.solution.activities.NTCDataPack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.miretia.solution.Adapters.NTCDatapackAdap.NTCOrderHistoryAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NTCDataPackMod.history_response.NTCHistoryResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.databinding.ActivityNtcorderHistoryBinding;

public class NTCOrderHistory extends AppCompatActivity implements VolleyRequests.VolleyRequestListener {

    private static final String TAG = "NTCOrderHistory";
    private ActivityNtcorderHistoryBinding binder;
    private VolleyRequests volleyRequests;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_ntcorder_history);
        init();
    }

    private void init() {
        initElements();
        getData();
    }

    private void initElements(){
        volleyRequests = new VolleyRequests(this);
        binder.ntcRecy.setLayoutManager(new LinearLayoutManager(this));
        volleyRequests.setVolleyRequestListener(this);

        binder.backArrowButton.setOnClickListener(view -> finish());
    }

    /**
     * Only shows the progress bar; onDataLoaded or onError hides it again.
     */
    private void getData(){
        binder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(String stringObject) throws Exception {
        // Gson maps the JSON fields onto NTCHistoryResponse; malformed JSON throws out of this
        // method before progress is hidden.
        NTCHistoryResponse response = new Gson().fromJson(stringObject, NTCHistoryResponse.class);
        if (response.status){
            binder.ntcRecy.setAdapter(new NTCOrderHistoryAdapter(response.data, this));
        } else {
            binder.noData.setVisibility(View.VISIBLE);
            binder.noData.setText(response.msg);
        }
        binder.progress.setVisibility(View.GONE);
    }

    @Override
    public void onError(VolleyError error) {
        // An error only hides progress; the list and the empty view are left as they were.
        binder.progress.setVisibility(View.GONE);
    }

    /** Method to set the Font Default of the layout view */
    @Override
    protected void attachBaseContext(Context newBase) {
        CommonCodes.adjustFontScale(newBase,this);
        super.attachBaseContext(newBase);
    }
}
