/*
 * Builds and shows a contact-us dialog from get_help_layout and wires its three buttons to
 * WhatsApp, Viber and email handoffs. Each handler builds an intent and hands it to the system.
 * The WhatsApp and Viber handlers catch a failed launch and show a short toast instead, while the
 * email handler dismisses the dialog first and then opens a chooser.
 */
package com.miretia.solution.Utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.miretia.solution.R;

import okhttp3.internal.Util;

public class GetHelpDialog {
    public static void show(Context context) {
        // Padding is given in dp and scaled by the system density to pixels. At density 2.0, 18 dp
        // becomes 36 px vertically and 16 dp becomes 32 px horizontally, and the cast drops any
        // fraction.
        int paddingInDp = 18;
        float density = Resources.getSystem().getDisplayMetrics().density;
        int padding = (int) (paddingInDp * density);
        int hpaddingInDp = 16;
        int hpadding = (int) (hpaddingInDp * density);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The context is cast to Activity to get its inflater, so passing a non-Activity context
        // throws ClassCastException here.
        View viewAlert = ((Activity) context).getLayoutInflater().inflate(R.layout.get_help_layout, null);
        builder.setTitle(context.getString(R.string.get_help_contact_us_txt));
        builder.setView(viewAlert,  hpadding, padding, hpadding, padding);
        final AlertDialog dialog = builder.create();

        // These two listeners do not dismiss the dialog, so it stays open behind the launched app.
        viewAlert.findViewById(R.id.whatsapp).setOnClickListener(view -> openWhatsapp(context,"+910000000000"));
        viewAlert.findViewById(R.id.viber).setOnClickListener(view -> openViber(context, "+910000000000"));
        viewAlert.findViewById(R.id.emailSupport).setOnClickListener(view -> makeMail("support@helpdesk.example",  context, dialog));
        dialog.show();
    }

    private static void makeCall(String number, Context context, AlertDialog dialog) {
        dialog.dismiss();
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(callIntent);
    }

    private static void makeMail(String mail, Context context, AlertDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {mail});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Acme Pay Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, "Please look into this issue");
        // Wrapping the intent in a chooser makes the system show an app picker even when only one
        // app can handle it.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_mail)));
    }

    private static void openWhatsapp(Context context,String num) {
        String sanitized = Util.format(num);
        try {
            String url = "https://wa.me/" + sanitized + "?text=Hi, Is any one Available";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    private static void openViber(Context context, String num) {
        String sanitized = Util.format(num);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("viber://add?number=" + sanitized));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.no_viber), Toast.LENGTH_SHORT).show();
        }
    }
}
