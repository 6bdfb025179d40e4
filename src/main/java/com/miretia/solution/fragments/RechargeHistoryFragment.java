/*
 * Lists the user's history in one RecyclerView, loaded from one of three endpoints: recharge
 * history, cyber-source recharge history or wallet (passbook) history. The active endpoint is kept
 * in url. initElements picks it from the stored KYC status, and the three tab views switch it
 * later. getFilteredData posts the date and number filters through the shared VolleyRequests
 * object, and setData registers the callback that decrypts the reply and passes the data array to
 * LoadRechargeHistory. That method builds the models and sets the matching adapter. The
 * system-maintenance flag, set from outside, stops loading and disables the search and tab
 * controls.
 */
package com.miretia.solution.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.Adapters.RechargeHistoryAdap.AdapterRechargeHistory;
import com.miretia.solution.Adapters.WalletHistoryAdap.AdapterWalletHistory;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Interfaces.FragmentHandler;
import com.miretia.solution.Models.RechargeHistoryMod.ModelRechargeHistory;
import com.miretia.solution.Models.WalletHistoryMod.ModelWalletHistory;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.singletonApi.Maintenance;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeHistoryFragment extends Fragment implements MainActivity.MaintenanceHandler {

    private Context context;
    /**
     * Cleared at the start of each non-empty LoadRechargeHistory run and filled row by row for the
     * recharge and cyber-source adapters.
     */
    private List<ModelRechargeHistory> rechargeHistoryList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ProgressBar rechargeHisProgress;
    private VolleyRequests volleyRequests;
    private TextView noRechargeHis, number;
    private TextView tvStartDate, tvEndDate, clearAll, tvRechargeHistory, tvPassBookHistory, tvCyberSourceHistory;
    private NpButton search;
    /**
     * Both hold today's date in yyyy-MM-dd form from initElements. Later requests read the date
     * text views, not these fields.
     */
    private String startDate, endDate;
    private View mainView;
    private FragmentHandler listener;
    private final String TAG = "RechargeHistoryFragment";
    private MutableLiveData<Maintenance.FeatureMaintenanceData> featureMaintenanceData = new MutableLiveData<>(null);
    /**
     * Checked by init, onResume, onRefresh and getFilteredData; it is written only by
     * setSystemMaintenanceData.
     */
    private boolean isMaintenace;

    private String kycStatus;
    private MaterialCardView mcvSelection;
    /**
     * The passbook counterpart of rechargeHistoryList; it is cleared and refilled in the same way.
     */
    List<ModelWalletHistory> walletHistoryList = new ArrayList<>();
    /**
     * Endpoint for the next request. It also decides whether getFilteredData sends the number
     * filter and which model LoadRechargeHistory builds for each row.
     */
    private String url;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public RechargeHistoryFragment() {
    }

    public RechargeHistoryFragment(FragmentHandler listener) {
        this.listener = listener;
    }

    public static RechargeHistoryFragment newInstance(FragmentHandler listener) {
        return new RechargeHistoryFragment(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.activity_recharge_history, container, false);
        init();
        return mainView;
    }

    /**
     * Only listeners are wired here. The first data load happens in onResume.
     */
    private void init() {
        initElements();
        if (!isMaintenace) {
            initListeners();
        }
    }

    private void initElements() {
        Calendar calendar = new GregorianCalendar();
        // Calendar.MONTH is zero-based, so one is added: March gives 2 + 1 = 3, which is formatted
        // below as "03".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        recyclerView = mainView.findViewById(R.id.rechargeHistoryRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rechargeHisProgress = mainView.findViewById(R.id.rechargeHisProgress);
        volleyRequests = new VolleyRequests(context);
        noRechargeHis = mainView.findViewById(R.id.noRechargeHis);

        number = mainView.findViewById(R.id.number);

        tvStartDate = mainView.findViewById(R.id.startDate);
        tvEndDate = mainView.findViewById(R.id.endDate);
        search = mainView.findViewById(R.id.search);
        clearAll = mainView.findViewById(R.id.clearAll);

        // Start and end both default to today, so the first request sends the same day as
        // start_date and end_date.
        startDate = calendar.get(Calendar.YEAR) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
        tvStartDate.setText(startDate);

        endDate = calendar.get(Calendar.YEAR) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
        tvEndDate.setText(endDate);

        tvRechargeHistory = mainView.findViewById(R.id.recharge_his);
        tvPassBookHistory = mainView.findViewById(R.id.passbook_his);
        tvCyberSourceHistory = mainView.findViewById(R.id.cyber_source_his);
        mcvSelection = mainView.findViewById(R.id.selection_layout);

        kycStatus = SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS, requireContext());

        // Without an "Approved" KYC status the tab row is hidden and only the cyber-source history
        // is requested. With it, plain recharge history is the default.
        if (!kycStatus.equals("Approved")) {
            mcvSelection.setVisibility(View.GONE);
            url = ApiUrls.RECHARGE_HISTORY_CYBER_SOURCE;
        } else {
            url = ApiUrls.RECHARGE_HISTORY_NEW;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isMaintenace)
            initActions();
    }

    private void initActions() {
        getFilteredData();
    }

    private void initListeners() {
        // The picker always opens on today's date, not on the date currently shown.
        tvStartDate.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();

            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    month += 1; // DatePicker months are zero-based
                    String m = "" + month;
                    String d = "" + day;
                    // Pads single digits to two, so month 3 and day 7 become "03" and "07", which
                    // matches the default format from initElements.
                    if (month < 10) m = "0" + month;
                    if (day < 10) d = "0" + day;
                    tvStartDate.setText(year + "-" + m + "-" + d);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });

        tvEndDate.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();

            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    month += 1; // DatePicker months are zero-based
                    String m = "" + month;
                    String d = "" + day;
                    if (month < 10) m = "0" + month;
                    if (day < 10) d = "0" + day;
                    tvEndDate.setText(year + "-" + m + "-" + d);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });

        // Restores the placeholder texts that getFilteredData treats as "no filter", so the reload
        // that follows sends neither dates nor a number.
        clearAll.setOnClickListener(view -> {
            tvStartDate.setText("Start Date");
            tvEndDate.setText("End Date");
            number.setText("");
            initActions();
        });

        search.setOnClickListener(v -> getFilteredData());

        tvRechargeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The endpoint is changed before the reload because getFilteredData and
                // LoadRechargeHistory both read url.
                url = ApiUrls.RECHARGE_HISTORY_NEW;
                handleButton(tvRechargeHistory, tvCyberSourceHistory, tvPassBookHistory);
                getFilteredData();
            }
        });

        tvCyberSourceHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = ApiUrls.RECHARGE_HISTORY_CYBER_SOURCE;
                handleButton(tvCyberSourceHistory, tvRechargeHistory, tvPassBookHistory);
                getFilteredData();
            }
        });

        tvPassBookHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = ApiUrls.WALLET_HISTORY_NEW;
                handleButton(tvPassBookHistory, tvRechargeHistory, tvCyberSourceHistory);
                getFilteredData();
            }
        });
    }

    /**
     * The first view gets the accent background with white text, and the other two get a white
     * background with gray text, so exactly one tab looks selected.
     */
    private void handleButton(TextView selectedView, TextView inActive, TextView inActive2) {
        selectedView.setBackgroundColor(requireContext().getResources().getColor(R.color.colorAccent));
        selectedView.setTextColor(requireContext().getResources().getColor(R.color.white));
        inActive.setBackgroundColor(requireContext().getResources().getColor(R.color.white));
        inActive.setTextColor(requireContext().getResources().getColor(R.color.gray));
        inActive2.setBackgroundColor(requireContext().getResources().getColor(R.color.white));
        inActive2.setTextColor(requireContext().getResources().getColor(R.color.gray));
    }

    /**
     * Returns at once under maintenance. Otherwise it clears the list and the empty-state text,
     * shows the spinner and builds the filters. A date is sent only when its view no longer shows
     * the placeholder, compared ignoring case. The number is sent only when it is non-empty and
     * the passbook endpoint is not selected. For example, after clear-all, searching on the
     * recharge tab with number "98" sends only number=98.
     */
    private void getFilteredData() {
        if (isMaintenace) return;
        noRechargeHis.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        rechargeHisProgress.setVisibility(View.VISIBLE);
        Map<String, String> hashMap = new HashMap<>();
        if (!tvStartDate.getText().toString().equalsIgnoreCase("Start Date"))
            hashMap.put("start_date", tvStartDate.getText().toString());
        if (!tvEndDate.getText().toString().equalsIgnoreCase("End Date"))
            hashMap.put("end_date", tvEndDate.getText().toString());
        if (!number.getText().toString().equalsIgnoreCase("") && !url.equals(ApiUrls.WALLET_HISTORY_NEW))
            hashMap.put("number", number.getText().toString());
        // The response listener is registered right after the request is queued, and each call
        // replaces the listener on the same shared VolleyRequests object.
        volleyRequests.makePostRequestWithHeader(url, hashMap, context);

        setData();
    }

    private void setData() {
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) throws Exception {
                // The spinner is hidden for every reply, including empty ones.
                rechargeHisProgress.setVisibility(View.GONE);
                if (stringObject != null && !stringObject.isEmpty()) {
                    String decryptedString = CommonCodes.decryptResponseData(stringObject, context);
                    if (decryptedString != null && !decryptedString.isEmpty()) {
                        JSONObject jsonObject1 = new JSONObject(decryptedString);
                        if (jsonObject1.has("message")) {
                            // Either of these two message texts counts as success. An empty data
                            // array then shows the empty-state text instead of a list.
                            if (jsonObject1.getString("message").equals("Orders Found")
                                    || jsonObject1.getString("message").equals("Successfully Found data !!")) {
                                if (jsonObject1.getJSONArray("data").length() > 0) {
                                    LoadRechargeHistory(jsonObject1);
                                } else {
                                    noRechargeHis.setVisibility(View.VISIBLE);
                                }
                            } else if (jsonObject1.getString("message").equals("No Recharge History Found !!"))
                                noRechargeHis.setVisibility(View.VISIBLE);
                            else
                                Toast.makeText(context, jsonObject1.getString("message"), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(context, "Something Went Wrong.\nTry Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Any transport error gets the same generic toast, and the list stays empty
                // because getFilteredData already cleared the adapter.
                rechargeHisProgress.setVisibility(View.GONE);
                Toast.makeText(context, "Something Went Wrong.\nTry Again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one model per element of data, choosing the branch row by row. The passbook endpoint
     * gives wallet models; otherwise a row with cyber_source_txn_id gives a cyber-source model,
     * and any other row gives a plain recharge model. A JSONException, such as a missing key, ends
     * the loop and is only printed, so the rows built before it stay on screen.
     */
    private void LoadRechargeHistory(JSONObject jsonFinalData) {
        JSONObject jsonObject;
        try {
            int length = jsonFinalData.getJSONArray("data").length();
            if (length < 1) {
                noRechargeHis.setVisibility(View.VISIBLE);
            } else {
                rechargeHistoryList.clear();
                walletHistoryList.clear();
                for (int i = 0; i < length; i++) {
                    // Each array element is turned back into a string and parsed again as its own
                    // JSONObject.
                    jsonObject = new JSONObject(jsonFinalData.getJSONArray("data").get(i).toString());

                    // Passbook selection
                    if (url.equals(ApiUrls.WALLET_HISTORY_NEW)) {
                        ModelWalletHistory modelWalletHistory = new ModelWalletHistory(
                                jsonObject.getString("order_id"),
                                jsonObject.getString("product_name"),
                                jsonObject.getString("recharge_amt_npr"),
                                jsonObject.getString("created_at"),
                                jsonObject.getString("description"),
                                jsonObject.getString("image")
                        );

                        walletHistoryList.add(modelWalletHistory);

                        // A fresh adapter is set after every row, so the one set last wraps the
                        // complete list.
                        recyclerView.setAdapter(new AdapterWalletHistory(context, walletHistoryList));
                    } // Cyber Source entries
                    else if (jsonObject.has("cyber_source_txn_id")) {
                        // amount, reason_code and id each fill two of the fourteen constructor
                        // slots in this branch.
                        ModelRechargeHistory modelRechargeHistory = new ModelRechargeHistory(jsonObject.getString("product_name"),
                                jsonObject.getString("product_image"),
                                jsonObject.getString("created_at"),
                                jsonObject.getString("amount"),
                                jsonObject.getString("id"),
                                jsonObject.getString("recharge_number"),
                                jsonObject.getString("reason_code"),
                                jsonObject.getString("prabhupay_code"),
                                jsonObject.getString("reference_number"),
                                jsonObject.getString("amount"),
                                jsonObject.getString("total_amount"),
                                jsonObject.getString("reason_code"),
                                jsonObject.getString("id"),
                                jsonObject.getString("prabhupay_message"));

                        rechargeHistoryList.add(modelRechargeHistory);

                        // The true flag here versus false in the plain-recharge branch is the only
                        // difference between the two adapters. In both, a refresh click re-runs
                        // getFilteredData with the current filters.
                        recyclerView.setAdapter(new AdapterRechargeHistory(context, rechargeHistoryList, rechargeHisProgress, true, new AdapterRechargeHistory.RefreshClickListener() {
                            @Override
                            public void onRefreshClick(int position) {
                                getFilteredData();
                            }
                        }));
                    }// Recharge entries
                    else {
                        // The eleventh, thirteenth and fourteenth slots get fixed values ("", the
                        // text "null" and "") instead of response fields.
                        ModelRechargeHistory modelRechargeHistory = new ModelRechargeHistory(jsonObject.getString("product_name"),
                                jsonObject.getString("image"),
                                jsonObject.getString("created_at"),
                                jsonObject.getString("recharge_amount"),
                                jsonObject.getString("product_id"),
                                jsonObject.getString("npr"),
                                jsonObject.getString("payumoney_status"),
                                jsonObject.getString("epay_status"),
                                jsonObject.getString("order_id"),
                                jsonObject.getString("recharge_amount"),
                                "",
                                jsonObject.getString("operation_state"),
                                "null",
                                "");

                        rechargeHistoryList.add(modelRechargeHistory);

                        recyclerView.setAdapter(new AdapterRechargeHistory(context, rechargeHistoryList, rechargeHisProgress, false, new AdapterRechargeHistory.RefreshClickListener() {
                            @Override
                            public void onRefreshClick(int position) {
                                getFilteredData();
                            }
                        }));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        if (!isMaintenace)
            initActions();
    }

    @Override
    public void setFeatureMaintenanceData(Maintenance.FeatureMaintenanceData featureMaintenanceData) {
        // Only stored here; nothing else in this class reads it.
        this.featureMaintenanceData.setValue(featureMaintenanceData);

    }

    @Override
    public void setSystemMaintenanceData(boolean isMaintenance) {
        // The views are assigned in initElements, so this needs the view to exist first. The
        // clear-all and date views stay enabled, but any reload they trigger stops at the guard in
        // getFilteredData.
        this.isMaintenace = isMaintenance;
        search.setEnabled(!isMaintenance);
        tvRechargeHistory.setEnabled(!isMaintenance);
        tvPassBookHistory.setEnabled(!isMaintenance);
        tvCyberSourceHistory.setEnabled(!isMaintenance);
    }
}
