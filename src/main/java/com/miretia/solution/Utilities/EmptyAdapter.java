/*
 * Supplies a RecyclerView with an adapter that reports no items, so the list draws nothing while
 * its real data is still pending.
 */
package com.miretia.solution.Utilities;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter with no items, set on a RecyclerView until its real data arrives.
 */
public class EmptyAdapter extends RecyclerView.Adapter<EmptyAdapter.EmptyViewHolder> {

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmptyViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // With a count of zero the RecyclerView has no position to create or bind a holder for.
        return 0;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
