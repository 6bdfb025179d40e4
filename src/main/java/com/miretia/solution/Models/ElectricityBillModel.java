/*
 * Gson fills these holders by their SerializedName keys, and none of them has a setter, so every
 * value comes only from the JSON; Data holds the customer, session and amount fields plus a list
 * of BillDetail rows, one per bill.
 */
package com.miretia.solution.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson form of the decrypted electricity bill reply; the bill is under data.
 */
public class ElectricityBillModel {
    /**
     * Filled from the reply key "data"; when the reply has no such key, getData returns null, so
     * callers must check before reading the bill.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("CustomerName")
        private String customerName;
        @SerializedName("SCNo")
        private String sCNo;
        @SerializedName("ConsumerId")
        private String consumerId;
        /**
         * The amounts are primitive floats, so a key missing from the reply leaves 0 rather than
         * null, and an absent amount cannot be told apart from a zero one.
         */
        @SerializedName("WalletPayableAmount")
        private float walletPayableAmount;
        @SerializedName("CyberSourcePayableAmount")
        private float cyberSourcePayableAmount;
        @SerializedName("CyberSourceCharge")
        private float cyberSourceCharge;
        @SerializedName("TotalDueAmount")
        private float totalDueAmount;
        @SerializedName("NEAServiceCharge")
        private float nEAServiceCharge;
        @SerializedName("SessionId")
        private String sessionId;
        @SerializedName("Reference")
        private String reference;
        /**
         * One BillDetail per element of the BillDetail array; null when the key is missing, empty
         * when the array is empty.
         */
        @SerializedName("BillDetail")
        private List<BillDetail> billDetail;

        public String getCustomerName() {
            return customerName;
        }

        public String getSCNo() {
            return sCNo;
        }

        public String getConsumerId() {
            return consumerId;
        }

        public float getWalletPayableAmount() {
            return walletPayableAmount;
        }

        public float getCyberSourcePayableAmount() {
            return cyberSourcePayableAmount;
        }

        public float getCyberSourceCharge() {
            return cyberSourceCharge;
        }

        public float getTotalDueAmount() {
            return totalDueAmount;
        }

        public float getNEAServiceCharge() {
            return nEAServiceCharge;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getReference() {
            return reference;
        }

        public List<BillDetail> getBillDetail() {
            return billDetail;
        }
    }

    /**
     * One bill row; a missing key leaves its float amounts at 0 and its strings at null, as in
     * Data.
     */
    public static class BillDetail {
        @SerializedName("DueBillOf")
        private String dueBillOf;
        @SerializedName("BillAmount")
        private float billAmount;
        @SerializedName("PayableAmount")
        private float payableAmount;
        @SerializedName("Status")
        private String status;

        public String getDueBillOf() {
            return dueBillOf;
        }

        public float getBillAmount() {
            return billAmount;
        }

        public float getPayableAmount() {
            return payableAmount;
        }

        public String getStatus() {
            return status;
        }
    }
}
