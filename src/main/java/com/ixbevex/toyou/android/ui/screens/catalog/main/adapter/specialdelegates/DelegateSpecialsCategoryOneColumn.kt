/*
 * Draws a SpecialsViewModel section holding exactly one category as a single clickable card.
 * isForViewType selects sections by count, and onCreateViewHolder inflates
 * item_specials_one_column and resolves the card, image and title views once per holder. bind
 * fills them from the first category and routes card taps to the shared OnCatalogItemClick with
 * the section's id and name.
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

class DelegateSpecialsCategoryOneColumn(private val itemClick: OnCatalogItemClick) : AdapterDelegate<List<BaseTaldeMexViewModel>>() {

    override fun onBindViewHolder(
        items: List<BaseTaldeMexViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as SpecialsViewModel)
    }

    override fun isForViewType(items: List<BaseTaldeMexViewModel>, position: Int): Boolean =
        items[position] is SpecialsViewModel && (items[position] as SpecialsViewModel).items.size == 1

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_specials_one_column, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each !! turns a missing view id in the layout into a NullPointerException as soon as the
         * holder is created.
         */
        val cardView: CardView = itemView.findViewById<CardView>(R.id.cardView)!!
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageViewBackground)!!
        val titleTextView: TextView = itemView.findViewById<TextView>(R.id.textViewTitle)!!

        fun bind(item: SpecialsViewModel) {
            // Index 0 exists because isForViewType admits only sections whose size is 1.
            val category = item.items[0]

            Glide.with(itemView.context).load(category.image).into(imageView)
            titleTextView.text = category.name

            // The listener is replaced on every bind, so a recycled card reports the category it
            // now shows.
            cardView.setOnClick {
                itemClick.onClick(category, item.sectionId, item.sectionName)
            }
        }
    }
}
