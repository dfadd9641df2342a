/*
 * Lays out a horizontal section that fits exactly inside the RecyclerView width, with equal
 * padding at both ends. buildNotFake reads the padding and gap dimens, then subtracts both
 * paddings and all gaps from the width and splits the rest evenly. Each image height comes from
 * that item width. The aspect ratio is chosen by the number of items, so the item count also acts
 * as the column count.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.OnCatalogItemClick
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HorizontalViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.view.TaldeMexItemView
import com.ixbevex.toyou.android.utils.AndroidUtils

class SimpleHorizontalAdapterDelegate(
    private val context: Context,
    private val itemClick: OnCatalogItemClick,
    private val recyclerViewWidthPx: Int,
) : HorizontalAdapterDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflater comes from the delegate's own context, not parent.context, so the row takes
        // that context's theme.
        return HorizontalViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.view_item_main_section_container, parent, false) as LinearLayout,
            recyclerViewWidthPx,
            itemClick
        )
    }

    inner class HorizontalViewHolder(
        private val view: LinearLayout,
        private val recyclerViewWidthPx: Int,
        private val catalogItemClickListener: OnCatalogItemClick,
    ) : AbstractHorizontalViewHolder(view) {
        override fun buildNotFake(model: HorizontalViewModel, itemPosition: Int, itemCount: Int) {
            // Both dimens are read again on every bind.
            val padding =
                view.context.resources.getDimensionPixelSize(R.dimen.catalog_main_item_padding)
            val spaceWidth =
                view.context.resources.getDimensionPixelSize(R.dimen.catalog_main_item_horizontal_padding)
            // The start and end padding are equal, and both are taken off the available width
            // below.
            view.setPaddingRelative(
                padding,
                0,
                padding,
                0
            )
            val allSpaceWidth = (model.items.size - 1) * spaceWidth
            // With width 1080, padding 24, space 16 and 4 items: the gaps take 48 and the result
            // is (1080-48-48)/4 = 246. An empty item list divides by zero and throws.
            val itemWidth =
                (recyclerViewWidthPx - padding * 2 - allSpaceWidth) / model.items.size
            for (category in model.items) {
                if (model.items.indexOf(category) in 1 until model.items.size) {
                    AndroidUtils.addSpace(view, spaceWidth)
                }
                val catalogItemView: TaldeMexItemView = TaldeMexItemView(context)
                catalogItemView.layoutParams =
                    LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                view.addView(catalogItemView)
                // Four items pick ratio 1.11, so 246 / 1.11 = 221.6, truncated to 221. A single
                // item picks 3.5 and two items pick 1.7.
                val imageHeight =
                    (itemWidth / getImageAspectRatioForHorizontalScrollList(model.items.size)).toInt()
                catalogItemView.setImageHeight(imageHeight)
                catalogItemView.showItem(category, true)
                // Like the other delegates, a click reports the category with the section's id and
                // name.
                AndroidUtils.setOnClick(catalogItemView) {
                    catalogItemClickListener.onClick(
                        category,
                        model.sectionId,
                        model.sectionName
                    )
                }
            }
        }
    }
}
