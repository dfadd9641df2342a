/*
 * Renders one ordered catalog product as a row with an image, quantity, name, option rows, note
 * and price, and the display mode decides which of these appear. A caller creates the view and
 * calls bind, which passes the shared binding to one private helper per part, then attaches click
 * listeners, and returns the view so it can be added in one expression. The mode enum splits two
 * ways. Details versus progress decides where the quantity sits and how options are grouped, and
 * with versus without price decides whether a price shows and whether the row and title act as a
 * link. The image transformations are built once per view and reused on every bind.
 */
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.ixbevex.coreui.databinding.ViewOrderDetailedProductBinding
import app.card.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import app.order5.itemTotal
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.ui.UiLocalizator

class OrderDetailedProductView constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class DetailedProductDisplayMode  {
        DETAILS_WITH_PRICE,
        DETAILS_NO_PRICE,
        PROGRESS_WITH_PRICE,
        PROGRESS_NO_PRICE;

        /**
         * True for the two progress modes; buildOptionViews reads it to choose between one merged
         * option view and one view per option.
         */
        val isProgress: Boolean
            get() = this  in listOf( PROGRESS_WITH_PRICE, PROGRESS_NO_PRICE )

    }

    /**
     * The layout is inflated with this view as its parent, so every child view is reached through
     * binding rather than looked up by id.
     */
    private val binding = ViewOrderDetailedProductBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Center-crop comes first, so the image is scaled to fill its bounds before the 4 dp
     * rounded-corner pass clips it; the border color is passed with a stroke width of 0.
     */
    private val imageTransformations = arrayOf(
        CenterCrop(),
        RoundedCornersWithBoundsTransformation(
            context = context,
            radius = dpToPx(4f).toInt(),
            strokeColor = getCompatColor(R.color.image_border),
            strokeWidth = 0,
        )
    )

    /**
     * onItemClicked may be null, and then the title keeps the primary color and no row listener is
     * attached; the image listener is always set.
     */
    fun bind(
        product: CatalogProductItem,
        uiLocalizator: UiLocalizator,
        displayMode: DetailedProductDisplayMode,
        onImageClicked: (CatalogProductItem) -> Unit,
        onItemClicked: ((CatalogProductItem) -> Unit)?
    ): OrderDetailedProductView {
        // A product with no nested product or no media gives an empty list, which bindImages turns
        // into a blank URL and a hidden image.
        val mediaItems = product.product?.mediaItems ?: emptyList()
        // The lambda ignores the media list that bindImages hands it and reports the whole product
        // instead.
        bindImages(binding = binding, images = mediaItems, onProductImageClicked = { onImageClicked(product) })
        bindCount(binding, product.quantity, displayMode, uiLocalizator)
        bindTitle(binding, product.name, displayMode, onItemClicked)
        bindOptions(binding, product.productOptions, uiLocalizator, displayMode)
        bindDescription(binding, product.note)
        bindPrice(binding, product, uiLocalizator, displayMode)

        // This replaces the image click listener set in bindImages, so the last assignment is the
        // one that runs.
        binding.orderDetailedProductImage.setDebouncedClickListener {
            onImageClicked.invoke(product)
        }
        // Only the two price-showing modes make the whole row clickable, the same condition
        // bindTitle uses to paint the name as a link.
        if (  displayMode in listOf(DetailedProductDisplayMode.DETAILS_WITH_PRICE, DetailedProductDisplayMode.PROGRESS_WITH_PRICE) ) {
            onItemClicked?.let { listener ->
                binding.root.setDebouncedClickListener {
                    listener.invoke(product)
                }
            }
        }

        return this
    }

    private fun bindImages(
        binding: ViewOrderDetailedProductBinding,
        images: List<MediaItem>,
        onProductImageClicked: (List<MediaItem>) -> Unit
    ) {
        // Only the first media item is used; no items or a null displayUrl give an empty URL, and
        // isBlank also hides the image for a whitespace-only URL.
        val imageUrl = images.firstOrNull()?.displayUrl ?: ""
        binding.orderDetailedProductImage.isGone = imageUrl.isBlank()

        binding.orderDetailedProductImage.setDebouncedClickListener {
            onProductImageClicked.invoke(images)
        }

        // The load is issued even when the image is hidden; Glide replaces any earlier request on
        // the same ImageView, so rebinding does not leave an older load running into it.
        val requestBuilder = Glide.with(binding.orderDetailedProductImage).load(
            imageUrl
        ).transform(
            *imageTransformations
        )

        requestBuilder
            .into(binding.orderDetailedProductImage)
    }
    private fun bindTitle(
        binding: ViewOrderDetailedProductBinding,
        name: String?,
        displayMode: DetailedProductDisplayMode,
        onProductItemClicked: ((CatalogProductItem) -> Unit)?
    ) {
        // Link color needs both a listener and a price mode: PROGRESS_WITH_PRICE with a listener
        // gives text_link, while DETAILS_NO_PRICE with a listener stays text_primary.
        val isPressable = onProductItemClicked != null
        val isPriceVisible = displayMode in listOf(DetailedProductDisplayMode.DETAILS_WITH_PRICE, DetailedProductDisplayMode.PROGRESS_WITH_PRICE)
        val textColor = if (isPressable && isPriceVisible) R.color.text_link else R.color.text_primary

        binding.orderDetailedProductName.text = name
        binding.orderDetailedProductName.setTextColor(
            binding.orderDetailedProductName.getCompatColor(textColor)
        )
    }

    private fun bindCount(
        binding: ViewOrderDetailedProductBinding,
        count: Int,
        displayMode: DetailedProductDisplayMode,
        uiLocalizator: UiLocalizator
    ) {
        // The count is formatted once and written to both the start and end slots. The two mode
        // lists together cover all four modes without overlap, so exactly one side and its symbol
        // are visible: the start side in details modes and the end side in progress modes.
        val countText = uiLocalizator.formatNumber(count)
        val detailsMode = displayMode in listOf(DetailedProductDisplayMode.DETAILS_WITH_PRICE, DetailedProductDisplayMode.DETAILS_NO_PRICE)
        val progressMode = displayMode in listOf(DetailedProductDisplayMode.PROGRESS_WITH_PRICE, DetailedProductDisplayMode.PROGRESS_NO_PRICE)

        binding.orderDetailedProductCountSymbolStart.isVisible = detailsMode
        binding.orderDetailedProductCountStart.text = countText
        binding.orderDetailedProductCountStart.isVisible = detailsMode

        binding.orderDetailedProductCountSymbolEnd.isVisible = progressMode
        binding.orderDetailedProductCountEnd.text = countText
        binding.orderDetailedProductCountEnd.isVisible = progressMode
    }

    private fun bindDescription(binding: ViewOrderDetailedProductBinding, description: String?) {
        // A null note leaves the text null, and any other note is wrapped in product_note_format.
        // A blank note is still formatted but is hidden by the next line.
        binding.orderDetailedProductNote.text = description?.let {
            binding.orderDetailedProductNote.getStringFormatted(R.string.product_note_format, description)
        }
        binding.orderDetailedProductNote.isVisible = description.isNullOrBlank().not()
    }

    private fun bindOptions(
        binding: ViewOrderDetailedProductBinding,
        options: List<ProductOption>?,
        uiLocalizator: UiLocalizator,
        displayMode: DetailedProductDisplayMode
    ) {
        // Old option rows are cleared first, so rebinding does not stack new rows on top of the
        // previous ones.
        binding.orderDetailedProductOptions.removeAllViews()
        // A null list hides the container. A non-null list, even an empty one, adds its rows and
        // leaves the container's visibility as it was.
        options?.let {
            buildOptionViews(it, displayMode, uiLocalizator).forEach {
                binding.orderDetailedProductOptions.addView(it)
            }
        } ?: run {
            binding.orderDetailedProductOptions.isVisible = false
        }
    }

    private fun buildOptionViews(
        options: List<ProductOption>,
        displayMode: DetailedProductDisplayMode,
        uiLocalizator: UiLocalizator
    ): List<OrderProductOptionView> {
        // Progress modes merge the values of all options into a single view
        return if (displayMode.isProgress) {
            // For example, option A with values [x, y] and option B with [z] give one view bound
            // to [x, y, z] with no name.
            listOf(
                OrderProductOptionView(context).bind(
                    values = options.flatMap { it.values },
                    uiLocalizator = uiLocalizator,
                    mode = displayMode
                )
            )
        } else {
            // Details modes build one view per option, each given that option's name.
            options.map {
                OrderProductOptionView(context).bind(
                    values = it.values,
                    uiLocalizator = uiLocalizator,
                    mode = displayMode,
                    name = it.name
                )
            }
        }
    }

    private  fun bindPrice(
        binding: ViewOrderDetailedProductBinding,
        productItem: CatalogProductItem,
        uiLocalizator: UiLocalizator,
        displayMode: DetailedProductDisplayMode
    ) {
        // The total comes from the itemTotal extension and is formatted once for both price slots.
        val price = uiLocalizator.formatPrice(productItem.itemTotal())

        // DETAILS_WITH_PRICE shows the labelled price block, PROGRESS_WITH_PRICE shows the inline
        // price, and both no-price modes hide all three views.
        val isTotalMode = displayMode == DetailedProductDisplayMode.DETAILS_WITH_PRICE
        val isProgressMode = displayMode == DetailedProductDisplayMode.PROGRESS_WITH_PRICE

        binding.orderDetailedProductPrice.text = price
        binding.orderDetailedProductPrice.isVisible = isProgressMode

        binding.orderDetailedProductPriceBlockValue.text = price
        binding.orderDetailedProductPriceBlockValue.isVisible = isTotalMode

        binding.orderDetailedProductPriceBlockLabel.isVisible = isTotalMode
    }
}
