/*
 * Shows one ordered catalog product as a horizontal row with its name, its formatted quantity and
 * an optional thumbnail. After construction, callers invoke bind, which fills the text views and
 * then either hides the image or passes the first media item to loadImage. loadImage fetches that
 * item's URL through Glide using a crop-and-round transformation array shared by every load.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.orders.databinding.ViewOrderProductBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class OrderProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated at construction with this view as parent, so the child views exist before bind
     * runs.
     */
    private val binding = ViewOrderProductBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Glide applies these in order: it center-crops the bitmap first and then rounds its corners
     * by 4dp, so the rounding follows the cropped bounds.
     */
    private val transformations: Array<Transformation<Bitmap>> = arrayOf(
        CenterCrop(),
        RoundedCornersWithBoundsTransformation(
            context = context,
            radius = context.dpToPx(4f).toInt(),
            strokeColor = context.getCompatColor(R.color.transparent),
            strokeWidth = 0
        )
    )

    init {
        orientation = HORIZONTAL
    }

    /**
     * Returns this view, so a caller can bind it and add it to a parent in one expression.
     */
    fun bind(item: CatalogProductItem, uiLocalizator: UiLocalizator): OrderProductView = with(binding) {

        orderProductTitle.text = item.name
        orderProductCount.text = uiLocalizator.formatNumber(item.quantity)

        item.product?.mediaItems?.firstOrNull()?.let { mediaItem ->
            loadImage(this, mediaItem)
        } ?: run {
            orderProductImage.visibility = GONE
        }

        this@OrderProductView
    }

    private fun loadImage(viewBinding: ViewOrderProductBinding, mediaItem: MediaItem) {
        val previewUrl = mediaItem.displayUrl.orEmpty()

        viewBinding.orderProductImage.apply {
            // A non-blank URL makes the image visible again, which undoes a GONE left by an
            // earlier bind that had no media item.
            visibility = if (previewUrl.isNotBlank()) View.VISIBLE else View.GONE
        }

        Glide.with(viewBinding.orderProductImage)
            .load(previewUrl)
            .transform(*transformations)
            .into(viewBinding.orderProductImage)
    }
}
