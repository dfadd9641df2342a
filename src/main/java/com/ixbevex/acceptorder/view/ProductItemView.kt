/*
 * A custom ConstraintLayout that shows one order line item: its name, an optional rounded
 * thumbnail loaded through Glide, and details that depend on whether the item is a catalog product
 * or a custom one. The view inflates its own children, and init must be called with a
 * UiLocalizator before setData, because setData formats numbers through it in both branches.
 * setData sets text and visibility on the bound views, sends the whole media list to the caller's
 * click callback, and, for a catalog item with no media, rewires the count badge's constraints
 * through configureProductCountConstraints.
 */
package com.ixbevex.acceptorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.ixbevex.acceptorder.databinding.ViewProductItemBinding
import com.ixbevex.acceptorder.entity.ProductItem
import com.ixbevex.acceptorder.entity.ProductItem.CatalogProductItem
import com.ixbevex.acceptorder.entity.ProductItem.CustomProductItem
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.roundCorners
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

class ProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Radius in dp used both to round the count badge and to round the thumbnail's corners in
         * showMedia.
         */
        const val CORNER_RADIUS_DP = 3f
    }

    /**
     * Inflates with this view as the parent, so the bound children are added to this
     * ConstraintLayout rather than to a separate root.
     */
    private val binding = ViewProductItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Reading this before init has been called throws UninitializedPropertyAccessException, which
     * setData would hit when it formats the quantity or the media count.
     */
    private lateinit var uiLocalizator: UiLocalizator

    init {
        binding.acceptItemProductCountTextView.roundCorners(dpToPx(CORNER_RADIUS_DP))
    }

    fun init(uiLocalizator: UiLocalizator) {
        this.uiLocalizator = uiLocalizator
    }

    fun setData(
        item: ProductItem,
        onMediaClicked: (mediaItems: List<MediaItem>) -> Unit
    ) {
        binding.apply {
            acceptItemTitleTextView.text = item.name

            // Only the first media item's URL is loaded; if that URL is null, nothing is loaded,
            // although the image view is still shown because hasMedia looks only at the list's
            // size.
            item.mediaItems.firstOrNull()?.url?.let { url ->
                showMedia(url)
            }

            val hasMedia = item.mediaItems.isNotEmpty()

            acceptItemImageView.isVisible = hasMedia
            // The callback receives the full media list rather than just the displayed first item.
            acceptItemImageView.setThrottledClickListener { onMediaClicked(item.mediaItems) }

            when (item) {
                is CatalogProductItem -> {
                    acceptItemProductCountTextView.apply {
                        isVisible = true
                        // The constraint change is applied only when there is no thumbnail.
                        if (!hasMedia) configureProductCountConstraints()

                        // The quantity is formatted through the localizer and passed as the format
                        // argument of the multiplier string resource.
                        text = getString(
                            R.string.common_product_count_with_multiplier_android,
                            uiLocalizator.formatNumber(item.quantity)
                        )
                    }

                    item.note?.let { note ->
                        acceptItemNoteTextView.apply {
                            isVisible = true
                            text = getString(R.string.orders_note_with_value, note)
                        }
                    }

                    item.productOptions?.let { productOptions ->
                        acceptItemOptionsTextView.apply {
                            isVisible = true
                            // The text is the prefix resource, a space, and the option names
                            // joined with the separator resource; for options named A and B it
                            // becomes prefix + " " + "A" + separator + "B".
                            text = getString(R.string.order_product_options_list_prefix_android)
                                .plus(" ")
                                .plus(
                                    productOptions
                                        .joinToString(
                                            separator = getString(
                                                R.string.order_product_options_list_separator
                                            )
                                        ) { it.name }
                                )
                        }
                    }
                }
                is CustomProductItem -> {
                    acceptItemImageTextView.apply {
                        isVisible = hasMedia
                        // The badge over the thumbnail shows how many media items a custom item
                        // has, formatted through the localizer; for three items it shows 3 in the
                        // localized number format.
                        text = uiLocalizator.formatNumber(item.mediaItems.count())
                    }
                }
            }
        }
    }

    private fun showMedia(mediaUrl: String) {
        // CenterCrop runs first, filling the view's bounds, and the rounded-corner transformation
        // then rounds all four corners of the cropped bitmap with a transparent stroke.
        Glide.with(context)
            .load(mediaUrl)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCornersWithBoundsTransformation(
                        context = context,
                        radius = dpToPx(CORNER_RADIUS_DP).toInt(),
                        strokeColor = getCompatColor(R.color.transparent),
                        cornerType = RoundedCornersWithBoundsTransformation.CornerType.ALL
                    )
                )
            )
            .into(binding.acceptItemImageView)
    }

    // Without an image, the count badge is aligned to the top of the title instead.
    private fun configureProductCountConstraints() {
        ConstraintSet().apply {
            // Cloning copies this layout's current constraints, so only the badge's top and bottom
            // change when the set is applied back.
            clone(this@ProductItemView)

            connect(
                com.ixbevex.acceptorder.R.id.acceptItemProductCountTextView,
                ConstraintSet.TOP,
                com.ixbevex.acceptorder.R.id.acceptItemTitleTextView,
                ConstraintSet.TOP,
                0
            )

            // With the bottom constraint removed, the badge is held only by its top edge, aligned
            // to the title's top, instead of sitting between two vertical anchors.
            clear(com.ixbevex.acceptorder.R.id.acceptItemProductCountTextView, ConstraintSet.BOTTOM)

            applyTo(this@ProductItemView)
        }
    }
}
