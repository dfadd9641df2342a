/*
 * Shows a custom order item as its name, a media count and a stack of up to three thumbnails. bind
 * turns the item's media into MediaItem values and fills the text views. It then builds one sized
 * ImageView per slot through addImages and createImageView, and passes the full list to the click
 * callback. The transformations array is created once per view and reused for every image load.
 */
package ui.customitem

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.card.dpToPxInt
import app.card.getColor
import app.card.setDebouncedClickListener
import app.cache2.ImageTransformation
import app.ui.CornerBorderTransformation
import app.ui.DateFormatter as UiLocalizator
import app.ui.binding9.FrameLayoutBinding
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.CustomItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import media.MediaType

class CustomItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = FrameLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val transformations = arrayOf<ImageTransformation>(
        CenterCrop(),
        CornerBorderTransformation(
            context = context,
            cornerRadius = dpToPxInt(10),
            borderColorInt = getColor(R.color.image_border),
            borderWidth = dpToPxInt(1)
        )
    )

    fun bind(
        customItem: CustomItem,
        uiLocalizator: UiLocalizator,
        onCustomItemImageClicked: (List<MediaItem>) -> Unit,
    ): CustomItemView {

        // Every media entry is treated as an image, whatever its source type.
        val mediaItems = customItem.mediaItems.map { MediaItem(it.thumbnail, it.url, MediaType.IMAGE) }

        binding.secondText.text = customItem.name
        // This counts all media, not only the shown thumbnails: with five items it formats 5 while
        // three images appear.
        binding.firstText.text = uiLocalizator.formatInt(mediaItems.size)

        val imageLayout = binding.layout
        // With no media the image area is hidden and addImages adds nothing.
        imageLayout.isVisible = mediaItems.isNotEmpty()

        addImages(imageLayout, mediaItems)

        // The callback gets the whole converted list, including items beyond the three thumbnails.
        imageLayout.setDebouncedClickListener { onCustomItemImageClicked(mediaItems) }

        return this
    }

    private fun addImages(
        imageLayout: FrameLayout,
        mediaItems: List<MediaItem>
    ) {
        // This caps the items at the slot count, three, so the index used in createImageView stays
        // inside ImageSlot.
        val items = mediaItems.take(ImageSlot.values().size)
        // Views are added in reverse slot order
        items.mapIndexed { index, mediaItem ->
            createImageView(index, mediaItem)
        }.reversed().forEach {
            // FrameLayout draws later children on top, so THIRD is added first and FIRST, the
            // largest, ends up in front.
            imageLayout.addView(it)
        }
    }

    private fun createImageView(index: Int, mediaItem: MediaItem): ImageView {
        val imageView = ImageView(context)

        val imageSlot = ImageSlot.values()[index]
        // The view is square: for SECOND, 46 dp converted to pixels is used as both width and
        // height.
        val imageViewWidth = imageView.dpToPxInt(imageSlot.size)

        imageView.layoutParams = FrameLayout.LayoutParams(imageViewWidth, imageViewWidth).apply {
            gravity = Gravity.CENTER
            // The start margins grow (0, 8, 16 dp) while the sizes shrink, so each smaller image
            // sits further toward the end and the stack fans out.
            marginStart = imageView.dpToPxInt(imageSlot.marginStart)
        }

        Glide.with(imageView)
            .load(mediaItem.displayUrl)
            .u0(*transformations)
            .Z(imageViewWidth)
            .into(imageView)

        return imageView
    }

    /**
     * Sizes and margins are in dp. The order of the entries decides which media item takes each
     * slot.
     */
    private enum class ImageSlot(val size: Int, val marginStart: Int) {
        FIRST(52, 0),
        SECOND(46, 8),
        THIRD(40, 16)
    }
}
