/*
 * Shows a specials section that holds exactly two categories as one row of two cards, each with
 * the category's image and name. isForViewType claims only such entries. onCreateViewHolder
 * inflates the two-column layout. onBindViewHolder hands the model to ViewHolder.bind, which loads
 * both images with Glide, sets both titles and wires each card's click to itemClick together with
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
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DelegateSpecialsCategoryTwoColumns(
    private val itemClick: OnCatalogItemClick,
) : AdapterDelegate<List<BaseTaldeMexViewModel>>() {
    override fun isForViewType(items: List<BaseTaldeMexViewModel>, position: Int): Boolean {
        val item = items[position]
        // The exact size check is what makes bind's fixed reads of items[0] and items[1] safe;
        // specials with one, three or more categories are not claimed here.
        return item is SpecialsViewModel && item.items.size == 2
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_specials_two_columns,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<BaseTaldeMexViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as SpecialsViewModel)
    }

    /**
     * Inner class, so bind can reach the delegate's itemClick without passing it in.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView1: CardView = itemView.findViewById(R.id.cardView1)
        val cardView2: CardView = itemView.findViewById(R.id.cardView2)

        val imageView1: ImageView =
            itemView.findViewById(R.id.imageViewBackground1)
        val titleTextView1: TextView =
            itemView.findViewById(R.id.textViewTitle1)

        val imageView2: ImageView =
            itemView.findViewById(R.id.imageViewBackground2)
        val titleTextView2: TextView =
            itemView.findViewById(R.id.textViewTitle2)

        fun bind(item: SpecialsViewModel) {
            val category1 = item.items[0]
            val category2 = item.items[1]

            // Each bind starts a fresh load into the same ImageView. Glide ties the request to
            // that view, so a recycled holder shows the newly bound category's image.
            Glide.with(itemView.context)
                .load(category1.image)
                .into(imageView1)

            Glide.with(itemView.context)
                .load(category2.image)
                .into(imageView2)

            titleTextView1.text = category1.name
            titleTextView2.text = category2.name

            // Each card reports its own category but the same section id and name, so the handler
            // can tell both which category was tapped and which section it belongs to.
            AndroidUtils.setOnClick(cardView1){
                itemClick.onClick(category1, item.sectionId, item.sectionName)
            }

            AndroidUtils.setOnClick(cardView2){
                itemClick.onClick(category2, item.sectionId, item.sectionName)
            }
        }
    }
}
