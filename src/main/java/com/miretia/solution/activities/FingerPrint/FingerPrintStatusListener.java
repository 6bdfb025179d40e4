/*
 * Outcomes FingerPrintScanner reports to its caller for one scan.
 */
package com.miretia.solution.activities.FingerPrint;

public interface FingerPrintStatusListener {

    void onSuccess();
    void onFailed();
    void noFingerprintOnDevice();

}
