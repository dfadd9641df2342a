/*
 * Draws a horizontal section as banners that span the full RecyclerView width. onCreateViewHolder
 * inflates the shared section container and passes the width and click listener to the holder.
 * buildNotFake forces the row to that width with no padding and splits it evenly among the items
 * after the gaps. Every image gets the same height: the full width divided by the banner ratio.
 * Each click reports the category together with the section's id and name.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.OnCatalogItemClick
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HorizontalViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.view.TaldeMexItemView
import com.ixbevex.toyou.android.utils.AndroidUtils

class BannerHorizontalAdapterDelegate(
    private val recyclerViewWidthPx: Int,
    private val itemClick: OnCatalogItemClick,
) : HorizontalAdapterDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HorizontalViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_main_section_container,
                parent, false
            ) as LinearLayout, recyclerViewWidthPx, itemClick
        )
    }

    inner class HorizontalViewHolder(
        private val view: LinearLayout,
        private val recyclerViewWidthPx: Int,
        private val catalogItemClickListener: OnCatalogItemClick,
    ) : AbstractHorizontalViewHolder(view) {
        private val spaceWidthPx =
            view.context.resources.getDimensionPixelSize(R.dimen.catalog_main_item_horizontal_padding)

        override fun buildNotFake(model: HorizontalViewModel, itemPosition: Int, itemCount: Int) {
            // A fixed row width makes the even split below fill the row exactly.
            view.layoutParams.width = recyclerViewWidthPx
            view.setPaddingRelative(
                0,
                0,
                0,
                0
            )
            // n items have n-1 gaps. With width 1080, 3 items and a 16 px space, the gaps take 32
            // and each item gets (1080-32)/3 = 349; integer division drops the remainder. An empty
            // item list would divide by zero and throw.
            val spaceWidth = (model.items.size - 1) * spaceWidthPx
            val itemWidth =
                (recyclerViewWidthPx - spaceWidth) / model.items.size
            // This uses the whole recycler width, not itemWidth, so the image height does not
            // depend on the item count. For example, 1080 / 2.67 gives 404.
            val imageHeight =
                (recyclerViewWidthPx / getBannerImageAspectRatio()).toInt()
            for (category in model.items) {
                // A spacer goes in when indexOf returns 1 or more, so the first item sits flush at
                // the row start.
                if (model.items.indexOf(category) in 1 until model.items.size) {
                    AndroidUtils.addSpace(view, spaceWidthPx)
                }
                val catalogItemView: TaldeMexItemView = TaldeMexItemView(context)
                catalogItemView.layoutParams =
                    LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                view.addView(catalogItemView)
                catalogItemView.setImageHeight(imageHeight)
                catalogItemView.showItem(category, false)
                category.run {
                    // The listener gets the section id and name along with the category, so it can
                    // tell which section was tapped.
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
}
