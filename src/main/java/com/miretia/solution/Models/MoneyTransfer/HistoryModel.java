package com.miretia.solution.Models.MoneyTransfer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson form of the decrypted money transfer history reply; the records are under data.
 */
public class HistoryModel {
    @SerializedName("data")
    private ArrayList<TransactionModel> historyModel;

    public ArrayList<TransactionModel> getHistoryModel() {
        return historyModel;
    }
}
