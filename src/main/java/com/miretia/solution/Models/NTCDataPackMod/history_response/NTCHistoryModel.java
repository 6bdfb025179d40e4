package com.miretia.solution.Models.NTCDataPackMod.history_response;

/**
 * One NTC data pack order of the history reply; the field names are the reply's keys.
 */
public class NTCHistoryModel {
    public String details;
    public String validity;
    public String order_id;
    public String payment_method;
    public String date_added;
    public String customer_mobile;
    public String npr;
    public String inr;
    public String order_status_id;
    public String status;
}
