package com.ixbevex.productoptions.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.CartEntryFactory
import app.cart2.toOptionMap
import app.productoptions.ProductData
import app.productoptions.databinding.OptionGroupBinding
import app.resources.ColorIds
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.core.cart.ItemOption
import media.ProductAvailability
import java.math.BigDecimal

/**
 * Shows quantity, option and total prices, and the add or select button; `setup` must run before
 * any price update because `uiLocalizator` is lateinit.
 */
class ProductCountPriceView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Kept between 1 and 100 by the buttons; `bind` assigns it unchecked.
     */
    var count: Int = 1
        private set
    private var selectedOptionValues: Set<ItemOption> = emptySet()

    private lateinit var uiLocalizator: DateFormatter
    private var productData: ProductData? = null
    private val binding: OptionGroupBinding =
        OptionGroupBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(ColorIds.background)
        isClickable = true
    }

    private fun updateAvailability(binding: OptionGroupBinding) {
        // Nothing is drawn until `bind` has supplied product data.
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
                // Without an availability date the message text keeps whatever it showed before.
                productData.availableSince?.let { dateTime ->
                    binding.productUnavailableTextView.text = resources.getString(
                        ResourceIds.temporarilyUnavailableFormat,
                        uiLocalizator.formatInstantOptional(dateTime)
                    )
                }
                binding.totalPriceCounterButtonGroup.visibility = View.GONE
                binding.productUnavailableTextView.visibility = View.VISIBLE
            }
        }
    }

    private fun updatePrices(binding: OptionGroupBinding) {
        val productData = productData ?: return
        val optionMap = selectedOptionValues.toOptionMap()
        // Options price covers the whole quantity: 2.50 of options at count 3 shows 7.50.
        val optionsPrice = CartEntryFactory.calculateOptionsPrice(
            productData.options,
            optionMap
        ).multiply(BigDecimal(count))
        // Count is passed separately here, so the total is not multiplied again.
        val totalPrice = CartEntryFactory.calculateTotalPrice(
            productData.price,
            productData.discountedPrice,
            productData.options,
            optionMap,
            count
        )

        // The options summary is shown only when options add a positive amount.
        val pricePerItem = optionsPrice > BigDecimal.ZERO
        if (pricePerItem) {
            binding.fourthText.text =
                context.getString(ResourceIds.optionsTotalFormat, uiLocalizator.formatAmount(optionsPrice))
        }
        binding.summaryOfOptionsGroup.visibility = if (pricePerItem) View.VISIBLE else View.GONE
        binding.sixthText.text = uiLocalizator.formatAmount(totalPrice)
        binding.firstText.text = uiLocalizator.formatInt(count)
        // Button states mirror the click limits, so the counter cannot leave 1..100.
        binding.secondImage.isEnabled = count < 100
        binding.firstImage.isEnabled = count > 1
    }

    /**
     * Only prices are refreshed; availability visibility stays as the last `bind` left it.
     */
    fun setSelectedOptionValues(selectedOptionValues: Set<ItemOption>) {
        this.selectedOptionValues = selectedOptionValues
        updatePrices(binding)
    }

    fun bind(productData: ProductData, selectedOptionValues: Set<ItemOption>, count: Int) {
        this.productData = productData
        this.selectedOptionValues = selectedOptionValues
        this.count = count

        // Prices update only for available or scheduled products; other states hide the price
        // group.
        updateAvailability(binding)
    }

    @SuppressLint("SetTextI18n")
    fun setup(
        isAddAction: Boolean,
        uiLocalizator: DateFormatter,
        onCountChangePressed: () -> Unit,
        clickListener: (count: Int) -> Unit
    ) {
        this.uiLocalizator = uiLocalizator

        binding.actionButton.text =
            context?.getString((if (isAddAction) ResourceIds.labelAdd else ResourceIds.labelSelect))

        binding.secondImage.setOnClickListener {
            // The callback fires on every press, even when the count is already at its limit.
            onCountChangePressed()
            if (count < 100) {
                count++
                updatePrices(binding)
            }
        }

        binding.firstImage.setOnClickListener {
            onCountChangePressed()
            if (count > 1) {
                count--
                updatePrices(binding)
            }
        }

        binding.actionButton.setOnClickListener {
            // The click is ignored until `bind` has supplied a product.
            if (productData != null) {
                clickListener.invoke(count)
            }
        }
    }
}
