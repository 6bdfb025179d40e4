package com.miretia.solution.Models.TelevisionRecharge.skycable.packs;

import java.util.List;

/**
 * Gson form of the Sky Cable pack reply; the packs are under data.
 */
public class SkyCablePacksResponse {
    public Data data;

    public static class Data {
        public List<SkyCablePacks> packs;
    }
}
