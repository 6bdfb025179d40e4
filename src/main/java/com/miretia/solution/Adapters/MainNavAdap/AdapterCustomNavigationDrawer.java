/*
 * Renders the navigation drawer's rows from a list of ModelMainNav items and keeps one row
 * highlighted. The highlighted index starts as the value given to the constructor and moves to
 * whichever row's label is tapped. The tap is reported to NavHandler, which is asked to set the
 * bottom navigation position and to close the drawer. Every row is then rebound, so only the new
 * row keeps the highlight.
 */
package com.miretia.solution.Adapters.MainNavAdap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.Interfaces.NavHandler;
import com.miretia.solution.Models.MainNavMod.ModelMainNav;
import com.miretia.solution.R;

import java.util.List;

public class AdapterCustomNavigationDrawer extends RecyclerView.Adapter<AdapterCustomNavigationDrawer.ViewHolder> {

    private static final String TAG = "AdapterCustomNavigation";
    private List<ModelMainNav> navList;
    private Context context;
    private NavHandler listener;
    /**
     * Index of the highlighted row; a value that matches no position, such as -1, leaves every row
     * unhighlighted.
     */
    private int forcedPos;
    private boolean isEmailLoggedIn;


    public AdapterCustomNavigationDrawer(List<ModelMainNav> navList, Context context, NavHandler listener,int forcedPos,boolean emailLoggedIn ) {
        this.navList = navList;
        this.context = context;
        this.listener = listener;
        this.forcedPos = forcedPos;
        isEmailLoggedIn = emailLoggedIn;
    }


    @NonNull
    @Override
    public AdapterCustomNavigationDrawer.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_nav_cardview,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCustomNavigationDrawer.ViewHolder holder, @SuppressLint("RecyclerView") final  int position) {
        final ModelMainNav nav =  navList.get(position);

        holder.navItemName.setText(nav.getNavItemName());
        holder.naviconsImageView.setImageResource(nav.getNavImage());

        // Both branches set the background, typeface and colour, so a recycled holder never keeps
        // the previous row's styling. Only the background and the weight differ, and the text
        // stays white either way.
        if (forcedPos == position){
            holder.selectedItemView.setBackground(context.getResources().getDrawable(R.drawable.selected_nav_view_background));
            holder.navItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.navItemName.setTextColor(context.getResources().getColor(R.color.white));

        }else{

            holder.selectedItemView.setBackground(context.getResources().getDrawable(R.drawable.unselected_nav_view_background));
            holder.navItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.navItemName.setTextColor(context.getResources().getColor(R.color.white));
        }


        // Only the label reacts to taps, not the icon or the rest of the card, and it uses the
        // position captured when the row was bound.
        holder.navItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forcedPos = position;
                listener.setBottomNavPos(position);
                listener.closeDrawerFromNav();
                // Rebinding every row is what clears the old highlight; notifying only the tapped
                // item would leave two rows highlighted.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView navItemName;
        ImageView naviconsImageView;
View selectedItemView;
        public ViewHolder(View itemView) {
            super(itemView);

            navItemName = itemView.findViewById(R.id.navItemName);
            selectedItemView = itemView.findViewById(R.id.selectedItemView);

            naviconsImageView = itemView.findViewById(R.id.iv_icon);


        }


    }
}
