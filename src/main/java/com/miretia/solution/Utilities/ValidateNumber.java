/*
 * Checks a number prefix against fixed per-product lists. For product ids 45, 31, 49, 29, 33 and
 * 35, the given int must equal an entry of the matching array; every other id passes. The result
 * is stored in the static isValid and then returned.
 */
package com.miretia.solution.Utilities;

public class ValidateNumber {

    private static int mobileNum;

    private static int[] NTC_PREPAID = {984, 986, 974};
    private static int[] NTC_POSTPAID = {985, 975};
    private static int[] SKY_CDMA_PREPAID = {974, 984, 986};
    private static int[] SMART_CELL = {960, 961, 988};
    private static int[] DISH_HOME = {25, 719};
    private static int[] NCELL = {980, 981, 982, 970};

    private static boolean isValid = false;

    /**
     * Match is by exact equality, so the caller must pass the prefix alone. For example,
     * isValidateNumber(31, 980) returns true, while isValidateNumber(31, 9801) returns false
     * because 9801 equals no entry.
     */
    public static boolean isValidateNumber(int productId, int mobileNum) {
        if (productId == 45) {
            isValid = Validiate(NTC_PREPAID, mobileNum);
        } else if (productId == 31) {
            isValid = Validiate(NCELL, mobileNum);
        } else if (productId == 49) {
            isValid = Validiate(DISH_HOME, mobileNum);
        } else if (productId == 29) {
            isValid = Validiate(SMART_CELL, mobileNum);
        } else if (productId == 33) {
            isValid = Validiate(SKY_CDMA_PREPAID, mobileNum);
        } else if (productId == 35) {
            isValid = Validiate(NTC_POSTPAID, mobileNum);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Linear scan that returns on the first equal entry. An empty array always yields false.
     */
    private static boolean Validiate(int[] prod, int mobileNum) {
        for (int i : prod)
            if (i == mobileNum) {
                return true;
            }
        return false;
    }


}
