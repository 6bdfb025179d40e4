/*
 * Shows the wallet balance and the user's wallet transaction history in a list. When the view is
 * created, the fragment looks up its views, registers a response listener on a VolleyRequests
 * helper, and only then sends a POST to the wallet-history endpoint. A response holding "success"
 * is parsed into ModelWalletHistory rows for a new adapter, while any other response shows the
 * server's error message as a toast. Both add-money taps ask the FragmentHandler to move the pager
 * to page 3.
 */
package com.miretia.solution.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.miretia.solution.Adapters.WalletHistoryAdap.AdapterWalletHistory;
import com.miretia.solution.Interfaces.FragmentHandler;
import com.miretia.solution.Models.WalletHistoryMod.ModelWalletHistory;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletHistoryFragment extends Fragment {
    /**
     * Lives as long as the fragment instance, not the view, and is cleared only when a load brings
     * at least one row.
     */
    private List<ModelWalletHistory> walletHistoryList = new ArrayList<>();
    private Context context;
    private ImageView backArrowBtn;
    private VolleyRequests volleyRequests;
    private RecyclerView walHisRecycView;
    private ProgressBar progressBar;
    private View mainView;
    private TextView noWalletHistory;
    private String TAG = "ActWalletHistory";
    private FragmentHandler listener;
    public WalletHistoryFragment() {
    }

    public WalletHistoryFragment(FragmentHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A FragmentHandler parent fragment is preferred over the host context, and a listener
        // already passed to the constructor is never replaced.
        if (listener == null && getParentFragment() instanceof FragmentHandler) {
            listener = (FragmentHandler) getParentFragment();
        } else if (listener == null && context instanceof FragmentHandler) {
            listener = (FragmentHandler) context;
        }
    }

    public static WalletHistoryFragment newInstance(FragmentHandler listener) {
        WalletHistoryFragment fragment = new WalletHistoryFragment(listener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.activity_wallet_history, container, false);
        init();
        return mainView;
    }

    /**
     * Order matters: initElements creates volleyRequests, which initListener uses, and initActions
     * fires the request last so the listener is already registered.
     */
    private void init() {
        initElements();
        initListener();
        initActions();
    }

    private void initElements() {
        // listener comes from the one-argument constructor or, after a recreation, from the host in
        // onAttach. A host that is no FragmentHandler leaves this tap without a target.
        mainView.findViewById(R.id.loadMoneyText).setOnClickListener(view -> {
            if (listener != null) listener.setViewPagerItemFromFrag(3);
        });
        walHisRecycView = mainView.findViewById(R.id.walletHisRecyclerView);
        walHisRecycView.setLayoutManager(new LinearLayoutManager(context));
        backArrowBtn = mainView.findViewById(R.id.backArrowButton);
        volleyRequests = new VolleyRequests(context);
        noWalletHistory = mainView.findViewById(R.id.noWalletHistory);
        progressBar = mainView.findViewById(R.id.walHisProgress);
    }

    private void initListener() {
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onError(VolleyError volleyError) {
                // On a network error only the spinner hides; neither a message nor the
                // empty-history text is shown.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onDataLoaded(String response) throws Exception {
                JSONObject object = new JSONObject(response);
                // Only the key's presence is checked; any other response must carry error.message
                // for the toast.
                if(object.has("success")){
                    LoadWalletHistory(object);
                } else{
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, object.getJSONObject("error").getString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void LoadWalletHistory(JSONObject object) {
        int totalHistory = 0;
        try {
            // If "success" has no "data" array, the JSONException skips the rest of the try, so
            // neither rows nor the empty-history text appear.
            totalHistory = object.getJSONObject("success").getJSONArray("data").length();
            // For an empty array the list is not cleared, so rows from an earlier load of this
            // instance stay visible behind the empty text.
            if(totalHistory<1){
                noWalletHistory.setVisibility(View.VISIBLE);
            } else{
                walletHistoryList.clear();
                for (int j = 0; j<totalHistory; j++){
                    // Each element is re-parsed from its string form; a missing key makes
                    // getString throw, ending the loop early, and rows already added, say two of
                    // five, are still shown.
                    JSONObject walletHistory = new JSONObject(object.getJSONObject("success").getJSONArray("data").get(j).toString());
                    walletHistoryList.add(new ModelWalletHistory(walletHistory.getString("order_id"),
                            walletHistory.getString("product_name"),
                            walletHistory.getString("points"),
                            walletHistory.getString("date_added"),
                            walletHistory.getString("description"),
                            walletHistory.getString("product_image")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so every parse outcome still gets an adapter and a hidden spinner.
        walHisRecycView.setAdapter(new AdapterWalletHistory(context, walletHistoryList));
        progressBar.setVisibility(View.GONE);
    }

    private void initActions() {
        ((TextView)mainView.findViewById(R.id.historyWalletBalance)).setText(SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, context));
        backArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mainView.findViewById(R.id.addMoneyIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setViewPagerItemFromFrag(3);
                }
            }
        });


        // The body is null; the result comes back only through the listener set in initListener.
        volleyRequests.makePOSTRequest(ApiUrls.WALLET_HISTORY_URL, null, context);
    }
}
