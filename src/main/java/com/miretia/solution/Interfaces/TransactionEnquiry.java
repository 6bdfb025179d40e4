/*
 * One-method callback taking an activity, a date string and a flag.
 */
package com.miretia.solution.Interfaces;

import android.app.Activity;

public interface TransactionEnquiry {
    void transactionEnquiry(Activity activity, String date, boolean viewOldHistory);
}
