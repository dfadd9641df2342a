/*
 * Connects a ViewPager2 to a MediaPagerAdapter and keeps video in step with scrolling. While the
 * pager is dragging or settling, the current video is stopped, and once it is idle the current
 * page's playback starts again. Each selected position is passed to the caller's listener. The
 * other methods reach the current page through the pager's inner RecyclerView, so they act only
 * after setMedia has installed an adapter.
 */
package app.media3

import android.graphics.drawable.Drawable
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import media.model.Media
import com.ixbevex.mediaviewer.ui.MediaPage

internal class MediaPagerController(
    private val viewPager: ViewPager2,
    private val imagePlaceHolder: Drawable?,
    private val videoPlaceHolder: Drawable?,
    private val onCurrentItemChangeListener: (Int) -> Unit,
    private val onImageZoomListener: (Float) -> Unit,
    private val singleTapListener: () -> Unit
) {
    private var adapter: MediaPagerAdapter? = null
    /**
     * Kept so that the next setMedia call can unregister it, leaving exactly one callback active.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Each call builds a new adapter and replaces the page-change callback registered by an
     * earlier call.
     */
    fun setMedia(listOfMedia: List<Media>) {
        adapter = MediaPagerAdapter(
            listOfMedia,
            viewPager.context,
            imagePlaceHolder,
            videoPlaceHolder,
            onImageZoomListener,
            singleTapListener
        )
        viewPager.adapter = adapter
        // Without this, callbacks from earlier lists would pile up, and every scroll would stop
        // and start playback once for each of them.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING,
                    ViewPager2.SCROLL_STATE_SETTLING -> pauseVideo()

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        (findCurrentPage() as? VideoMediaPage)?.startPlayback()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                onCurrentItemChangeListener(position)
            }
        }.also { pageChangeCallback = it })
    }

    fun setPlaying(playing: Boolean) {
        (findCurrentPage() as? VideoMediaPage)?.apply {
            // The flag only shows or hides the controller; playback itself is left as it is.
            if (playing) showController() else hideController()
        }
    }

    fun pauseVideo() {
        (findCurrentPage() as? VideoMediaPage)?.stopPlayback()
    }

    fun scrollToPage(position: Int) {
        // False jumps straight to the page with no smooth-scroll animation.
        viewPager.setCurrentItem(position, false)
    }

    private fun findCurrentPage(): MediaPage? {
        // The pager's first child is its inner RecyclerView; the lookup yields null when no holder
        // is laid out at currentItem.
        return (viewPager[0] as RecyclerView)
            .findViewHolderForAdapterPosition(viewPager.currentItem)
            ?.let { (it as? MediaPagerAdapter.MediaViewHolder)?.mediaPage }
    }
}
