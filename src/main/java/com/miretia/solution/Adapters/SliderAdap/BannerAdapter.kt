/*
 * Feeds slider banners into a RecyclerView: each row loads its image with Glide and, when tapped,
 * opens the banner link through an ACTION_VIEW intent. Callers swap the list with updateData and
 * toggle tapping with updateMaintenance. Both call notifyDataSetChanged, so every visible row is
 * rebound with the new list or enabled state.
 */
package com.miretia.solution.Adapters.SliderAdap

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.miretia.solution.Models.SliderMod.SliderData
import com.miretia.solution.R

class BannerAdapter(private var banners: List<SliderData>) :
    RecyclerView.Adapter<BannerAdapter.ItemViewHolder>() {

    private lateinit var context: Context
    /**
     * When true, rows are disabled on bind, so their click listeners do not fire.
     */
    private var isMaintenance: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        this.context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_slider_layout_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = banners[position]
        Glide.with(holder.itemView).load(data.banner_image).into(holder.image)

        // banner_link must be non-null; the !! throws NullPointerException while binding
        // otherwise.
        val bannerLink = formatLink(data.banner_link!!)

        // Set on every bind so recycled rows pick up the current maintenance flag.
        holder.itemView.isEnabled = !isMaintenance

        holder.itemView.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerLink))
                // Any failure, such as no app able to handle the link, is swallowed and the tap
                // does nothing.
                context.startActivity(intent)
            } catch (e: Exception) {}
        }
    }

    // Strips escaping backslashes from the link
    private fun formatLink(rawLink: String): String {
        // Removes every backslash, so a raw value of a\/b becomes a/b.
        return rawLink.filter { it != '\\' }
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.sliderImage)
    }

    fun updateData(newData: List<SliderData>) {
        this.banners = newData
        notifyDataSetChanged()
    }

    fun updateMaintenance(isMaintenance: Boolean) {
        this.isMaintenance = isMaintenance
        notifyDataSetChanged()
    }
}
