/*
 * Feeds an auto image slider with one page per SliderItemModel. Each page's image is loaded by
 * Glide from the production image host joined with the item's image path, and tapping the page
 * opens the item's link through an ACTION_VIEW intent. The constructor's list is kept as given and
 * used by both binding and the page count.
 */
package com.miretia.solution.Adapters.SliderAdap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.miretia.solution.Models.SliderMod.SliderItemModel;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH>  {
    private List<SliderItemModel> mSliderItems = new ArrayList<>();
    private Context context;
    public SliderAdapterExample(Context context,List<SliderItemModel> sliderItemModels) {
        this.context = context;
        this.mSliderItems = sliderItemModels;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {


        SliderItemModel sliderItem = mSliderItems.get(position);
        Glide.with(viewHolder.itemView)
                .load(ApiUrls.PROD_HOST_IMAGE_URL +sliderItem.image)
                .into(viewHolder.sliderImage);

        // The link is cleaned once per bind, not on every tap, and the result is effectively final
        // so the click listener can capture it. A null link would throw in formatLink.
        String finalLInk = formatLink(sliderItem.link);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(finalLInk));
                // If no installed app can open the URI, the exception is only logged, and the tap
                // does nothing.
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    // Strips every backslash from the link
    private String formatLink(String link)
    {
        String finalLInk = "";
        for(int index = 0;index < link.length();index++){
            char s = link.charAt(index);
            if(s == 92){
                continue;
            }
            finalLInk = finalLInk + s;
        }

        return finalLInk;
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Keeps its own itemView reference and the looked-up image view, so binding needs no further
     * findViewById calls.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView sliderImage;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            sliderImage = itemView.findViewById(R.id.sliderImage);
            this.itemView = itemView;
        }
    }

}
