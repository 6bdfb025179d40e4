/*
 * One-method callback that hands its implementer a JSON result object.
 */
package com.miretia.solution.Interfaces;

import org.json.JSONObject;

public interface CheckCustomers {
    void checkCustomers(JSONObject returnResult);
}
