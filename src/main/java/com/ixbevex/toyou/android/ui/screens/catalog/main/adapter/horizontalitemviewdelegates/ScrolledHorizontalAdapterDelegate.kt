/*
 * Lays out a horizontal section with WRAP_CONTENT width, so the item widths set the row's size. A
 * base width per item is the injected imageViewWidth plus one gap, divided by the item count. The
 * model then scales it by one of two multipliers, chosen by the category's kind. Image height uses
 * only the main multiplier and a ratio chosen by the model's columnsCount. All images in the row
 * therefore share one height, even when their widths differ.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.catalog.CategoryItemKind
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.OnCatalogItemClick
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HorizontalViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.view.TaldeMexItemView
import com.ixbevex.toyou.android.utils.AndroidUtils

class ScrolledHorizontalAdapterDelegate(
    private val imageViewWidth: Int,
    private val itemClick: OnCatalogItemClick,
) : HorizontalAdapterDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HorizontalViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_main_section_container, parent, false) as LinearLayout,
            imageViewWidth,
            itemClick
        )
    }

    inner class HorizontalViewHolder(
        private val view: LinearLayout,
        private val imageViewWidth: Int,
        private val catalogItemClickListener: OnCatalogItemClick,
    ) : AbstractHorizontalViewHolder(view) {
        private val spaceWidthPx = view.context.resources.getDimensionPixelSize(
            R.dimen.catalog_main_item_horizontal_scrolling_padding
        )

        override fun buildNotFake(model: HorizontalViewModel, itemPosition: Int, itemCount: Int) {
            // The row's width comes from its children, so it can be wider or narrower than the
            // recycler.
            view.layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT
            // With imageViewWidth 300, an 8 px space and 2 items, this gives (300+8)/2 = 154 after
            // integer division. An empty item list divides by zero and throws.
            val itemWidthNoPaddings = (imageViewWidth + spaceWidthPx) / model.items.size

            for (category in model.items) {
                if (model.items.indexOf(category) in 1 until model.items.size) {
                    AndroidUtils.addSpace(view, spaceWidthPx)
                }
                // Categories of kind SUBSCRIPTIONS, TOP_UPS or ORDER_AGAIN use
                // additionalIconWidthMultiplier. All other kinds use mainIconSizeMultiplier.
                val widthMultiplier =
                    if (category.contains == CategoryItemKind.SUBSCRIPTIONS || category.contains == CategoryItemKind.TOP_UPS || category.contains == CategoryItemKind.ORDER_AGAIN)
                        model.additionalIconWidthMultiplier else model.mainIconSizeMultiplier
                // For example, a base of 154 with a multiplier of 2 gives 308 px.
                val itemWidth = itemWidthNoPaddings * widthMultiplier
                val catalogItemView = TaldeMexItemView(context)
                catalogItemView.layoutParams =
                    LinearLayout.LayoutParams(
                        itemWidth.toInt(),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                catalogItemView.setTextStyle(model.titleTextStyle)
                view.addView(catalogItemView)
                // Example: main multiplier 1, base 154 and columnsCount 2 pick ratio 1.7, so 154 /
                // 1.7 = 90.6, truncated to 90. The kind-based multiplier is not used here, so a
                // wider item keeps the same image height as the others.
                val imageHeight = (model.mainIconSizeMultiplier * itemWidthNoPaddings /
                        getImageAspectRatioForHorizontalScrollList(model.columnsCount)).toInt()
                catalogItemView.setImageHeight(imageHeight)
                // Unlike the banner delegate, this passes true as the second argument.
                catalogItemView.showItem(category, true)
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
