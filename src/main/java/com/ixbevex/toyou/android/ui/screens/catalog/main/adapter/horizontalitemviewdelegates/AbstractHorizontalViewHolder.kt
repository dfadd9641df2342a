/*
 * Base holder for one horizontal catalog row that rebuilds the row's children on each bind. bind
 * empties the LinearLayout, then fills it with placeholder items from MainFakeItemsCreator when
 * the model is marked fake, or hands off to the subclass's buildNotFake otherwise. The companion
 * holds fixed width-to-height ratios that subclasses divide a width by to get an image height.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.ui.screens.catalog.main.MainFakeItemsCreator
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HorizontalViewModel

abstract class AbstractHorizontalViewHolder(viewGroup: LinearLayout) :
    RecyclerView.ViewHolder(viewGroup) {
    /**
     * Subclasses use this context to create their item views.
     */
    protected val context: Context = viewGroup.context
    private val rootView: ViewGroup = viewGroup
    private val fakeCreator: MainFakeItemsCreator = MainFakeItemsCreator()

    fun bind(model: HorizontalViewModel, itemPosition: Int, itemCount: Int) {
        // Holders are recycled, so without this the children from an earlier bind would stay next
        // to the new ones.
        rootView.removeAllViews()
        if (model.fake) {
            fakeCreator.addHorizontalFakeItemTo(model.items, rootView)
        } else {
            buildNotFake(model, itemPosition, itemCount)
        }
    }

    abstract fun buildNotFake(model: HorizontalViewModel, itemPosition: Int, itemCount: Int)

    companion object {
        // One, two and three categories map to 3.5, 1.7 and 1.11. An empty list or more than three
        // keeps the 3.5 default.
        fun getImageAspectRatio(categories: List<Category> = listOf()): Float {
            var aspectRatio = 3.5F
            when (categories.size) {
                1 -> aspectRatio = 3.5F
                2 -> aspectRatio = 1.7F
                3 -> aspectRatio = 1.11F
            }
            return aspectRatio
        }

        private val IMAGE_ASPECT_RATIO: Float
            get() {
                return 1.11F
            }

        fun getBannerImageAspectRatio(): Float {
            return 2.67f
        }


        // A columnsCount of 1 gives 3.5 and 2 gives 1.7. Every other value, including 0, gives
        // 1.11.
        fun getImageAspectRatioForHorizontalScrollList(columnsCount: Int): Float {
            return if (columnsCount == 1) {
                3.5F
            } else if (columnsCount == 2) {
                1.7F
            } else {
                IMAGE_ASPECT_RATIO
            }
        }
    }
}
