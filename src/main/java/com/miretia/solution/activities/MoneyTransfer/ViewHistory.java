/*
 * Shows transaction history for a date range. It posts start and end dates to the history
 * endpoint, decrypts the reply, parses it with Gson into a list, and shows the list in a vertical
 * RecyclerView or an empty-state view. Both dates start as today in year-MM-dd form. Two date
 * pickers change them, and each pulls the other end along when CommonCodes.dateValidation accepts
 * the pair. A progress dialog is shown at startup and again on each filter tap, and a reply or an
 * error dismisses it.
 */
package com.miretia.solution.activities.MoneyTransfer;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.miretia.solution.Adapters.MoneyTransferAdap.HistoryAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.MoneyTransfer.HistoryModel;
import com.miretia.solution.Models.MoneyTransfer.TransactionModel;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.Utilities.VolleySingleton;
import com.miretia.solution.activities.MainActivity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class ViewHistory extends AppCompatActivity {
    private static final int WRITE_PERMISSION_CODE = 101;
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Public and static, so the last parsed list can be reached from outside this instance; each
     * successful reply replaces it.
     */
    public static ArrayList<TransactionModel> resultList;
    RecyclerView viewHistory;
    String TAG = "ViewHistory";
    HistoryAdapter historyAdapter;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private String startDate, endDate;
    private TextView tvStartDate, tvEndDate;
    LinearLayout llStartDate, llEndDate;

    public static int count_column;

    private VolleyRequests volleyRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_history);
        init();
    }

    /**
     * Order matters here. The views and the progress dialog are created first, initDate needs the
     * text views and fills startDate and endDate, and only then does getHistory send those dates.
     */
    private void init() {
        initElements();
        initDate();
        initListeners();
        getHistory();
    }

    /**
     * The dates are sent as start_date and end_date exactly as held in the fields; after the clear
     * button, both are empty strings.
     */
    private void getHistory() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        volleyRequests.makePostRequestWithHeader(ApiUrls.SHOW_HISTORY, params, ViewHistory.this);
        // The listener is set on the same VolleyRequests instance after the request is made, and
        // each call to getHistory sets a fresh listener.
        volleyRequests.setVolleyRequestListener((new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String result) throws Exception {
                try {
                    // The raw result is decrypted before parsing. A null decryption result falls
                    // to the toast branch below, and a thrown exception falls to the catch block.
                    String response = CommonCodes.decryptResponseData(result, ViewHistory.this);
                    progressDialog.dismiss();
                    if (response != null) {

                        resultList = new Gson().fromJson(response, HistoryModel.class).getHistoryModel();
                        // A missing or empty list shows the unvail_history view and hides the
                        // list; otherwise the reverse happens, and a new layout manager and
                        // adapter are built for each reply.
                        if ((resultList == null) || (resultList.isEmpty())) {
                            findViewById(R.id.unvail_history).setVisibility(View.VISIBLE);
                            findViewById(R.id.history_adapter).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.unvail_history).setVisibility(View.GONE);
                            findViewById(R.id.history_adapter).setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ViewHistory.this);
                            layoutManager.setOrientation(RecyclerView.VERTICAL);
                            viewHistory.setLayoutManager(layoutManager);
                            historyAdapter = new HistoryAdapter(ViewHistory.this, resultList);
                            viewHistory.setAdapter(historyAdapter);
                        }
                    } else {
                        Toast.makeText(ViewHistory.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Dismissing the dialog is skipped once the activity is finishing.
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(ViewHistory.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                Toast.makeText(ViewHistory.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Back never returns to the previous screen: it always starts MainActivity and closes this
     * one. The back arrow reuses this path.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ViewHistory.this, MainActivity.class));
        finish();
    }

    private void initListeners() {
        findViewById(R.id.backArrowButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar myCalendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are zero-based, so 1 is added, and then month and day
                        // are zero-padded; e.g. monthOfYear 2 and dayOfMonth 7 give 03 and 07.
                        int x = monthOfYear + 1;
                        String m = "" + x;
                        String d = "" + dayOfMonth;
                        if (x < 10) {
                            m = "0" + x;
                        }
                        if (dayOfMonth < 10) {
                            d = "0" + dayOfMonth;
                        }
                        startDate = year + "-" + m + "-" + d;
                        tvStartDate.setText(startDate);
                        // When CommonCodes.dateValidation returns true for the new start and the
                        // current end, the end is set to the same day, so both ends match.
                        if (CommonCodes.dateValidation(startDate, endDate)) {
                            endDate = year + "-" + m + "-" + d;
                            tvEndDate.setText(endDate);
                        }
                    }
                };
                // The picker opens on today's date, not on the currently chosen start date.
                new DatePickerDialog(ViewHistory.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        llEndDate.setOnClickListener(v -> {
            final Calendar myCalendar = Calendar.getInstance();
            // Mirrors the start picker: it sets the end date, and when dateValidation returns true
            // for the pair, the start is moved to the same day.
            DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                int x = monthOfYear + 1;
                String m = "" + x;
                String d = "" + dayOfMonth;
                if (x < 10) {
                    m = "0" + x;
                }
                if (dayOfMonth < 10) {
                    d = "0" + dayOfMonth;
                }
                endDate = year + "-" + m + "-" + d;
                tvEndDate.setText(endDate);
                if (CommonCodes.dateValidation(startDate, endDate)) {
                    startDate = year + "-" + m + "-" + d;
                    tvStartDate.setText(startDate);
                }
            };
            new DatePickerDialog(ViewHistory.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        findViewById(R.id.clear_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) findViewById(R.id.startText)).setText("Start Date");
                ((TextView) findViewById(R.id.endText)).setText("End Date");
                // Clearing empties both dates without sending a request; the next filter tap sends
                // empty strings.
                startDate = "";
                endDate = "";
            }
        });
        findViewById(R.id.filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown again here because getHistory dismisses it when the reply
                // or the error arrives.
                progressDialog.show();
                getHistory();
            }
        });
    }

    private void initElements() {
        tvStartDate = findViewById(R.id.startText);
        tvEndDate = findViewById(R.id.endText);
        requestQueue = VolleySingleton.getInstance(this).getmRequestQueue();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        volleyRequests = new VolleyRequests(this);
        llStartDate = findViewById(R.id.start_date);
        llEndDate = findViewById(R.id.end_date);
        viewHistory = findViewById(R.id.history_adapter);
        // The dialog is shown here for the first request, made from init; that request's reply or
        // error dismisses it.
        progressDialog.show();
    }

    private void initDate() {
        // Both ends start at today, built as year-MM-dd with a two-digit month and day; e.g. month
        // index 0 becomes 01.
        Calendar c = new GregorianCalendar();
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        startDate = c.get(Calendar.YEAR) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
        endDate = c.get(Calendar.YEAR) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font scale adjustment is applied to the incoming context before super attaches it.
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }
}
