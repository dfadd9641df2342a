/*
 * Handles SCROLLED sections, each shown as a frame holding a nested horizontal list. The delegate
 * inflates that frame, finds the nested RecyclerView, and hands both to a holder built on
 * AbstractScrolledAdapter's holder type. Binding either shows a placeholder from
 * MainFakeItemsCreator or makes the list visible and defers to the base bind. getAdapter supplies
 * the nested adapter, a TaldeMexScrolledAdapter over the given items. Single-column sections also
 * get page snapping.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.screens.catalog.main.MainFakeItemsCreator
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.AbstractScrolledViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.utils.findView
import com.ixbevex.toyou.android.utils.AndroidUtils.setVisible

/**
 * The same itemClick goes into every nested TaldeMexScrolledAdapter, so taps on any section's
 * items reach one listener.
 */
class ScrolledAdapterDelegate(context: Context, private val itemClick: OnCatalogItemClick) :
    AbstractScrolledAdapter(context) {

    override fun isForViewType(
        items: List<BaseTaldeMexViewModel>,
        position: Int
    ): Boolean = items[position].type == BaseTaldeMexViewModel.SCROLLED

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout's root must be a FrameLayout or this cast throws at creation time. The holder
        // keeps the frame so placeholders can be added to it.
        val itemView = inflater.inflate(R.layout.view_item_main_section_scrolled, parent, false)
                as FrameLayout

        // The nested list is looked up by the bannerList id and passed to the holder separately
        // from the frame.
        val recyclerView = itemView.findView<RecyclerView>(R.id.bannerList)

        return ScrolledViewHolder(itemView, recyclerView)
    }

    protected inner class ScrolledViewHolder(
        private val frame: FrameLayout,
        recyclerView: RecyclerView
    ) : AbstractScrolledViewHolder(frame, recyclerView) {

        /**
         * One creator per holder, reused across every bind of that holder.
         */
        private val fakeCreator = MainFakeItemsCreator()

        /**
         * Each bound section gets its own TaldeMexScrolledAdapter over its item list.
         */
        override fun getAdapter(
            itemWidth: Int,
            items: List<BaseTaldeMexViewModel>
        ): RecyclerView.Adapter<RecyclerView.ViewHolder> =
            TaldeMexScrolledAdapter(items, itemWidth, itemClick)

        override fun bind(model: AbstractScrolledViewModel) {
            removePlaceholders()
            if (model.fake) {
                // A fake model adds a placeholder into the frame on each bind and hides the nested
                // list. Any earlier placeholder is removed first, and the real branch shows the list again.
                fakeCreator.addHorizontalFakeItemWithoutHeaderTo(frame)
                recyclerView.setVisible(false)
            } else {
                // The list is shown again before the base bind, because a previous fake bind of
                // this reused holder may have hidden it.
                recyclerView.setVisible(true)
                super.bind(model)
                // With a column count of 1, a PagerSnapHelper makes flings stop on one item at a
                // time.
                if (model.columnCount == 1) {
                    PagerSnapHelper().attachToRecyclerView(recyclerView)
                }
            }
        }

    }
}
