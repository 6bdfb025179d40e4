/*
 * Shows a long toast anchored to the bottom edge, whose body is the custom_toast layout with the
 * message placed in its toastMsg text view.
 */
package com.miretia.solution.Utilities;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.miretia.solution.R;

public class CustomToast {
    public static void show(String msg, Context context, LayoutInflater inflater) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        // With a null parent, the layout root's own layout_ attributes are not applied.
        View toastView = inflater.inflate(R.layout.custom_toast, null);
        ((TextView) toastView.findViewById(R.id.toastMsg)).setText(msg);
        toast.setView(toastView);
        toast.show();

    }
}
