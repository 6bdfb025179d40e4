/*
 * Built by hand through the fourteen-argument constructor; every public field can be read and
 * changed directly, while reason is private and can only be read, through getReason.
 */
package com.miretia.solution.Models.RechargeHistoryMod;

/**
 * One row of the recharge history: a recharge order, or a card (cyber source) payment whose
 * status codes fill payuStatus, epayStatus and op_state.
 */
public class ModelRechargeHistory {
    public String prodName;
    public String prodImage;
    public String date;
    public String amount;
    public String prodId;
    public String npr;
    public String payuStatus;
    public String epayStatus;
    public String orderId;
    public String recharge_amount;
    public String total_amount;
    public String op_state;
    public String recharge_id;
    /**
     * type is not set by the constructor, so it stays null until a caller assigns it.
     */
    public String type;
    private String reason;

    /**
     * All arguments are strings in a fixed order, so swapping two of them, such as amount and npr,
     * still compiles but stores the wrong values.
     */
    public ModelRechargeHistory(String prodName, String prodImage, String date, String amount, String prodId,
                                String npr, String payuStatus, String epayStatus, String orderId,
                                String recharge_amount, String total_amount, String op_state,
                                String recharge_id, String reason) {
        this.prodName = prodName;
        this.prodImage = prodImage;
        this.date = date;
        this.amount = amount;
        this.prodId = prodId;
        this.npr = npr;
        this.payuStatus = payuStatus;
        this.epayStatus = epayStatus;
        this.orderId = orderId;
        this.recharge_amount = recharge_amount;
        this.total_amount = total_amount;
        this.op_state = op_state;
        this.recharge_id = recharge_id;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
