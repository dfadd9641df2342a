/*
 * Renders each CartProduct in a mixed-item RecyclerView list: the delegate claims positions
 * holding a CartProduct, inflates an OrderDetailsBinding per holder, and bind fills in the name,
 * quantity, computed total, image, chosen options and note. Each holder keeps the last bound
 * CartProduct in a mutable field. The click listeners, attached once in init, read that field, so
 * a recycled holder always acts on the product it currently shows. The minus and plus views report
 * a decrement (false) or increment (true) through onCountClickListener. Whether they respond
 * depends on activated flags that bind sets last. The options container is cleared and rebuilt on
 * every bind.
 */
package app.noop

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import analytics5.AnalyticsManager
import app.analytics.events.CartEvents
import app.card.dpToPx
import app.card.getColor
import app.card.setDebouncedClickListener
import app.cart2.toOptionMap
import app.databinding.OrderDetailsBinding
import app.databinding.SummaryBinding
import app.pricing.CartEntryFactory
import app.resources.ColorIds
import app.resources.ResourceIds
import app.ui.CornerBorderTransformation
import app.ui.DateFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import java.math.BigDecimal

class CartProductAdapter(
    private val onProductClickListener: (CartProduct) -> Unit,
    private val onOptionsProductClickListener: (CartProduct) -> Unit,
    private val onRemoveProductClickListener: (CartProduct) -> Unit,
    private val onCountClickListener: (Boolean, CartProduct) -> Unit,
    private val uiLocalizator: DateFormatter
): AdapterDelegate<List<Any>>() {

    /**
     * The bounds check comes first, so a position past the end yields false instead of throwing.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        position < items.size && items[position] is CartProduct

    /**
     * The cast assumes the holder came from this delegate's onCreateViewHolder, which only creates
     * CartProductViewHolder. A full bind with an empty payload list loads the icon.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The icon is only reloaded when the bind is not caused by a cart item change
        (holder as CartProductViewHolder).bind(
            items[position] as CartProduct,
            !payloads.contains("payload_cart_item_changed")
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OrderDetailsBinding.inflate(inflater, parent, false)
        return CartProductViewHolder(binding)
    }

    private inner class CartProductViewHolder(
        private val binding: OrderDetailsBinding
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * The field is null until the first bind, so the ?.let in each listener makes taps before
         * binding do nothing.
         */
        private var cartProduct: CartProduct? = null

        init {
            binding.root.setDebouncedClickListener {
                cartProduct?.let(onProductClickListener)
            }

            binding.changeOptionsTextView.setDebouncedClickListener {
                cartProduct?.let(onOptionsProductClickListener)
            }

            binding.removeTextView.setDebouncedClickListener {
                CartEvents.selectedToRemoveProduct(AnalyticsManager)
                cartProduct?.let(onRemoveProductClickListener)
            }

            // This view acts as the minus button. It is activated only when the quantity is above
            // 1, so a tap at quantity 1 only logs the disabled-minus event and changes nothing.
            binding.iconView.setOnClickListener {
                if (it.isActivated) {
                    cartProduct?.let { dbCartProduct ->
                        onCountClickListener(false, dbCartProduct)
                    }
                } else {
                    CartEvents.selectedDisabledMinus(AnalyticsManager)
                }
            }

            // This view acts as the plus button. It is activated only below quantity 100, and
            // inactive taps are ignored without any analytics event.
            binding.badgeIcon.setOnClickListener {
                if (it.isActivated) {
                    cartProduct?.let { dbCartProduct ->
                        onCountClickListener(true, dbCartProduct)
                    }
                }
            }
        }

        /**
         * Adds one row per product option, in the product's own order, that has at least one value
         * chosen in the cart. Options with no chosen value get no row.
         */
        private fun renderOptions(context: Context, cartProduct: CartProduct, layout: ViewGroup) {
            val delimiter = context.getString(ResourceIds.optionValuesDelimiter)
            val countText = context.getString(ResourceIds.optionCountPrefix)
            val countColor = getColor(context, ColorIds.optionCountColor)
            val cartOptions = cartProduct.cartItem.options

            cartProduct.product.options.forEach { productOption ->
                val optionValues = productOption.values.filter { productOptionValue ->
                    cartOptions.any { it.id == productOptionValue.id }
                }

                if (optionValues.isNotEmpty()) {
                    val itemBinding = SummaryBinding.inflate(LayoutInflater.from(context))
                    itemBinding.firstView.text = productOption.name
                    val text = SpannableStringBuilder()
                    optionValues.forEachIndexed { index, value ->
                        val count = cartOptions.firstOrNull { it.id == value.id }!!.count
                        // Arguments are evaluated left to right. The start is therefore the length
                        // right after the name, and the end is the length after the count suffix,
                        // so only the suffix is colored. For example, a name followed by a count
                        // of 3 colors just " <prefix> 3". Because the end is exclusive, the
                        // delimiter appended next stays uncolored.
                        if (count > 1) {
                            text.append(uiLocalizator.trimSequence(value.name))
                                .setSpan(
                                    ForegroundColorSpan(countColor),
                                    text.length,
                                    text.append(" $countText ${uiLocalizator.formatInt(count)}").length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                        } else {
                            text.append(uiLocalizator.trimSequence(value.name))
                        }

                        // The delimiter and a space go between values, but not after the last one.
                        if (index != optionValues.lastIndex) {
                            text.append(delimiter).append(" ")
                        }
                    }
                    itemBinding.thirdView.text = text

                    // Price of each selected value multiplied by its selected count
                    val priceValues = optionValues.map { value ->
                        val count = cartOptions.firstOrNull { it.id == value.id }!!.count
                        // A value with a null price adds zero. For example, a price of 1.50 with a
                        // count of 2 adds 3.00.
                        value.price?.let { it * BigDecimal(count) } ?: BigDecimal.ZERO
                    }
                    // reduce throws on an empty list, but optionValues is non-empty inside this
                    // branch, so priceValues has at least one element.
                    val price = priceValues.reduce { acc, it ->
                        acc + it
                    }

                    // The price label is hidden when the option adds nothing, for example when
                    // every chosen value is free.
                    if (price > BigDecimal.ZERO) {
                        itemBinding.optionPriceTextView.text = uiLocalizator.formatAmount(price)
                        itemBinding.optionPriceTextView.visibility = View.VISIBLE
                    } else {
                        itemBinding.optionPriceTextView.visibility = View.GONE
                    }
                    // Rows are only ever added here, so the caller must clear the container first.
                    layout.addView(itemBinding.root)
                }
            }
        }

        /**
         * The loadIcon flag is false when the only change is to the cart item, so the image
         * request is skipped. The text fields are still rebound.
         */
        fun bind(cartProduct: CartProduct, loadIcon: Boolean) {
            val context = binding.root.context

            this.cartProduct = cartProduct

            binding.footerView.text = cartProduct.product.name
            binding.valueView.text = uiLocalizator.formatInt(cartProduct.cartItem.quantity)

            binding.titleView.text = uiLocalizator.formatAmount(
                CartEntryFactory.create(
                    cartProduct.product,
                    cartProduct.cartItem.options.toOptionMap(),
                    cartProduct.cartItem.quantity
                )
            )

            if (loadIcon) {
                // The URL is null when there is no image list or the list is empty, and in that
                // case the image view is hidden.
                val imageUrl = cartProduct.product.images?.firstOrNull()?.displayUrl
                binding.iconImageView.isVisible = imageUrl != null

                Glide.with(context)
                    .load(imageUrl)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                CornerBorderTransformation(
                                    context,
                                    dpToPx(context, 8F).toInt(),
                                    getColor(context, ColorIds.iconBorderColor),
                                    0
                                )
                            )
                    )
                    .into(binding.iconImageView)
            }

            // Holders are recycled and renderOptions only appends, so without this clear the
            // option rows from earlier binds would pile up.
            binding.optionsContainer.removeAllViews()
            renderOptions(context, cartProduct, binding.optionsContainer)

            val note = cartProduct.cartItem.note
            // The note is formatted even when null or blank. It is then hidden in those cases.
            binding.noteTextView.text = context.getString(ResourceIds.cartItemNote, note)
            binding.noteTextView.isVisible = !note.isNullOrBlank()

            // Together these flags keep requested quantities within 1 to 100. At 1 the minus
            // button is inactive, and at 100 the plus button is inactive.
            binding.iconView.isActivated = cartProduct.cartItem.quantity > 1
            binding.badgeIcon.isActivated = cartProduct.cartItem.quantity < 100
        }
    }
}
