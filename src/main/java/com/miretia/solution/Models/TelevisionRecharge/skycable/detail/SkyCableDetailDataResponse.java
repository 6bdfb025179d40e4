package com.miretia.solution.Models.TelevisionRecharge.skycable.detail;

import java.util.List;

/**
 * Gson form of the Sky Cable customer reply: status, msg, and the customer with one entry per
 * service (TV, Internet) under data.
 */
public class SkyCableDetailDataResponse {
    public boolean status;
    public String msg;
    public Data data;

    public static class Data {
        public String customer_name;
        public String balance;
        public String no_of_tv;
        public String no_of_inet;
        public List<SkyCableDetailData> packs;
    }
}
