/*
 * Shows a confirmation dialog with the recharge name, number and amount, plus an icon loaded by
 * Glide when an image is given. OK calls the listener's onComplete and prints any JSONException it
 * throws. Cancel finishes the calling screen. The dialog is not cancelable, so one of these two
 * buttons is the only way out. The context must be an Activity, because it is cast both to get the
 * layout inflater and to call finish().
 */
package com.miretia.solution.Utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.miretia.solution.R;

import org.json.JSONException;

public class RechargeProceedHelper {


    /**
     * A null image skips loading, so the layout's own icon stays. The listener must not be null if
     * OK can be tapped.
     */
    public static void proceed(Context context, String rechName, String rechNumber, String rechAmount, final String image, RechargeProceedHelperListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.confirm_dialog_layout, null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.confirm_recharge));

        if (image!=null){
            ImageView rechIcon = view.findViewById(R.id.rechargeIMG);
            Glide.with(context).load(image).into(rechIcon);
        }

        TextView rechName_tv = view.findViewById(R.id.rechName);
        rechName_tv.setText(rechName);

        TextView rechNumber_tv = view.findViewById(R.id.rechNumber);
        rechNumber_tv.setText(rechNumber);

        TextView rechAmount_tv = view.findViewById(R.id.rechAmount);
        // The amount text is a leading space, then the rupeeSign string, then rechAmount directly,
        // with no separator or formatting.
        rechAmount_tv.setText(" " + context.getString(R.string.rupeeSign) + rechAmount);

        builder.setPositiveButton(context.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {
                    listener.onComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).setNegativeButton(context.getString(R.string.dialog_cancel), (dialog, i) -> {
            ((Activity) context).finish();
        }).create();

        AlertDialog.Builder optionBuilder = new AlertDialog.Builder(context);
        View optionView = ((Activity) context).getLayoutInflater().inflate(R.layout.password_option_view, null);
        optionBuilder.setView(optionView);
        optionBuilder.setCancelable(false);
        optionBuilder.setTitle(context.getResources().getString(R.string.choose_password_option));

        builder.show();
    }


    /**
     * Callback for the OK button. A JSONException it throws is caught and printed by proceed
     * rather than propagated.
     */
    public interface RechargeProceedHelperListener {
        void onComplete() throws JSONException;
    }
}
