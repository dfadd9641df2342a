/*
 * Draws a SpecialsViewModel section holding exactly three categories as three cards. isForViewType
 * admits only sections of size 3, and onCreateViewHolder inflates item_specials_three_columns and
 * resolves the nine card, image and title views once. bind fills card n from category n-1 and
 * routes each card's tap to the shared OnCatalogItemClick with the section's id and name.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.OnCatalogItemClick
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.SpecialsViewModel
import com.ixbevex.toyou.android.utils.setOnClick
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DelegateSpecialsCategoryThreeColumns(private val itemClick: OnCatalogItemClick) :
    AdapterDelegate<List<BaseTaldeMexViewModel>>() {

    /**
     * Relies on isForViewType having claimed this position. Otherwise the holder cast or the model
     * cast throws ClassCastException.
     */
    override fun onBindViewHolder(
        items: List<BaseTaldeMexViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as SpecialsViewModel)
    }

    /**
     * Exactly 3 is required. A section of 4 goes to the four-or-more delegate, and a section of 2
     * would make items[2] in bind out of range.
     */
    override fun isForViewType(items: List<BaseTaldeMexViewModel>, position: Int): Boolean =
        items[position] is SpecialsViewModel && (items[position] as SpecialsViewModel).items.size == 3

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_specials_three_columns, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are resolved once per holder rather than on each bind. Each !! fails at holder
         * creation if the layout lacks that id.
         */
        val cardView1: CardView = itemView.findViewById<CardView>(R.id.cardView1)!!
        val cardView2: CardView = itemView.findViewById<CardView>(R.id.cardView2)!!
        val cardView3: CardView = itemView.findViewById<CardView>(R.id.cardView3)!!
        val imageView1: ImageView = itemView.findViewById<ImageView>(R.id.imageViewBackground1)!!
        val imageView2: ImageView = itemView.findViewById<ImageView>(R.id.imageViewBackground2)!!
        val imageView3: ImageView = itemView.findViewById<ImageView>(R.id.imageViewBackground3)!!
        val titleTextView1: TextView = itemView.findViewById<TextView>(R.id.textViewTitle1)!!
        val titleTextView2: TextView = itemView.findViewById<TextView>(R.id.textViewTitle2)!!
        val titleTextView3: TextView = itemView.findViewById<TextView>(R.id.textViewTitle3)!!

        fun bind(item: SpecialsViewModel) {
            // Indices 0 to 2 are in range only because isForViewType guarantees exactly three
            // items. Their order sets which card shows which category, so items[0] goes to card 1.
            val category1 = item.items[0]
            val category2 = item.items[1]
            val category3 = item.items[2]

            Glide.with(itemView.context).load(category1.image).into(imageView1)
            Glide.with(itemView.context).load(category2.image).into(imageView2)
            Glide.with(itemView.context).load(category3.image).into(imageView3)

            titleTextView1.text = category1.name
            titleTextView2.text = category2.name
            titleTextView3.text = category3.name

            // Each click lambda captures its own category. The listeners are reset on every bind,
            // so a recycled holder reports the categories it currently shows.
            cardView1.setOnClick {
                itemClick.onClick(category1, item.sectionId, item.sectionName)
            }

            cardView2.setOnClick {
                itemClick.onClick(category2, item.sectionId, item.sectionName)
            }

            cardView3.setOnClick {
                itemClick.onClick(category3, item.sectionId, item.sectionName)
            }
        }
    }
}
