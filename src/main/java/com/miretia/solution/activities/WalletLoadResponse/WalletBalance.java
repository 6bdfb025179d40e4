package com.miretia.solution.activities.WalletLoadResponse;

import android.content.Context;

import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;

import org.json.JSONObject;

/**
 * Fetches the user's INR wallet balance (the money-transfer wallet) from GET_WALLET_BALANCE and
 * hands it to the listener as the server writes it, e.g. "250.00". The listener hears only of a
 * balance; a failed request or another reply calls nothing.
 */
public class WalletBalance {
    private WalletBalanceListener listener;
    private Context context;

    public interface WalletBalanceListener {
        void onDataLoaded(String walletBalance);
    }

    /**
     * Keeps the listener and starts the first fetch at once.
     */
    public void setWalletBalanceListener(WalletBalanceListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        getWalletBalance();
    }

    public void getWalletBalance() {
        VolleyRequestNew.getInstance(context).makeGetRequestWithHeaders(ApiUrls.GET_WALLET_BALANCE, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                JSONObject result = CommonCodes.validateResponse(response, context);
                if (result != null && result.optString("message").equals("Wallet balance."))
                    listener.onDataLoaded(result.getJSONObject("data").getString("balance"));
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void noInternet() {
            }
        });
    }
}
