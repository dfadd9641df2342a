/*
 * Renders one custom or service order item as a name line plus a stack of up to three overlapping
 * rounded thumbnails with a count, inflated from view_custom_order_item. Callers fill it through
 * inflateCustomItem or inflateServiceItem. These set the texts and, when there are images, pass
 * the URL list to drawImages. drawImages builds one ImageView per URL through constructImage,
 * which picks size and start margin from the image's stack position and loads it with Glide. The
 * click listeners are read when a tap happens, so they can be assigned after inflating.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.order.orderitems.CustomItem
import com.ixbevex.toyou.android.model.client.order.orderitems.ServiceItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItemType
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.toyou.android.utils.AndroidUtils.setOnClick
import com.ixbevex.toyou.android.utils.AndroidUtils.setVisible
import com.ixbevex.toyou.android.utils.NumberUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

class OrderCustomItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Receives the bound CustomItem when its image stack is tapped; while null, taps do nothing, and
   * imageServiceClickListener does the same for service items.
   */
  var imageClickListener: ((CustomItem) -> Unit)? = null
  var imageServiceClickListener: ((ServiceItem) -> Unit)? = null

  init {
    View.inflate(context, R.layout.view_custom_order_item, this)
  }

  fun inflateServiceItem(item: ServiceItem, localeManager: LocaleManager) {
    // Each media entry gives one string, the thumbnail for a video or the url for an image;
    // entries where that value is null are dropped, so the count below can be smaller than
    // mediaItems.size.
    val serviceItemImages = item.mediaItems.mapNotNull { mediaItem ->
      when (mediaItem.type) {
        MediaItemType.VIDEO -> mediaItem.thumbnail
        MediaItemType.IMAGE -> mediaItem.url
      }
    }
    // The note line shows only for a non-empty note.
    findViewById<TextView>(R.id.customItemNote).setVisible(!item.note.isNullOrEmpty())
    findViewById<TextView>(R.id.customItemName).text = item.name

    item.note?.let { customItemNote ->
      findViewById<TextView>(R.id.customItemNote).text =
        context.getString(com.ixbevex.android.apps.toyou.R.string.cart_product_note, customItemNote)

      // The name is recoloured whenever note is non-null, even if it is empty, while the note line
      // stays hidden in that case.
      findViewById<TextView>(R.id.customItemName)
        .setTextColor(AndroidUtils.getCompatColor(context, com.ixbevex.chat.coreui.R.color.cerulean))
    }
    // The count is set before the emptiness check, so an item with no images still gets a
    // formatted zero.
    findViewById<TextView>(R.id.customItemImagesCount).text =
      NumberUtils.formatNumberWithRtl(serviceItemImages.size, localeManager.isRtl)
    // With no images, the container's visibility and click listener are left as they were.
    if (serviceItemImages.isNotEmpty()) {
      findViewById<FrameLayout>(R.id.customItemImages).setVisible(true)
      drawImages(serviceItemImages)

      findViewById<FrameLayout>(R.id.customItemImages).setOnClickListener {
        imageServiceClickListener?.invoke(item)
      }
    }
  }

  fun inflateCustomItem(item: CustomItem, localeManager: LocaleManager) {
    findViewById<TextView>(R.id.customItemName).text = item.name
    findViewById<TextView>(R.id.customItemImagesCount).text =
      NumberUtils.formatNumberWithRtl(item.images.size, localeManager.isRtl)

    if (item.images.isNotEmpty()) {
      findViewById<FrameLayout>(R.id.customItemImages).setVisible(true)
      drawImages(item.images)
      findViewById<FrameLayout>(R.id.customItemImages).setOnClick {
        imageClickListener?.invoke(item)
      }
    }
  }

  fun setOnItemClickListener(onItemClick: () -> Unit) {
    findViewById<TextView>(R.id.customItemName).setOnClickListener {
      onItemClick()
    }
  }

  /**
   * Only the first maxImagesCount URLs are used, so five URLs yield three views. index + 1 becomes
   * the zOrder, so the first URL gets foregroundZorder (1) and the third gets lastZorder (3).
   */
  private fun drawImages(images: List<String>) {
    val imageViewListReversed = mutableListOf<ImageView>()
    images.take(maxImagesCount).forEachIndexed { index, customImage ->
      imageViewListReversed.add(constructImage(index + 1, customImage))
    }
    // Added in reverse so the first image ends up on top of the stack
    imageViewListReversed.reversed().forEach {
      findViewById<FrameLayout>(R.id.customItemImages).addView(it)
    }
  }

  /**
   * zOrder 1 (first URL, on top) gets the third size and no start margin, 2 gets the second size
   * and margin, and 3 (bottom) gets the first size and margin, so the stack's shape is set
   * entirely in dimens.
   */
  private fun constructImage(
    zOrder: Int,
    customImage: String
  ) = ImageView(context).apply {
    val imageSize = when (zOrder) {
      lastZorder ->
        context.resources.getDimensionPixelSize(R.dimen.order_custom_item_image_first_size)
      middleZorder ->
        context.resources.getDimensionPixelSize(R.dimen.order_custom_item_image_second_size)
      foregroundZorder ->
        context.resources.getDimensionPixelSize(R.dimen.order_custom_item_image_third_size)
      else ->
        context.resources.getDimensionPixelSize(R.dimen.order_custom_item_image_third_size)
    }

    val marginStart = when (zOrder) {
      lastZorder -> context.resources.getDimensionPixelSize(R.dimen.order_custom_item_image_first_margin_start)
      middleZorder -> context.resources.getDimensionPixelSize(R.dimen.order_custom_item_image_second_margin_start)
      else -> 0
    }

    // With centred gravity, the start margin pushes the back images toward the end side, and
    // setMarginStart follows layout direction, so RTL mirrors the stack.
    layoutParams = FrameLayout.LayoutParams(imageSize, imageSize).apply {
      gravity = Gravity.CENTER
      setMarginStart(marginStart)
    }

    val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.custom_item_image_corner_radius)
    val strokeColor = AndroidUtils.getCompatColor(context, com.ixbevex.mediagallery.R.color.yang)
    val options: RequestOptions = RequestOptions()
    // Glide applies the transforms in order, so the rounded corners and stroke are drawn on the
    // already cropped square; override decodes at the view's own pixel size.
    Glide.with(context)
      .load(customImage)
      .apply(
        options.transforms(
          CenterCrop(),
          RoundedCornersWithBoundsTransformation(
            context = context,
            radius = cornerRadius,
            strokeColor = strokeColor
          )
        ).override(imageSize, imageSize)
      )
      .into(this)
  }

  fun setColorToImagesCountView(colorResId: Int) {
    // mutate() gives this view its own drawable state, so the filter does not tint other views
    // that share the drawable; SRC_IN keeps the icon's shape and alpha and replaces its colour.
    val plusImage = findViewById<ImageView>(R.id.addCustomImage).drawable.mutate()
    val color = AndroidUtils.getCompatColor(context, colorResId)
    plusImage.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    findViewById<ImageView>(R.id.addCustomImage).setImageDrawable(plusImage)
    findViewById<TextView>(R.id.customItemImagesCount).setTextColor(color)
  }

  companion object {
    /**
     * The three zOrder values are 1-based positions counted from the front, matching index + 1 in
     * drawImages, and maxImagesCount keeps every zOrder within them.
     */
    private const val maxImagesCount = 3
    private const val foregroundZorder = 1
    private const val middleZorder = 2
    private const val lastZorder = 3
  }
}
