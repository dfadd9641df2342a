/*
 * Turns a list of Media into full-screen pager pages, choosing an image or a video page from each
 * item's type ordinal and binding the item at each position. One PlayerProvider, built from the
 * constructor's context, supplies a new player wrapper for every video page the adapter creates.
 * Each holder starts its page when it is bound and pauses video when its view leaves the window.
 */
package app.media3

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import media.model.Media
import media.model.MediaType
import com.ixbevex.mediaviewer.ui.MediaPage

internal class MediaPagerAdapter(
    private val listOfMedia: List<Media>,
    context: Context,
    private val imagePlaceholder: Drawable?,
    private val videoPlaceholder: Drawable?,
    private val onImageZoomListener: (Float) -> Unit,
    private val singleTapListener: () -> Unit
) : RecyclerView.Adapter<MediaPagerAdapter.MediaViewHolder>() {

    /**
     * One provider is shared by the whole adapter, and each video holder created asks it for its
     * own wrapper.
     */
    private val playerProvider = PlayerProvider(context)

    class MediaViewHolder(val mediaPage: MediaPage) : RecyclerView.ViewHolder(mediaPage.view) {
        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                // Pausing here keeps a page that was scrolled away or recycled from playing while
                // it is off screen.
                override fun onViewDetachedFromWindow(v: View) {
                    (mediaPage as? VideoMediaPage)?.pausePlayer()
                }
            })
        }

        // The page takes the media first, so showing the image or starting playback acts on the
        // item just bound.
        fun bind(media: Media) {
            mediaPage.bind(media)
            (mediaPage as? ImageMediaPage)?.onShow()
            (mediaPage as? VideoMediaPage)?.startPlayback()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        // viewType is the ordinal set by getItemViewType, so indexing values() maps it back: a
        // VIDEO item's ordinal gives VIDEO again.
        return when (MediaType.values()[viewType]) {
            MediaType.IMAGE -> {
                val page = ImageMediaPage(
                    parent.context,
                    videoPlaceholder,
                    imagePlaceholder,
                    onImageZoomListener
                )
                val imageView = page.view
                imageView.setOnViewTapListener { view, x, y ->
                    singleTapListener()
                }
                // ViewPager2 requires its pages to fill the pager in both directions, so both
                // image and video views use MATCH_PARENT.
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return MediaViewHolder(page)
            }
            MediaType.VIDEO -> {
                val media3 = playerProvider.createWrapper()
                val page = VideoMediaPage(
                    parent.context, media3
                )
                val videoView = page.view
                videoView.setSingleTapListener(singleTapListener)
                videoView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return MediaViewHolder(page)
            }
        }
    }

    override fun getItemCount(): Int = listOfMedia.size

    /**
     * The enum ordinal is the view type, so images and videos get separate holder pools and a
     * holder is never reused for the other kind.
     */
    override fun getItemViewType(position: Int): Int = listOfMedia[position].type.ordinal

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(listOfMedia[position])
    }
}
