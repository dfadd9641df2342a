/*
 * Renders one checkout cart line: product name, note, selected options, total price, schedule,
 * logo and item count, with a dimmed style when the item is unavailable. The host calls init once
 * and then setData for each item it shows. setData looks up the selected option ids among the
 * product's option values, formats the matches through the stored localizator, asks the product
 * for its full price and loads the first media item with Glide. All output goes into the views
 * held by the single binding, so each call replaces what an earlier item left there.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.card.dpToPx
import app.card.getColorCompat
import app.card.setRoundedCorners
import app.card.setTextOrHide
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.toSelectedOptionsIdToQuantityMap
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.delivery.databinding.ViewCheckoutPosProductItemBinding
import com.ixbevex.delivery.entity.CheckoutCartItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import media.MediaType

/**
 * Displays a single item in the POS checkout list.
 */
class PosItemCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object

    /**
     * The binding's views are attached straight to this ConstraintLayout, and the binding lives as
     * long as the view.
     */
    private val binding = ViewCheckoutPosProductItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Must be set through init before setData runs, since the option text, price and
     * count are all formatted through it.
     */
    private lateinit var uiLocalizator: UiLocalizator

    init {
        // The count badge gets its 3dp rounded corners only here. setData never changes them, so
        // they stay across reuse.
        binding.countTextView.setRoundedCorners(dpToPx(3f))
    }

    /**
     * Flattens the values of every option group, then matches each selected id to the first value
     * with that id. Ids with no match are dropped, so the result can be shorter than countById.
     * For example, {"a"→1, "x"→2}, where only "a" (named Cheese) exists, gives [OptionValue("a",
     * "Cheese", 1)]. Entries keep the map's iteration order.
     */
    private fun Product.getAppliedOptionValues(countById: Map<String, Int>): List<OptionValue> {
        // This local list shadows the product's options property for the rest of the function.
        val options = options.flatMap { option -> option.values }
        return countById.mapNotNull { (optionId, count) ->
            val option = options.firstOrNull { it.id == optionId } ?: return@mapNotNull null
            OptionValue(optionId, option.name, count)
        }
    }

    /**
     * Builds text such as " Name", then " Other × 2", with the separator between
     * entries and none after the last.
     */
    private fun List<OptionValue>.formatTextLines(): CharSequence {
        val andOperand = context.getString(R.string.order_product_options_list_separator)
        val quantityString = context.getString(R.string.common_product_count_multiplier)
        return SpannableStringBuilder().apply {
            this@formatTextLines.forEachIndexed { index, value ->
                if (value.quantity > 1) {
                    append(uiLocalizator.formatStable(value.name))
                    append(" ").append("$quantityString ${uiLocalizator.formatNumber(value.quantity)}")
                } else {
                    append(uiLocalizator.formatStable(value.name))
                }
                // No separator is appended after the last entry, and an empty list gives empty
                // text.
                if (index != this@formatTextLines.lastIndex) append(andOperand)
            }
        }
    }

    /**
     * Clearing the drawable first means a reused view does not show the earlier item's image while
     * the new one loads, or when this product has no media.
     */
    private fun Product.setLogo() {
        binding.logoImageView.setImageDrawable(null)

        val mediaItem = mediaItems?.takeIf { it.isNotEmpty() }?.firstOrNull()
        if (mediaItem != null) {
            binding.logoImageView.isVisible = true

            // For a video, the thumbnail is loaded instead of the video url.
            val uri = when (mediaItem.type) {
                MediaType.IMAGE -> mediaItem.url
                MediaType.VIDEO -> mediaItem.thumbnail
            }

            // The transformations run in order. The image is cropped to the view's bounds first,
            // and then the 3dp rounded corners and border are drawn on the cropped result.
            Glide
                .with(context)
                .load(uri)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCornersWithBoundsTransformation(
                                context = context,
                                radius = dpToPx(3f).toInt(),
                                strokeColor = context.getColorCompat(R.color.image_border)
                            )
                        )
                )
                .into(binding.logoImageView)
        } else {
            // With no media item, the logo is hidden rather than left blank.
            binding.logoImageView.isVisible = false
        }
    }

    /**
     * This sets the same four properties as applyInactiveStyle, so switching a reused view between
     * the two styles leaves no leftover dimming.
     */
    private fun applyActiveStyle() {
        binding.nameTextView.setTextColor(context.getColorCompat(R.color.primary_text))
        binding.priceTextView.setTextColor(context.getColorCompat(R.color.primary_text))
        binding.logoImageView.alpha = 1f
        binding.countTextView.alpha = 1f
    }

    /**
     * The logo and count fade to half opacity, and the name and price turn the secondary text
     * colour.
     */
    private fun applyInactiveStyle() {
        binding.nameTextView.setTextColor(context.getColorCompat(R.color.secondary_text))
        binding.priceTextView.setTextColor(context.getColorCompat(R.color.secondary_text))
        binding.logoImageView.alpha = 0.5f
        binding.countTextView.alpha = 0.5f
    }

    /**
     * Binds every field on each call, so a reused view carries no state from an earlier item.
     * isAvailable picks the full or dimmed style.
     */
    fun setData(
        checkoutCartItem: CheckoutCartItem,
        isAvailable: Boolean
    ) {
        val checkoutItem = checkoutCartItem.item
        val itemProduct = checkoutCartItem.product
        binding.nameTextView.text = itemProduct.name
        // The note text is set even when it is null or blank, but the row is then hidden.
        checkoutCartItem.item.note.let { note ->
            binding.noteTextView.text =
                binding.noteTextView.context.getString(R.string.cart_product_note, note)
            binding.noteTextView.isVisible = !note.isNullOrBlank()
        }
        // The same id→quantity map feeds both the option text and the price, so the two always
        // describe the same selection.
        val optionCountById =
            checkoutCartItem.item.options.toSelectedOptionsIdToQuantityMap()
        itemProduct.getAppliedOptionValues(optionCountById).let { optionValues ->
            binding.optionsTextView.text = optionValues.formatTextLines()
            // Visibility follows the selected option count, not the matched values, so unmatched
            // ids still show the row.
            binding.optionsTextView.isVisible = optionCountById.isNotEmpty()
        }
        // The price comes from the product, given the selected option counts and the line's item
        // count, and is then formatted by the localizator.
        val value =
            itemProduct.calculateFullPrice(optionCountById, checkoutItem.count)
        binding.priceTextView.text = uiLocalizator.formatPrice(value)

        binding.scheduleTextView.setTextOrHide(checkoutCartItem.schedule)
        itemProduct.setLogo()
        binding.countTextView.text =
            uiLocalizator.formatNumber(checkoutItem.count)
        if (isAvailable) {
            applyActiveStyle()
        } else
            applyInactiveStyle()
    }

    /**
     * A later call simply replaces the stored localizator.
     */
    fun init(uiLocalizator: UiLocalizator) {
        this.uiLocalizator = uiLocalizator
    }

    private data class OptionValue(
        val id: String,
        val name: String,
        val quantity: Int
    )
}
