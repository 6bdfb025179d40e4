/*
 * Holds the history reply: a status flag, a message and NTCHistoryModel orders.
 */
package com.miretia.solution.Models.NTCDataPackMod.history_response;

import java.util.List;

public class NTCHistoryResponse {
    public boolean status;
    public String msg;
    public List<NTCHistoryModel> data;
}
