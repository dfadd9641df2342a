/*
 * Feeds a ViewPager one page per media item, loading each page's picture with Glide and reporting
 * taps by page position. instantiateItem builds a FrameLayout page, adds it to the container and
 * returns the page itself as the key, so isViewFromObject compares that view and destroyItem
 * removes it. Video items show a picture with a centred play icon on top.
 */
package com.ixbevex.catalog.ui.productdetails

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.ixbevex.catalog.R
import com.ixbevex.coreentity.entity.MediaItem
import media.MediaType
import com.ixbevex.coreui.model.glide.CloudinaryModelLoader
import com.bumptech.glide.Glide

class MediaPagerAdapter(
    private val context: Context,
    private val mediaItems: List<MediaItem>,
    private val onItemClick: (Int) -> Unit,
) : PagerAdapter() {
    override fun getCount(): Int = mediaItems.size

    override fun isViewFromObject(view: View, obj: Any): Boolean =
        view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = mediaItems[position]
        return FrameLayout(context).apply {
            val mediaContentView: ImageView = createMediaContentView()
            mediaContentView.tag = position
            addView(mediaContentView)
            showContent(item, mediaContentView)
            if (item.type == MediaType.VIDEO) {
                val imageVideoIcon = ImageView(context).apply {
                    this.setImageResource(R.drawable.ic_play)
                }
                this.addView(imageVideoIcon)
                // addView has just given the icon default FrameLayout.LayoutParams, so the cast
                // succeeds, and editing that object in place changes how the icon is laid out.
                val layoutParams = imageVideoIcon.layoutParams as? FrameLayout.LayoutParams
                layoutParams?.apply {
                    // WRAP_CONTENT keeps the icon at its drawable size, sitting centred
                    // over the image.
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                    width = FrameLayout.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
            // The callback gets the page position, which is also the index into mediaItems.
            setOnClickListener { onItemClick.invoke(position) }
            container.addView(this)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

    private fun showContent(item: MediaItem, mediaContentView: ImageView) {
        // Video pages show the thumbnail and fall back to the video url when it is null. Other
        // types load their url directly.
        val imageUrl: String = if (item.type != MediaType.VIDEO) {
            item.url
        } else {
            item.thumbnail ?: item.url
        }

        Glide
            .with(context)
            .load(imageUrl)
            .let { with(CloudinaryModelLoader) { it.setFillResizeMode() } }
            .into(mediaContentView)
    }

    private fun createMediaContentView(): ImageView =
        ImageView(context)
}
