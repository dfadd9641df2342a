/*
 * Shows one custom order item as its name, an image count and a stack of up to three overlapping
 * thumbnails that open the full image list when tapped. bind turns the item's media into image
 * MediaItems, fills the text fields and passes the list to buildImages. buildImages swaps the
 * ImageViews held in addedImageViews for new ones from buildImageView. Each thumbnail takes its
 * size and start margin from ImageSettings by position and is loaded through Glide with the shared
 * transformations.
 */
package com.ixbevex.coreui.views.order

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.MediaItem
import media.MediaType
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ViewOrderCustomItemBinding
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class OrderCustomItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOrderCustomItemBinding = ViewOrderCustomItemBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Holds only the thumbnails this class added, so a later bind removes those and leaves any
     * other children of the container in place.
     */
    private val addedImageViews = mutableListOf<ImageView>()

    /**
     * Applied in order: crop to fill, then round the corners with a 1 dp stroke; one array serves
     * every thumbnail load.
     */
    private val imageTransformations: Array<Transformation<Bitmap>> = arrayOf(
        CenterCrop(),
        RoundedCornersWithBoundsTransformation(
            context,
            radius = dpToPx(10),
            strokeColor = getCompatColor(R.color.yang),
            strokeWidth = dpToPx(1)
        )
    )

    fun bind(
        customItem: CustomItem,
        uiLocalizator: UiLocalizator,
        onCustomItemImageClicked: (List<MediaItem>) -> Unit,
    ) = this.also {
        // Each media entry becomes an IMAGE item from its thumbnail and url; the count shows the
        // full list size even though at most three thumbnails are drawn.
        val mediaItems = customItem.mediaItems.map { MediaItem(it.thumbnail, it.url, MediaType.IMAGE) }
        binding.orderCustomItemName.text = customItem.name
        binding.orderCustomItemImagesCount.text = uiLocalizator.formatNumber(mediaItems.size)
        binding.orderCustomItemImagesContainer.apply {
            // With an empty list the container is hidden, but the click listener below is still
            // set.
            visibility = if (mediaItems.isNotEmpty()) VISIBLE else GONE
            // Images from an earlier bind are removed before the new ones are added.
            buildImages(this, mediaItems)
            // A tap passes the whole list, not only the thumbnails shown.
            setThrottledClickListener { onCustomItemImageClicked(mediaItems) }
        }
    }

    private fun buildImages(container: FrameLayout, mediaItems: List<MediaItem>) {
        // Added in reverse so the first image ends up on top of the stack
        val imagesFromList = mediaItems.take(ImageSettings.values().size).mapIndexed { index, mediaItem ->
            buildImageView(index, mediaItem)
        }.reversed()
        addedImageViews.forEach(container::removeView)
        addedImageViews.clear()
        addedImageViews.addAll(imagesFromList)
        imagesFromList.forEach(container::addView)
    }

    private fun buildImageView(index: Int, mediaItem: MediaItem): ImageView {
        val imageView = ImageView(context)
        // For example, index 1 gives SECOND: a 46 dp square, centred, with an 8 dp start margin.
        val size = ImageSettings.values()[index]
        val sizePx = imageView.dpToPx(size.size)
        imageView.layoutParams = FrameLayout.LayoutParams(
            sizePx,
            sizePx
        ).apply {
            gravity = Gravity.CENTER
            marginStart = imageView.dpToPx(size.marginStart)
        }
        Glide.with(imageView)
            .load(mediaItem.displayUrl)
            .transform(*imageTransformations)
            .override(sizePx)
            .into(imageView)
        return imageView
    }

    private enum class ImageSettings(val size: Int, val marginStart: Int) {
        FIRST(52, 0),
        SECOND(46, 8),
        THIRD(40, 16)
    }

}
