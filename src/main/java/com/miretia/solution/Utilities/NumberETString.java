/*
 * Chooses the input hint for a product id string: "51" and "52" give landline, "53" and "49" give
 * CAS ID, and any other id gives mobile.
 */
package com.miretia.solution.Utilities;

public class NumberETString {

    /**
     * A null prodId throws NullPointerException at the first equals call.
     */
    public static String getHint(String prodId) {

        if (prodId.equals("51") || prodId.equals("52")) {
            return "Landline Number";
        } else if (prodId.equals("53") || prodId.equals("49")) {
            return "CAS ID";
        } else {
            return "Mobile Number";
        }
    }
}
