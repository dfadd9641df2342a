/*
 * Renders cart entries in a RecyclerView built from adapter delegates: the delegate claims
 * positions holding a CartProduct, inflates the cart item layout and passes binding to an inner
 * view holder. The holder keeps the bound product in a mutable field, so click listeners created
 * once in init forward the current product to the constructor callbacks. Binding writes the title,
 * count, total price, option rows and note, and reloads the preview image only when the change
 * payload is absent. Option rows are rebuilt from scratch on every bind.
 */
package com.ixbevex.delivery.ui.cart.item

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackCartSelectedDisabledMinusEvent
import com.ixbevex.analytics.events.trackCartSelectedToRemoveProductEvent
import com.ixbevex.coreentity.entity.cart.toSelectedOptionsIdToQuantityMap
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.delivery.databinding.ItemCartProductInfoBinding
import com.ixbevex.delivery.databinding.ViewOrderDetailsProductItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.math.BigDecimal

class CartProductAdapterDelegate(
    private val onProductClickListener: (CartProduct) -> Unit,
    private val onOptionsProductClickListener: (CartProduct) -> Unit,
    private val onRemoveProductClickListener: (CartProduct) -> Unit,
    private val onCountClickListener: (isUp: Boolean, CartProduct) -> Unit,
    private val uiLocalizator: UiLocalizator,
) : AdapterDelegate<List<Any>>() {

    companion object {
        /**
         * A caller can pass this payload with a change notification to refresh text and counts
         * while leaving the loaded preview image in place.
         */
        const val PAYLOAD_CART_ITEM_CHANGED = "payload_cart_item_changed"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemCartProductInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The bounds check comes before indexing, so a position past the end yields false instead of
     * throwing.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        position < items.size && items[position] is CartProduct

    /**
     * A full bind arrives with an empty payload list, so isReloadPreview is true; a partial update
     * carrying PAYLOAD_CART_ITEM_CHANGED sets it to false.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(
            items[position] as CartProduct,
            isReloadPreview = !payloads.contains(PAYLOAD_CART_ITEM_CHANGED)
        )
    }

    private inner class ViewHolder(
        private val viewBinding: ItemCartProductInfoBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Null until the first bind, and listeners read it at click time, so a click before
         * binding does nothing.
         */
        private var cartProduct: CartProduct? = null

        init {
            viewBinding.root.setThrottledClickListener {
                cartProduct?.let(onProductClickListener)
            }

            viewBinding.changeOptionsTextView.setThrottledClickListener {
                cartProduct?.let(onOptionsProductClickListener)
            }

            viewBinding.removeTextView.setThrottledClickListener {
                Analytics.trackCartSelectedToRemoveProductEvent()

                cartProduct?.let(onRemoveProductClickListener)
            }

            // Uses a plain click listener, not the throttled one; the activation state set in bind
            // decides whether a tap lowers the count or only records the disabled-minus analytics
            // event.
            viewBinding.countDownImageView.setOnClickListener {
                if (it.isActivated) {
                    cartProduct?.let { onCountClickListener(false, it) }
                } else {
                    Analytics.trackCartSelectedDisabledMinusEvent()
                }
            }

            // When inactive, the tap is ignored and no event is recorded.
            viewBinding.countUpImageView.setOnClickListener {
                if (it.isActivated) {
                    cartProduct?.let { onCountClickListener(true, it) }
                }
            }
        }

        fun bind(cartProduct: CartProduct, isReloadPreview: Boolean) {
            with(viewBinding.root.context) {
                this@ViewHolder.cartProduct = cartProduct

                viewBinding.titleTextView.text = cartProduct.product.name

                viewBinding.countTextView.text = uiLocalizator.formatNumber(cartProduct.cartItem.count)

                // The price comes from the product for the selected option quantities and the item
                // count together, not from a per-unit price.
                viewBinding.amountTextView.text =
                    uiLocalizator.formatPrice(
                        cartProduct.product.calculateFullPrice(
                            selectedOptions = cartProduct.cartItem.options.toSelectedOptionsIdToQuantityMap(),
                            itemCount = cartProduct.cartItem.count
                        )
                    )

                if (isReloadPreview) {
                    val previewImageUrl =
                        cartProduct.product.mediaItems?.firstOrNull()?.thumbnail

                    // The image view is hidden when there are no media items or the first has no
                    // thumbnail; Glide is still called with the null URL.
                    viewBinding.iconImageView.isVisible = previewImageUrl != null
                    // Center-crops, then rounds the corners by 8 dp converted to pixels, with a
                    // zero-width transparent stroke, so no border shows.
                    Glide.with(this).load(previewImageUrl)
                        .apply(
                            RequestOptions().transforms(
                                CenterCrop(),
                                RoundedCornersWithBoundsTransformation(
                                    context = this,
                                    radius = dpToPx(dp = 8f).toInt(),
                                    strokeColor = getCompatColor(R.color.transparent),
                                    strokeWidth = 0
                                ),
                            )
                        )
                        .into(viewBinding.iconImageView)
                }

                // Views are recycled, so rows from an earlier bind must be removed or they would
                // pile up.
                viewBinding.optionsContainer.removeAllViews()
                fillProductOptions(
                    context = this,
                    cartProduct = cartProduct,
                    container = viewBinding.optionsContainer
                )

                viewBinding.noteTextView.text =
                    getString(R.string.cart_product_note, cartProduct.cartItem.note)
                // The note text is formatted even for a null or blank note, but the view is hidden
                // in that case.
                viewBinding.noteTextView.isVisible = cartProduct.cartItem.note.isNullOrBlank().not()

                // Minus is active only above 1 and plus only below 100, so count 1 disables minus
                // and count 100 disables plus.
                viewBinding.countDownImageView.isActivated = cartProduct.cartItem.count > 1
                viewBinding.countUpImageView.isActivated = cartProduct.cartItem.count < 100
            }
        }

        /**
         * Walks the product's options in product order, keeps the values whose id appears among
         * the cart item's options, and adds one row for each option with at least one selected
         * value. Example: values A at quantity 2 and B at quantity 1 show A, the multiplier string
         * and 2, then the separator, a space and B.
         */
        private fun fillProductOptions(
            context: Context,
            cartProduct: CartProduct,
            container: ViewGroup
        ) {
            val listSeparator =
                context.getString(R.string.order_product_options_list_separator)
            val countMultiplier =
                context.getString(R.string.common_product_count_multiplier)
            val multiplierColor = context.getCompatColor(R.color.shuttle)

            // Keyed by option id; associateBy keeps the last entry when ids repeat.
            val cartItemOptionsMap = cartProduct.cartItem
                .options
                .associateBy { cartItemOption -> cartItemOption.id }

            cartProduct.product.options.forEach { productOption ->
                val productOptionValues = productOption.values.filter {
                    cartItemOptionsMap.contains(key = it.id)
                }

                if (productOptionValues.isNotEmpty()) {
                    val optionRoot =
                        ViewOrderDetailsProductItemBinding.inflate(LayoutInflater.from(context))

                    optionRoot.optionNameTextView.text = productOption.name

                    val optionValuesString = SpannableStringBuilder()
                    // The quantity lookup cannot miss, because the values were filtered to ids
                    // present in the map.
                    productOptionValues.forEachIndexed { index, productOptionValue ->
                        var quantity = cartItemOptionsMap[productOptionValue.id]!!.quantity

                        // A quantity of 1 or less shows the value name alone.
                        if (quantity > 1) {
                            // The " × N" suffix is colored separately from the value name
                            val spanStart = optionValuesString
                                .append(uiLocalizator.formatStable(productOptionValue.name))
                                .length

                            optionValuesString
                                .append(" $countMultiplier ${uiLocalizator.formatNumber(quantity)}")

                            // The span runs from the end of the name to the current end of the
                            // buffer, so only the multiplier suffix takes the color.
                            optionValuesString.setSpan(
                                ForegroundColorSpan(multiplierColor),
                                spanStart,
                                optionValuesString.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            optionValuesString.append(uiLocalizator.formatStable(productOptionValue.name))
                        }

                        // The separator goes only between values, never after the last one.
                        if (index != productOptionValues.lastIndex) {
                            optionValuesString
                                .append(listSeparator)
                                .append(" ")
                        }
                    }
                    optionRoot.optionValuesTextView.text = optionValuesString

                    optionRoot.optionPriceTextView.run {
                        // Sums price times quantity, with a missing price counting as zero; prices
                        // 50 and none at quantities 2 and 1 give 100. reduce has a non-empty list
                        // because of the isNotEmpty check above.
                        val optionPrice = productOptionValues
                            .map {
                                val quantity =
                                    cartItemOptionsMap[it.id]!!.quantity

                                (it.price ?: BigDecimal.ZERO)
                                    .multiply(quantity.toBigDecimal())
                            }
                            .reduce { acc, bigDecimal -> acc + bigDecimal }

                        // A zero or negative total hides the price view.
                        if (optionPrice > BigDecimal.ZERO) {
                            text = uiLocalizator.formatPrice(optionPrice)
                            isVisible = true
                        } else {
                            isVisible = false
                        }
                    }

                    // The row was inflated without a parent, so it is attached here.
                    container.addView(optionRoot.root)
                }
            }
        }
    }
}
