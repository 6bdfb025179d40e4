/*
 * Wires a toolbar layout by setting its title text and making the back arrow finish the host
 * screen. All the work happens in the constructor, and only when context is non-null. The view
 * must contain toolbarText and backArrowButton.
 */
package com.miretia.solution.Utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miretia.solution.R;

public class MyToolbar {

    View view;
    Context context;
    String title;

    public MyToolbar(Context context, View view, String title) {
        this.context = context;
        this.view = view;
        this.title = title;
        if (context != null) {
            init();
        }

    }

    private void init() {
        TextView textView = view.findViewById(R.id.toolbarText);
        textView.setText(title);
        View backArrow = view.findViewById(R.id.backArrowButton);
        // The listener captures the constructor's context, which must be an Activity or the cast
        // fails when the arrow is tapped.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();

            }
        });
    }

}
