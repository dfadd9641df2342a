/*
 * Displays a product's quantity counter, total and option prices, and the action button, or an
 * unavailable message in their place. bind stores the product, selections and count, then picks
 * the visible state from the product's availability. update swaps in new selections and redraws
 * only the prices. The counter buttons wired in init change the count in place and redraw. Prices
 * are worked out again from the stored product and selections on every redraw, and the action
 * button passes the current count to the caller's listener.
 */
package com.ixbevex.productoptions.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ColorIds
import app.resources.ResourceIds
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.toSelectedOptionsIdToQuantityMap
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.productoptions.databinding.ViewProductPriceCountBinding
import media.ProductAvailability
import java.math.BigDecimal

/**
 * Shows quantity, option and total prices, and the add or select button; `init` must run before
 * any price update because `uiLocalizator` is lateinit.
 */
class ProductCountPriceView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Quantity, kept between 1 and 100 by the counter listeners; bind can store any value without
     * that check.
     */
    private var count: Int = 1
    private var selectedOptionValues: Set<CartItemOptionValue> = emptySet()

    private lateinit var uiLocalizator: UiLocalizator
    private var productData: Product? = null
    private val binding: ViewProductPriceCountBinding =
        ViewProductPriceCountBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(ColorIds.background)
        isClickable = true
    }

    /**
     * Does nothing until bind has supplied a product, and it formats through uiLocalizator, so
     * init must already have run.
     */
    private fun updateAvailability(binding: ViewProductPriceCountBinding) {
        val productData = productData ?: return
        when (productData.availabilityStatus) {
            ProductAvailability.AVAILABLE,
            ProductAvailability.SCHEDULED_AVAILABILITY -> {
                updatePrices(binding = binding)
                binding.totalPriceCounterButtonGroup.visibility = View.VISIBLE
                binding.productUnavailableTextView.visibility = View.GONE
            }
            ProductAvailability.REMOVED -> {
                binding.productUnavailableTextView.text = context?.getString(ResourceIds.removedMessage)
                binding.totalPriceCounterButtonGroup.visibility = View.GONE
                binding.productUnavailableTextView.visibility = View.VISIBLE
            }
            ProductAvailability.TEMPORARY_UNAVAILABLE -> {
                // With no availableSince date, the message keeps whatever text it had before; only
                // the visibility changes.
                productData.availableSince?.let { dateTime ->
                    binding.productUnavailableTextView.text = resources.getString(
                        ResourceIds.temporarilyUnavailableFormat,
                        uiLocalizator.formatDateTime(dateTime)
                    )
                }
                binding.totalPriceCounterButtonGroup.visibility = View.GONE
                binding.productUnavailableTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The options price is the total minus the unit base price (the discounted price when present)
     * times count. For example, a total of 26 with base price 10 and count 2 gives 6, which is
     * shown in the options summary; a result of 0 or less hides the summary.
     */
    private fun updatePrices(binding: ViewProductPriceCountBinding) {
        val productData = productData ?: return
        val optionMap = selectedOptionValues.toSelectedOptionsIdToQuantityMap()
        val totalPrice = productData.calculateFullPrice(optionMap, count)
        val optionsPrice = totalPrice.subtract(
            (productData.discountedPrice ?: productData.price).multiply(BigDecimal(count))
        )

        val pricePerItem = optionsPrice > BigDecimal.ZERO
        if (pricePerItem) {
            binding.summaryOfOptionsPrice.text =
                context.getString(ResourceIds.optionsTotalFormat, uiLocalizator.formatPrice(optionsPrice))
        }
        binding.summaryOfOptionsGroup.visibility = if (pricePerItem) View.VISIBLE else View.GONE
        binding.totalPrice.text = uiLocalizator.formatPrice(totalPrice)
        binding.countTextView.text = uiLocalizator.formatNumber(count)
        // Enabling the buttons this way matches the 1..100 guards in the click listeners.
        binding.countUpImageView.isEnabled = count < 100
        binding.countDownImageView.isEnabled = count > 1
    }

    fun getCount(): Int = count

    /**
     * Calls updatePrices without checking availability, so for an unavailable product the hidden
     * price views are still refreshed.
     */
    fun update(selectedOptionValues: Set<CartItemOptionValue>) {
        this.selectedOptionValues = selectedOptionValues
        updatePrices(binding)
    }

    fun bind(productData: Product, selectedOptionValues: Set<CartItemOptionValue>, count: Int) {
        this.productData = productData
        this.selectedOptionValues = selectedOptionValues
        this.count = count

        // All three fields are set before the redraw, so updatePrices sees the new product,
        // selections and count together.
        updateAvailability(binding)
    }

    @SuppressLint("SetTextI18n")
    fun init(
        isAddAction: Boolean,
        uiLocalizator: UiLocalizator,
        clickListener: (view: View, count: Int) -> Unit
    ) {
        this.uiLocalizator = uiLocalizator

        binding.actionButton.text =
            context?.getString((if (isAddAction) ResourceIds.labelAdd else ResourceIds.labelSelect))

        // The listeners read the count field at click time, so a later bind that changes count
        // needs no re-registration.
        binding.countUpImageView.setOnClickListener {
            if (count < 100) {
                count++
                updatePrices(binding)
            }
        }

        binding.countDownImageView.setOnClickListener {
            if (count > 1) {
                count--
                updatePrices(binding)
            }
        }

        binding.actionButton.setOnClickListener {
            // Clicks that arrive before bind has supplied a product are ignored.
            if (productData != null) {
                clickListener.invoke(it, count)
            }
        }
    }
}
