/*
 * Shows a non-cancelable alert about the daily limit, whose only button passes the press on to the
 * caller's listener.
 */
package com.miretia.solution.Utilities;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.miretia.solution.R;

public class LimitExceededDialog {
    public static void show(Context context, LimitExceededDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.limit_reached);
        // Back presses and outside taps cannot close the dialog, so Ok is the only way out. A null
        // listener would throw when Ok is pressed.
        builder.setCancelable(false);
        builder.setIcon(R.drawable.app_logo);

        builder.setMessage("Your daily limit has been reached. Please contact admin to increase limit.\nCall us at +91-0000000000");

        builder.setPositiveButton("Ok" , (dialogInterface, i) -> listener.onClick());

        AlertDialog alert = builder.create();
        alert.show();
    }

    public interface LimitExceededDialogListener {
        void onClick();
    }
}
