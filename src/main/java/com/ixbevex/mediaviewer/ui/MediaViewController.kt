/*
 * Connects a ViewPager2 to a media list and relays page selection, pausing video while the user
 * swipes and resuming it once the pager settles. The pause and controller methods find the current
 * page through the pager's inner RecyclerView and act only when it is a video page, so they do
 * nothing until bind has set an adapter.
 */
package com.ixbevex.mediaviewer.ui

import android.graphics.drawable.Drawable
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.ui.MediaPagerAdapter.MediaViewHolder

internal class MediaViewController(
    private val viewPager: ViewPager2,
    private val loadingDrawable: Drawable?,
    private val errorDrawable: Drawable?,
    private val onCurrentItemChangeListener: (currentItem: Int) -> Unit,
    private val onImageZoomListener: (isImageZoomed: Boolean) -> Unit,
    private val singleTapListener: () -> Unit,
) {
    private var adapter: MediaPagerAdapter? = null

    fun bind(listOfMedia: List<Media>) {
        MediaPagerAdapter(
            listOfMedia,
            viewPager.context,
            loadingDrawable,
            errorDrawable,
            onImageZoomListener,
            singleTapListener,
        ).also {
            adapter = it
        }.also {
            viewPager.adapter = it
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onCurrentItemChangeListener(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Dragging and settling both pause, so video stops as soon as a swipe begins; idle
                // resumes whichever page ended up current, which may differ from the one that was
                // paused.
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> pause()
                    ViewPager2.SCROLL_STATE_SETTLING -> pause()
                    ViewPager2.SCROLL_STATE_IDLE -> (getCurrentMediaPage() as? VideoPage)?.startOrResume()
                }
            }
        })
    }

    fun setCurrentItemIndex(currentItemIndex: Int) {
        // Jumps without smooth scrolling, so no intermediate pages are scrolled through.
        viewPager.setCurrentItem(currentItemIndex, false)
    }

    fun pause() {
        (getCurrentMediaPage() as? VideoPage)?.pause()
    }

    fun changePlaybackControllerVisibility(isVisible: Boolean) {
        (getCurrentMediaPage() as? VideoPage)?.also {
            if (isVisible) it.showController() else it.hideController()
        }
    }

    /**
     * Yields null when no holder exists for the current position, for example before layout, and
     * every caller treats null as a no-op.
     */
    private fun getCurrentMediaPage(): MediaPage? {
        // ViewPager2 hosts its pages in an internal RecyclerView at child index 0
        return (viewPager[0] as RecyclerView)
            .findViewHolderForAdapterPosition(viewPager.currentItem)
            ?.let { it as? MediaViewHolder }
            ?.run { mediaPage }
    }
}
