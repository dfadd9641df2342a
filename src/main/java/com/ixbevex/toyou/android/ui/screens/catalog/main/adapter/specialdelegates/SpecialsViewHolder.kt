/*
 * Fills a recycled LinearLayout with one view per special item. Each view gets an equal share of
 * the screen width after padding and spacers. If the model is fake, placeholder items from
 * MainFakeItemsCreator are added instead. bind always clears the container first, then builds
 * either the placeholder row or the real row. Each real item is reported to the click listener
 * together with its section's id and name.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.screens.catalog.main.MainFakeItemsCreator
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.OnCatalogItemClick
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates.AbstractHorizontalViewHolder
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.SpecialsViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.view.TaldeMexSpecialItemView
import com.ixbevex.toyou.android.utils.AndroidUtils

class SpecialsViewHolder(
    private val rootView: LinearLayout,
    private val catalogItemClickListener: OnCatalogItemClick,
) :
    RecyclerView.ViewHolder(rootView) {
    private val spaceWidthPx =
        rootView.context.resources.getDimensionPixelSize(R.dimen.catalog_main_item_horizontal_padding)
    private val mainSidePadding =
        rootView.context.resources.getDimensionPixelSize(R.dimen.catalog_main_item_padding)

    private val fakeCreator = MainFakeItemsCreator()

    fun bind(model: SpecialsViewModel) {
        // Holders are reused, so without this step views from the previously bound model would
        // stay, and the new ones would be appended after them.
        rootView.removeAllViews()

        if (model.fake) {
            fakeCreator.addHorizontalFakeItemTo(model.items, rootView)
        } else {
            buildNotFake(model)
        }
    }

    private fun buildNotFake(model: SpecialsViewModel) {
        // Worked example: with a 1080 px screen, 16 px side padding, 8 px spacers and 3 items,
        // 1080 - 32 = 1048, then 8 * 2 = 16, so each width is (1048 - 16) / 3 = 344. Integer
        // division drops any remainder.
        val fullWidthWithoutPadding =
            rootView.resources.displayMetrics.widthPixels - mainSidePadding * 2
        val hPadding = spaceWidthPx * (model.items.size - 1)
        val width = (fullWidthWithoutPadding - hPadding) / model.items.size
        // The height is derived from the full screen width rather than the padded width, truncated
        // by toInt, and applied to every item alike.
        val height =
            (rootView.resources.displayMetrics.widthPixels / AbstractHorizontalViewHolder.getImageAspectRatio()).toInt()

        model.items.forEach { item ->
            // every item but the first gets a spacer before it
            val scroll = model.items.indexOf(item) in 1..<model.items.size

            if (scroll) {
                AndroidUtils.addSpace(rootView, spaceWidthPx)
            }

            val view = TaldeMexSpecialItemView(rootView.context)
            // Width is fixed per item while height wraps content. The image height is then set
            // explicitly on the view.
            rootView.addView(
                view,
                LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            )

            view.setImageHeight(height)
            view.showItem(item)
            AndroidUtils.setOnClick(view){
                catalogItemClickListener.onClick(item, model.sectionId, model.sectionName)
            }
        }
    }
}
