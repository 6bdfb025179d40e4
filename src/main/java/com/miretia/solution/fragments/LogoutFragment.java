/*
 * Shows a logout confirmation dialog each time this page is reported visible to the user and
 * passes the answer to a FragmentHandler. The listener comes from the constructor or, failing
 * that, from the host context in onAttach. The answer Yes calls logoutFromFrag and No calls
 * setViewPagerItemFromFrag(0). The dialog is built with the context saved in onAttach, so
 * attachment must come before the visibility hint.
 */
package com.miretia.solution.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.miretia.solution.Interfaces.FragmentHandler;
import com.miretia.solution.R;

public class LogoutFragment extends Fragment {

    private View view;
    private Context context;
    private AlertDialog.Builder builder;
    private FragmentHandler listener;

    /**
     * Used when the framework recreates the fragment; the listener is then taken from the host.
     */
    public LogoutFragment() {
    }

    /**
     * Creates the fragment with the listener passed in.
     */
    public LogoutFragment(FragmentHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        // A listener given to the constructor is kept; the host is used only when none was given,
        // as after recreation through the no-argument constructor. A host that is not a
        // FragmentHandler leaves it null.
        if (listener == null && ctx instanceof FragmentHandler) {
            listener = (FragmentHandler) ctx;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sec, container, false);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each switch to visible builds and shows a new dialog; a false hint does nothing.
        if (isVisibleToUser) {
            init();
        }
    }

    private void init() {
        initElements();
    }

    private void initElements() {
        builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.logout_confirmation));
        builder.setMessage("Do you want to logout?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.logoutFromFrag();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.setViewPagerItemFromFrag(0);
            }
        }).create().show();
    }
}
