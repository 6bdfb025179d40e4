package com.miretia.solution.Models.NcellDataMod;

import java.util.List;

/**
 * Gson form of the Ncell pack reply: data and voice packs under data.
 */
public class NcellGetDataPacksResponse {
    public Data data;

    public static class Data {
        public List<NcellDataPacks> data_packs;
        public List<NcellDataPacks> voice_packs;
    }
}
