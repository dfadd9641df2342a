/*
 * Turns a list of media into pager pages, building an image or video page per item type and
 * rebinding recycled holders to new items. The view type is the type enum's ordinal, which
 * onCreateViewHolder maps back to choose the page kind, and each video page gets its own player
 * from one shared factory. Holders tie video playback to window attachment, starting it on attach
 * and releasing it on detach, while image pages have their zoom reset on each bind.
 */
package com.ixbevex.mediaviewer.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.entity.MediaType

internal class MediaPagerAdapter(
    private val listOfMedia: List<Media>,
    context: Context,
    private val loadingDrawable: Drawable?,
    private val errorDrawable: Drawable?,
    private val onImageZoomListener: (Boolean) -> Unit,
    private val singleTapListener: () -> Unit,
) : RecyclerView.Adapter<MediaPagerAdapter.MediaViewHolder>() {

    /**
     * One factory serves the whole adapter, and createPlayer runs once per video holder created,
     * so the number of players follows created holders rather than list items.
     */
    private val playerFactory = ExoPlayerFactory(context)

    /**
     * The ordinal gives a stable integer view type; for example, an item of type VIDEO reports
     * VIDEO.ordinal, which onCreateViewHolder indexes back into values() to get VIDEO again.
     */
    override fun getItemViewType(position: Int): Int = listOfMedia[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder =
        when (MediaType.values()[viewType]) {
            MediaType.IMAGE ->
                MediaViewHolder(
                    ImagePage(parent.context, errorDrawable, loadingDrawable, onImageZoomListener).apply {
                        view.setOnViewTapListener { _, _, _ -> singleTapListener() }
                        // Pages fill the pager, since ViewPager2 requires its pages to be
                        // match-parent in both directions.
                        view.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                )
            MediaType.VIDEO ->
                MediaViewHolder(
                    VideoPage(parent.context, playerFactory.createPlayer()).apply {
                        view.setSingleTapListener(singleTapListener)

                        view.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                )
        }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) =
        holder.bind(listOfMedia[position])

    override fun getItemCount(): Int =
        listOfMedia.size

    internal class MediaViewHolder(
        val mediaPage: MediaPage,
    ) : RecyclerView.ViewHolder(mediaPage.view) {

        /**
         * Sets the media before resetting, so the page acts on the new item rather
         * than the recycled one.
         */
        fun bind(media: Media) {
            mediaPage.media = media

            if (mediaPage is ImagePage) mediaPage.resetScale()
        }

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                // Playback begins on attach, so a video page that comes into the window starts
                // without waiting for a bind.
                override fun onViewAttachedToWindow(v: View) {
                    (mediaPage as? VideoPage)?.startOrResume()
                }

                // Releasing on detach means a video page scrolled off screen no longer holds its
                // player; startOrResume on the next attach has to bring playback back.
                override fun onViewDetachedFromWindow(v: View) {
                    (mediaPage as? VideoPage)?.releasePlayer()
                }
            })
        }
    }
}
