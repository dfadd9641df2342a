/*
 * Supplies one ViewPager page per media item: a frame holding an image loaded with Glide and, for
 * videos, a centred play overlay. The pager calls instantiateItem to build and attach a page and
 * destroyItem to detach it. The page view itself serves as the key, so isViewFromObject compares
 * by identity. A tap anywhere on a page reports that page's position to the caller.
 */
package app.cart.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.cloudinary.CloudinaryModelLoader
import app.di14.DrawableIds
import com.ixbevex.coreentity.entity.MediaItem
import com.bumptech.glide.Glide
import media.MediaType

internal class MediaPagerAdapter(
    private val context: Context,
    private val mediaItems: List<MediaItem>,
    private val onItemClick: (position: Int) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = mediaItems.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any = FrameLayout(context).apply {
        val mediaItem = mediaItems[position]
        val imageContainer = ImageView(context).apply {
            tag = position
        }
        addView(imageContainer)
        loadImage(item = mediaItem, view = imageContainer)
        if (mediaItem.type == MediaType.VIDEO) {
            val playButton = ImageView(context).apply {
                setImageResource(DrawableIds.ic_video_overlay)
            }
            addView(playButton)
            // This is read after addView because the frame assigns its default layout params when
            // the child is added; before that they would be null, and the safe cast would skip the
            // sizing and centring.
            playButton.layoutParams.let { layoutParams ->
                (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                    width = FrameLayout.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
        }
        setOnClickListener {
            onItemClick(position)
        }
        container.addView(this)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private fun loadImage(
        item: MediaItem,
        view: ImageView
    ) {
        // Videos show their thumbnail when one is available
        val model = if (item.type == MediaType.VIDEO) item.thumbnail ?: item.url else item.url
        val requestBuilder = Glide.with(context).load(model)
        // run puts CloudinaryModelLoader in scope as the receiver, so its applyFillMode extension
        // can be called on the Glide request before loading into the view.
        CloudinaryModelLoader.run { requestBuilder.applyFillMode() }.into(view)
    }
}
