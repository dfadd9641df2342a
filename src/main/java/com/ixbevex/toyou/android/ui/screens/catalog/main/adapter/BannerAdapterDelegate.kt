/*
 * Delegate for the BANNERS section of the main catalog list. For a fake model the row shows a
 * placeholder banner and hides its list. A real model gets a TaldeMexBannerAdapter with page
 * snapping, and when there is more than one real banner, a looped list with a timer that advances
 * it. The timer's start closure is stored in onPostBind and replayed when the row attaches to the
 * window; detaching clears the subscription. BannerOnScrollListener records the first visible
 * position and whether scrolling is idle, and the timer reads both on each tick.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.screens.catalog.main.MainFakeItemsCreator
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.AbstractScrolledViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.utils.AndroidUtils.findView
import com.ixbevex.toyou.android.utils.AndroidUtils.setVisible
import com.ixbevex.toyou.android.utils.addTo

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class BannerAdapterDelegate(
    context: Context,
    private val itemClick: OnCatalogItemClick
) : AbstractScrolledAdapter(context) {

    /**
     * Indexes directly, so position must be within items.
     */
    override fun isForViewType(items: List<BaseTaldeMexViewModel>, position: Int) =
        items[position].type == BaseTaldeMexViewModel.BANNERS

    /**
     * The layout's root must be a FrameLayout containing a bannerList RecyclerView, or the cast
     * and lookup fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        inflater.inflate(R.layout.view_item_main_section_scrolled, parent, false)
            .run { BannerViewHolder(this as FrameLayout, findView(R.id.bannerList)) }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BannerViewHolder)?.stopAutoScroll()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BannerViewHolder)?.startAutoScroll()
    }

    private inner class BannerViewHolder(
        private val frame: FrameLayout,
        recyclerView: RecyclerView
    ) : AbstractScrolledViewHolder(frame, recyclerView) {

        private val fakeCreator = MainFakeItemsCreator()
        /**
         * Holds at most one interval subscription, because autoScroll clears it before
         * subscribing.
         */
        private var compositeSubscription = CompositeSubscription()
        private var bannerScrollListener: BannerOnScrollListener? = null
        /**
         * Assigned only in onPostBind when there is more than one real banner. Until then,
         * startAutoScroll does nothing.
         */
        private var restartAutoScroll: (() -> Unit)? = null

        override fun getAdapter(
            itemWidth: Int,
            items: List<BaseTaldeMexViewModel>
        ): RecyclerView.Adapter<RecyclerView.ViewHolder> {
            return TaldeMexBannerAdapter(items, itemWidth, itemClick)
        }

        override fun bind(model: AbstractScrolledViewModel) {
            // Fake models show a placeholder banner instead and hide the list, so no adapter, snap
            // helper or timer is set up for them. Any earlier placeholder is removed first, and the
            // real branch shows the list again.
            removePlaceholders()
            if (model.fake) {
                fakeCreator.addBannerFakeItemWithoutHeaderTo(frame)
                recyclerView.setVisible(false)
            } else {
                recyclerView.setVisible(true)
                super.bind(model)
                // A fresh snap helper can attach here because super.bind has already cleared the
                // fling listener.
                PagerSnapHelper().attachToRecyclerView(recyclerView)
            }
        }

        override fun onPostBind(
            recyclerView: RecyclerView,
            linearLayoutManager: LinearLayoutManager
        ) {
            recyclerView.isHorizontalScrollBarEnabled = false
            val adapter = recyclerView.adapter as TaldeMexBannerAdapter
            // The previous listener and closure are dropped before deciding again, so a rebind
            // with a single banner keeps neither.
            bannerScrollListener?.let { recyclerView.removeOnScrollListener(it) }
            bannerScrollListener = null
            restartAutoScroll = null

            // With itemCount 1000 and realItemCount 3, the start is 500 - 500 % 3 = 498, the
            // largest multiple of 3 not above 500.
            adapter.realItemCount.takeIf { it > 1 }?.let {
                val listener = BannerOnScrollListener(linearLayoutManager)
                recyclerView.addOnScrollListener(listener)
                bannerScrollListener = listener

                // Start in the middle of the looped list, aligned to the first real item
                linearLayoutManager.scrollToPosition(
                    adapter.itemCount / 2
                            - (adapter.itemCount / 2) % adapter.realItemCount
                )

                // The closure captures this bind's itemCount and listener, so later restarts keep
                // reading the same state.
                restartAutoScroll = { autoScroll(adapter.itemCount) { listener.currentState } }
                startAutoScroll()
            }
        }

        private fun autoScroll(
            itemsSize: Int, calculatePosition: () -> Pair<Int, Boolean>
        ) {
            // Clearing first prevents a second timer when start is called again. A cleared
            // CompositeSubscription can still accept new subscriptions.
            compositeSubscription.clear()

            // Every 5 seconds this reads the listener's state and skips the tick unless scrolling
            // is idle. Otherwise it smooth-scrolls one step on the main thread: from position 498
            // with 1000 items it targets 499. Errors are swallowed.
            Observable.interval(5000L, TimeUnit.MILLISECONDS)
                .map { calculatePosition() }
                .filter { it.second }
                .map { it.first % itemsSize + 1 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { recyclerView.smoothScrollToPosition(it) },
                    { }
                ).addTo(compositeSubscription)
        }

        /**
         * Only the subscription is cleared and restartAutoScroll is kept, so reattaching resumes
         * the timer.
         */
        fun stopAutoScroll() = compositeSubscription.clear()

        fun startAutoScroll() {
            restartAutoScroll?.invoke()
        }
    }

    private inner class BannerOnScrollListener(private val layoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {

        /**
         * Stays 0 until the first scroll event.
         */
        private var currentPosition = 0
        private var isIdleState = true

        val currentState: Pair<Int, Boolean> get() = Pair(currentPosition, isIdleState)

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Counts partly visible items, unlike the completely visible position the base
            // delegate saves.
            currentPosition = layoutManager.findFirstVisibleItemPosition()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Dragging and settling both mark the row as not idle, which makes the timer skip its
            // ticks.
            isIdleState = newState == RecyclerView.SCROLL_STATE_IDLE
        }
    }
}
