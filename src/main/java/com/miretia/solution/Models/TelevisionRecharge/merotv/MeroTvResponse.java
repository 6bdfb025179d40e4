package com.miretia.solution.Models.TelevisionRecharge.merotv;

import java.util.List;

/**
 * Gson form of the MeroTV customer reply: status, and the customer with their packs under data.
 */
public class MeroTvResponse {
    public boolean status;
    public Data data;

    public static class Data {
        public String Message;
        public String customer_name;
        public String Balance;
        public String tv_no;
        public String open_plan_id;
        public List<MeroTvPacks> packs;
    }
}
