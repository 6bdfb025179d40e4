/*
 * Callback that PasswordChecker calls once the server has accepted the entered password.
 */
package com.miretia.solution.Utilities.PasswordChecker;

public interface PasswordCheckerListener {

    void onSuccess();
}
