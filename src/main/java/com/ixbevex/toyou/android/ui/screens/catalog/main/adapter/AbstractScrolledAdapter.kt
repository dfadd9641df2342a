/*
 * Base delegate for rows that scroll sideways inside the main catalog list. onBindViewHolder hands
 * an AbstractScrolledViewModel to the holder's bind. It then attaches a listener that writes the
 * first fully visible position back into the model's scrollPosition, and the next bind restores
 * that position. bind sizes items from the screen width and two dimension resources, and installs
 * a new divider and a new inner adapter. Subclasses supply that adapter through getAdapter and can
 * adjust the row in onPostBind, which runs before the background and scroll bar settings are
 * applied.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.coreui.utils.extensions.setBackgroundColorResId
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.AbstractScrolledViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

abstract class AbstractScrolledAdapter(protected val context: Context) :
    AdapterDelegate<List<BaseTaldeMexViewModel>>() {

    protected val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(
        items: List<BaseTaldeMexViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // A position out of range, or a model or holder of another type, leaves the row unbound.
        // Payloads are ignored.
        val item = items.getOrNull(position) as? AbstractScrolledViewModel ?: return
        val viewHolder = holder as? AbstractScrolledViewHolder ?: return
        // A recycled holder still carries the listener of the model it showed before. Removing it
        // stops that model's scrollPosition from being overwritten by this row's scrolling.
        viewHolder.scrollListener?.let { viewHolder.recyclerView.removeOnScrollListener(it) }
        viewHolder.bind(item)

        viewHolder.scrollListener = object : RecyclerView.OnScrollListener() {
            // The stored value is whatever findFirstCompletelyVisibleItemPosition returns, which
            // is RecyclerView.NO_POSITION when no item is fully visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.let { item.scrollPosition = it.findFirstCompletelyVisibleItemPosition() }
            }
        }.also { viewHolder.recyclerView.addOnScrollListener(it) }
    }

    /**
     * Inner, so it reads the outer delegate's context for resources and the layout manager.
     */
    protected abstract inner class AbstractScrolledViewHolder(
        private val frame: FrameLayout,
        val recyclerView: RecyclerView
    ) : RecyclerView.ViewHolder(frame) {
        /**
         * Dimensions are truncated to whole pixels.
         */
        private val padding = context.resources
            .getDimension(R.dimen.catalog_main_item_padding).toInt()
        private val spaceWidth = context.resources
            .getDimension(R.dimen.catalog_main_item_vertical_padding).toInt()

        init {
            recyclerView.setHasFixedSize(true)
            // bind casts to LinearLayoutManager and onBindViewHolder's listener reads it, so this
            // manager must stay a LinearLayoutManager.
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        /**
         * Kept so the next bind can remove the old divider. Without that, a divider would be added
         * on every rebind.
         */
        private var itemDecorator: HorizontalScrollDivider? = null

        var scrollListener: RecyclerView.OnScrollListener? = null

        // The row's own views; the placeholders of a fake model are added after them.
        private val baseChildCount = frame.childCount

        /**
         * Removes the placeholders that an earlier fake bind added, so each bind starts from the
         * row's own views.
         */
        protected fun removePlaceholders() {
            if (frame.childCount > baseChildCount) {
                frame.removeViews(baseChildCount, frame.childCount - baseChildCount)
            }
        }

        open fun bind(model: AbstractScrolledViewModel) {
            val totalWith = context.resources.displayMetrics.widthPixels
            // Screen width minus both side paddings and the gaps between columns, shared among the
            // columns with integer division. For example, a width of 1080, padding 16, spaceWidth
            // 8 and 3 columns give (1080 - 32 - 16) / 3 = 344. columnCount must be at least 1.
            val itemWidth =
                (totalWith - (padding * 2) - (spaceWidth * (model.columnCount - 1))) / model.columnCount

            itemDecorator?.run { recyclerView.removeItemDecoration(this) }
            itemDecorator = HorizontalScrollDivider(context, model.items.size)
            // A SnapHelper refuses to attach while a fling listener is set. Clearing it here lets
            // a subclass attach a new snap helper on every bind.
            recyclerView.onFlingListener = null
            itemDecorator?.let { recyclerView.addItemDecoration(it) }

            // A new adapter is built on each bind, sized with the width computed above.
            recyclerView.adapter = getAdapter(itemWidth, model.items)
            recyclerView.scrollToPosition(model.scrollPosition)
            onPostBind(recyclerView, recyclerView.layoutManager as LinearLayoutManager)

            recyclerView.setBackgroundColorResId(model.backgroundColorResId)
            recyclerView.isHorizontalScrollBarEnabled = model.isShowScrollBar
        }

        abstract fun getAdapter(
            itemWidth: Int,
            items: List<BaseTaldeMexViewModel>
        ): RecyclerView.Adapter<RecyclerView.ViewHolder>

        open fun onPostBind(recyclerView: RecyclerView, linearLayoutManager: LinearLayoutManager) {}
    }
}
