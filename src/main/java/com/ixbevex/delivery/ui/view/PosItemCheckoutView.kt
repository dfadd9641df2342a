package com.ixbevex.delivery.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.base2.CheckoutCartItem
import app.card.dpToPx
import app.card.getColor
import app.card.getStringFormatted
import app.card.getColorCompat
import app.card.setRoundedCorners
import app.card.setTextOrHide
import app.databinding.DetailRowBinding
import app.pricing.CartEntryFactory
import app.resources.ColorIds
import app.resources.ResourceIds
import app.ui.CornerBorderTransformation
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.Product
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.i_2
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

    private val binding = DetailRowBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Must be set through setUiLocalizator before bindItem runs, since the option text, price and
     * count are all formatted through it.
     */
    private lateinit var uiLocalizator: DateFormatter

    init {
        binding.countTextView.setRoundedCorners(dpToPx(3f))
    }

    /**
     * Produces one entry per selected option id that matches a value on the product, keeping the
     * selection order and its count. Ids with no matching value are dropped, so the result can be
     * shorter than countById.
     */
    private fun Product.getAppliedOptionValues(countById: Map<String, Int>): List<OptionValue> {
        // Values of every option are flattened into one list, so an id is matched across all
        // options, and the first match wins if two share an id.
        val options = options.flatMap { option -> option.values }
        return countById.mapNotNull { (optionId, count) ->
            val option = options.firstOrNull { it.id == optionId } ?: return@mapNotNull null
            OptionValue(optionId, option.name, count)
        }
    }

    /**
     * Builds text such as prefix, then " Name", then " Other qty 2", with the separator between
     * entries and none after the last. An empty list yields just the prefix.
     */
    private fun List<OptionValue>.formatTextLines(): CharSequence {
        val andOperand = context.getString(ResourceIds.optionsSeparator)
        val quantityString = context.getString(ResourceIds.quantityLabel)
        return SpannableStringBuilder().apply {
            append(context.getString(ResourceIds.optionsPrefix))
            this@formatTextLines.forEachIndexed { index, value ->
                append(" ")
                // The quantity label is added only when a value is picked more than once, so a
                // single pick shows the name alone.
                if (value.quantity > 1) {
                    append(uiLocalizator.trimSequence(value.name))
                    append(" ").append("$quantityString ${uiLocalizator.formatInt(value.quantity)}")
                } else {
                    append(uiLocalizator.trimSequence(value.name))
                }
                if (index != this@formatTextLines.lastIndex) append(andOperand)
            }
        }
    }

    private fun Product.setLogo() {
        // The old drawable is cleared first so that a recycled row never shows the previous
        // product's image while the new load is pending.
        binding.logoImageView.setImageDrawable(null)

        val mediaItem = mediaItems?.takeIf { it.isNotEmpty() }?.firstOrNull()
        if (mediaItem != null) {
            binding.logoImageView.isVisible = true

            // Videos show their thumbnail rather than the video URL.
            val uri = when (mediaItem.type) {
                MediaType.IMAGE -> mediaItem.url
                MediaType.VIDEO -> mediaItem.thumbnail
            }

            Glide
                .with(context)
                .load(uri)
                .apply(
                    RequestOptions()
                        .transform(
                            i_2(),
                            CornerBorderTransformation(
                                context = context,
                                radiusPx = context.dpToPx(3f).toInt(),
                                borderColor = context.getColorCompat(ColorIds.logoBorderColor),
                                cornerType = CornerBorderTransformation.CornerType.ALL
                            )
                        )
                )
                .into(binding.logoImageView)
        } else {
            // With no media the image view is hidden instead of left blank.
            binding.logoImageView.isVisible = false
        }
    }

    private fun applyActiveStyle() {
        binding.firstText.setTextColor(getColor(ColorIds.activeTitleColor))
        binding.fourthText.setTextColor(getColor(ColorIds.activePriceColor))
        binding.logoImageView.alpha = 1f
        binding.countTextView.alpha = 1f
    }

    private fun applyInactiveStyle() {
        binding.firstText.setTextColor(getColor(ColorIds.inactiveTextColor))
        binding.fourthText.setTextColor(getColor(ColorIds.inactiveTextColor))
        binding.logoImageView.alpha = 0.5f
        binding.countTextView.alpha = 0.5f
    }

    /**
     * Binds every field on each call, so a reused view carries no state from an earlier item.
     * isActive picks the full or dimmed style.
     */
    fun bindItem(
        checkoutCartItem: CheckoutCartItem,
        isActive: Boolean
    ) {
        val checkoutItem = checkoutCartItem.cartItem
        val itemProduct = checkoutCartItem.itemProduct
        binding.firstText.text = itemProduct.name
        checkoutCartItem.cartItem.note.let { note ->
            binding.secondText.text =
                binding.secondText.context.getString(ResourceIds.noteFormat, note)
            // The note text is always set, even for a null or blank note; visibility alone decides
            // whether it shows.
            binding.secondText.isVisible = !note.isNullOrBlank()
        }
        val optionCountById =
            checkoutCartItem.cartItem.options.associate { it.id to it.count }
        itemProduct.getAppliedOptionValues(optionCountById).let { optionValues ->
            binding.thirdText.text = optionValues.formatTextLines()
            // Visibility follows the selected option count, not the matched values, so unmatched
            // ids still show the row with only the prefix.
            binding.thirdText.isVisible = optionCountById.isNotEmpty()
        }
        val value =
            CartEntryFactory.create(itemProduct, optionCountById, checkoutItem.count)
        binding.fourthText.text = uiLocalizator.formatAmount(value)

        binding.scheduleTextView.setTextOrHide(checkoutCartItem.schedule)
        itemProduct.setLogo()
        binding.countTextView.text =
            getStringFormatted(
                ResourceIds.itemCountFormat,
                uiLocalizator.formatInt(checkoutItem.count)
            )
        // Inactive items are dimmed to half alpha and drawn in the inactive colour.
        if (isActive) {
            applyActiveStyle()
        } else
            applyInactiveStyle()
    }

    fun setUiLocalizator(uiLocalizator: DateFormatter) {
        this.uiLocalizator = uiLocalizator
    }

    private data class OptionValue(
        val id: String,
        val name: String,
        val quantity: Int
    )
}
