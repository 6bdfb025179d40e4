package com.miretia.solution.Models.NTCDataPackMod.pack_response;

import java.util.List;

/**
 * Gson form of the decrypted NTC pack reply: one list per pack kind under data.
 */
public class NTCPackages {
    public Data data;

    public static class Data {
        public List<NTCDataListModel> unlimitedPacksList;
        public List<NTCDataListModel> smsPacksList;
        public List<NTCDataListModel> recommendedPacksList;
        public List<NTCDataListModel> dataPacksList;
        public List<NTCDataListModel> voicePacksList;
    }
}
