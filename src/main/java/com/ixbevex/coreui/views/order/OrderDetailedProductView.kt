package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.ProductOption
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.i_2
import app.ui.binding9.ConstraintPanelBinding
import app.card.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import order.itemTotal
import app.ui.CornerBorderTransformation
import app.ui.DateFormatter

/**
 * One product line of an order. The display mode decides whether the count, options and price
 * appear in the details layout or the progress layout.
 */
class OrderDetailedProductView constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class DisplayMode  {
        DETAILS_WITH_PRICE,
        DETAILS_NO_PRICE,
        PROGRESS_WITH_PRICE,
        PROGRESS_NO_PRICE;

        fun isProgress(): Boolean {
            // Progress modes put the count after the title and merge all option values into one
            // line.
            return  this  in listOf( PROGRESS_WITH_PRICE, PROGRESS_NO_PRICE )
        }

    }

    private val binding = ConstraintPanelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built once per view and shared by every image load; the corner radius is 4dp converted to
     * pixels.
     */
    private val imageTransformations = arrayOf(
        i_2(),
        CornerBorderTransformation(
            context = context,
            cornerRadius = dpToPx(4f).toInt(),
            borderColor = getCompatColor(R.color.image_border),
            borderSize = 0,
        )
    )

    fun bind(
        productItem: CatalogProductItem,
        uiLocalizator: DateFormatter,
        detailedProductDisplayMode: DisplayMode,
        onProductImageClicked: (List<MediaItem>) -> Unit,
        onProductItemClicked: ((CatalogProductItem) -> Unit)?
    ): OrderDetailedProductView {

        val mediaItems = productItem.product?.mediaItems ?: emptyList()
        bindImages(binding = binding, images = mediaItems, onProductImageClicked = onProductImageClicked)
        bindCount(binding, productItem.quantity, detailedProductDisplayMode, uiLocalizator)
        bindTitle(binding, productItem.name, detailedProductDisplayMode, onProductItemClicked)
        bindOptions(binding, productItem.productOptions, uiLocalizator, detailedProductDisplayMode)
        bindDescription(binding, productItem.note)
        bindPrice(binding, productItem, uiLocalizator, detailedProductDisplayMode)

        // This replaces the image click listener set in bindImages with the same media list, so
        // the last assignment is the one that runs.
        binding.orderDetailedProductImage.setDebouncedClickListener {
            onProductImageClicked.invoke(mediaItems)
        }
        // The whole row can be tapped only in the price modes. In the no-price modes, a listener
        // set by an earlier bind on this view is not cleared.
        if (  detailedProductDisplayMode in listOf(DisplayMode.DETAILS_WITH_PRICE, DisplayMode.PROGRESS_WITH_PRICE) ) {
            onProductItemClicked?.let { listener ->
                binding.root.setDebouncedClickListener {
                    listener.invoke(productItem)
                }
            }
        }

        return this
    }

    private fun bindImages(
        binding: ConstraintPanelBinding,
        images: List<MediaItem>,
        onProductImageClicked: (List<MediaItem>) -> Unit
    ) {
        // A missing or blank URL hides the image, but Glide still gets the empty string so any
        // earlier load on this view is replaced.
        val imageUrl = images.firstOrNull()?.displayUrl ?: ""
        binding.orderDetailedProductImage.isGone = imageUrl.isBlank()

        binding.orderDetailedProductImage.setDebouncedClickListener {
            onProductImageClicked.invoke(images)
        }

        val requestBuilder = Glide.with(binding.orderDetailedProductImage).load(
            imageUrl
        ).transform(
            *imageTransformations
        )

        requestBuilder
            .into(binding.orderDetailedProductImage)
    }
    private fun bindTitle(
        binding: ConstraintPanelBinding,
        name: String?,
        displayMode: DisplayMode,
        onProductItemClicked: ((CatalogProductItem) -> Unit)?
    ) {
        val isPressable = onProductItemClicked != null
        val isPriceVisible = displayMode in listOf(DisplayMode.DETAILS_WITH_PRICE, DisplayMode.PROGRESS_WITH_PRICE)
        // Link colour is used only when the row is actually clickable, meaning there is a listener
        // and a price mode, which matches the condition in bind.
        val textColor = if (isPressable && isPriceVisible) R.color.text_link else R.color.text_primary

        binding.footerText.text = name
        binding.footerText.setTextColor(
            binding.footerText.getCompatColor(textColor)
        )
    }

    private fun bindCount(
        binding: ConstraintPanelBinding,
        count: Int,
        displayMode: DisplayMode,
        uiLocalizator: DateFormatter
    ) {
        val countText = uiLocalizator.formatInt(count)
        val detailsMode = displayMode in listOf(DisplayMode.DETAILS_WITH_PRICE, DisplayMode.DETAILS_NO_PRICE)
        val progressMode = displayMode in listOf(DisplayMode.PROGRESS_WITH_PRICE, DisplayMode.PROGRESS_NO_PRICE)

        // Exactly one of the two count views shows for each mode; both receive the same formatted
        // text.
        binding.orderDetailedProductCountSymbolStart.isVisible = detailsMode
        binding.subtitleText.text = countText
        binding.subtitleText.isVisible = detailsMode

        binding.orderDetailedProductCountSymbolEnd.isVisible = progressMode
        binding.titleText.text = countText
        binding.titleText.isVisible = progressMode
    }

    private fun bindDescription(binding: ConstraintPanelBinding, description: String?) {
        binding.footerValue.text = description?.let {
            binding.footerValue.getStringFormatted(R.string.product_note_format, description)
        }
        // A blank note still sets text but hides the view; a null note clears the text.
        binding.footerValue.isVisible = description.isNullOrBlank().not()
    }

    private fun bindOptions(
        binding: ConstraintPanelBinding,
        options: List<ProductOption>?,
        uiLocalizator: DateFormatter,
        displayMode: DisplayMode
    ) {
        // Views are removed first so that binding again does not stack duplicate option rows.
        binding.orderDetailedProductOptions.removeAllViews()
        options?.let {
            buildOptionViews(it, displayMode, uiLocalizator).forEach {
                binding.orderDetailedProductOptions.addView(it)
            }
        } ?: run {
            // Only the null case hides the container, and nothing here sets it back to visible; an
            // empty list adds no views but leaves visibility as it was.
            binding.orderDetailedProductOptions.isVisible = false
        }
    }

    private fun buildOptionViews(
        options: List<ProductOption>,
        displayMode: DisplayMode,
        uiLocalizator: DateFormatter
    ): List<ProductOptionsView2> {
        // Progress modes merge the values of all options into a single view
        val views = if (displayMode.isProgress()) {
            listOf(
                ProductOptionsView2(context).bind(
                    values = options.flatMap { it.values },
                    uiLocalizator = uiLocalizator,
                    mode = displayMode
                )
            )
        } else {
            options.map {
                ProductOptionsView2(context).bind(
                    values = it.values,
                    uiLocalizator = uiLocalizator,
                    mode = displayMode,
                    title = it.name
                )
            }
        }
        return views
    }

    private  fun bindPrice(
        binding: ConstraintPanelBinding,
        productItem: CatalogProductItem,
        uiLocalizator: DateFormatter,
        displayMode: DisplayMode
    ) {
        val price = uiLocalizator.formatAmount(productItem.itemTotal)

        // A price shows at the end of the row in progress mode and in a labelled block in details
        // mode; the no-price modes hide both.
        val isTotalMode = displayMode == DisplayMode.DETAILS_WITH_PRICE
        val isProgressMode = displayMode == DisplayMode.PROGRESS_WITH_PRICE

        binding.actionOne.text = price
        binding.actionOne.isVisible = isProgressMode

        binding.actionThree.text = price
        binding.actionThree.isVisible = isTotalMode

        binding.orderDetailedProductPriceBlockLabel.isVisible = isTotalMode
    }
}
