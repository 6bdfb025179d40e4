/*
 * Holds merchant id, key and salt as public, non-final static strings that any code can reassign.
 */
package com.miretia.solution.Utilities;

public class PayUMoneyConfig {

    public static String MERCHANT_ID= "YOUR_MERCHANT_ID";
    public static String MERCHANT_KEY= "YOUR_MERCHANT_KEY";

    public static String MERCHANT_SALT="";
}
