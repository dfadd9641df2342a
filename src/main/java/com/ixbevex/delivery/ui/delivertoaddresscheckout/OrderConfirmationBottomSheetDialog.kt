/*
 * Builds a bottom-sheet dialog shown before an order is placed, in one of two variants: a
 * confirmation that shows the total cost, or a high-demand notice that shows a rate multiplier.
 * Callers use the companion factory methods, and each one picks a secondary constructor by
 * argument type. Each constructor first calls initMainUIComponents to set the content view, wire
 * the buttons and fill the delivery time. It then fills the variant's header icon, title, message
 * and additional-info row. Button taps dismiss the dialog and then notify the Listener stored by
 * setListener.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.utils.extensions.isEqualValue
import com.ixbevex.coreentity.utils.extensions.isZero
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setImageResourceWithTint
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.delivery.databinding.BottomSheetDialogOrderConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal
import java.time.ZoneId

/**
 * The primary constructor only applies the theme. It is private, so instances come only from the
 * factories through the secondary constructors.
 */
class OrderConfirmationBottomSheetDialog private constructor(
    context: Context
) : BottomSheetDialog(context, R.style.Theme_ToYou_BottomSheet) {

    /**
     * Inflated on first access, which happens in initMainUIComponents through setContentView. All
     * later binding reads in the constructors reuse that same instance.
     */
    private val binding by lazy { BottomSheetDialogOrderConfirmationBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Stays null until setListener is called. Taps before then only dismiss the dialog. The click
     * lambdas read this field at tap time, so a listener set after creation still gets the events.
     */
    private var listener: Listener? = null

    private constructor(
        context: Context,
        uiLocalizator: UiLocalizator,
        resourceManager: ResourceManager,
        eta: Eta?,
        deliveryEta: DeliveryEta?,
        zoneId: ZoneId,
        totalCost: CostValue
    ) : this(context) {
        // Called before the variant-specific views are set. The fields assigned below are not
        // touched by initMainUIComponents, so neither step overwrites the other.
        initMainUIComponents(uiLocalizator, resourceManager, eta, deliveryEta, zoneId)

        // Set specific text
        binding.headerImageView.setImageResource(R.drawable.ic_check)
        binding.titleTextView.text = resourceManager.getString(R.string.cart_checkout_order_confirm_title)
        binding.messageTextView.text = resourceManager.getString(R.string.cart_checkout_order_confirm_message)

        // Set additional info
        binding.additionalInfoImageView.setImageResourceWithTint(R.drawable.ic_cash, R.color.cerulean)
        binding.additionalInfoTitle.text = resourceManager.getString(R.string.cart_checkout_order_confirmation_total_price_title)
        // Cost formatting follows the rules in formatTotalCost. It can give a price, a free label,
        // a not-available label or an estimate with a "~ " prefix.
        binding.additionalInfoValue.text = formatTotalCost(totalCost, uiLocalizator, resourceManager)
    }

    private constructor(
        context: Context,
        uiLocalizator: UiLocalizator,
        resourceManager: ResourceManager,
        eta: Eta?,
        deliveryEta: DeliveryEta?,
        zoneId: ZoneId,
        rate: Float
    ) : this(context) {
        initMainUIComponents(uiLocalizator, resourceManager, eta, deliveryEta, zoneId)

        // Set specific text
        binding.headerImageView.setImageResource(R.drawable.ic_rate_bold)
        binding.titleTextView.text = resourceManager.getString(R.string.cart_checkout_order_confirmation_high_demand_title)
        binding.messageTextView.text = resourceManager.getString(R.string.cart_checkout_order_confirmation_high_demand_message)

        // Set additional info
        binding.additionalInfoImageView.setImageResource(R.drawable.ic_rate)
        binding.additionalInfoTitle.text = resourceManager.getString(R.string.cart_checkout_order_confirmation_actual_rate_title)
        val rateText = resourceManager.getString(
            R.string.cart_checkout_order_confirmation_actual_rate,
            uiLocalizator.formatMultiplier(rate)
        )
        binding.additionalInfoValue.text = rateText
    }

    interface Listener {
        fun onConfirmClicked()
        fun onCloseClicked()
    }

    private fun initMainUIComponents(
        uiLocalizator: UiLocalizator,
        resourceManager: ResourceManager,
        eta: Eta?,
        deliveryEta: DeliveryEta?,
        zoneId: ZoneId
    ) {
        setContentView(binding.root)

        // Buttons
        binding.confirmButton.setThrottledClickListener {
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closing.
            dismiss()
            listener?.onConfirmClicked()
        }
        binding.closeImageButton.setThrottledClickListener {
            dismiss()
            listener?.onCloseClicked()
        }

        // When both eta and deliveryEta are non-null, the deliveryEta block runs second and its
        // text wins. When both are null, deliveryTimeValue keeps its layout default.
        eta?.let {
            binding.deliveryTimeValue.text = resourceManager.getString(
                R.string.cart_checkout_order_confirmation_delivery_time,
                uiLocalizator.formatNumber(it.minMinutes),
                uiLocalizator.formatNumber(it.maxMinutes)
            )
        }
        deliveryEta?.let {
            binding.deliveryTimeValue.text = resourceManager.getString(
                R.string.cart_checkout_delivery_interval_with_date,
                uiLocalizator.formatDayOfYearShortMonth(it.getMinimumDate(zoneId)),
                uiLocalizator.formatTime(it.getMinimumLocalTime(zoneId)),
                uiLocalizator.formatTime(it.getMaximumLocalTime(zoneId))
            )
        }

        // Posted so it runs after layout, when binding.root.height has been measured. Read any
        // earlier, the height would still be 0.
        binding.root.post {
            // adjust bottom drawer start height
            val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // If the sheet container is not found, the peek height is left unchanged. Otherwise
            // the peek height is the content height plus the converted 2 dp padding, so a 600 px
            // content opens slightly taller than 600 px and shows in full without dragging.
            bottomSheet?.let {
                val epsilonPaddingInPixels = context.dpToPx(2F).toInt()
                BottomSheetBehavior.from(it).peekHeight = binding.root.height + epsilonPaddingInPixels
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * When a discount is present, displayType is ignored. A zero value whose originalValue differs
     * from it shows the free label, for example value 0 with original 10. Otherwise the discounted
     * value is shown, or zero if the value is null.
     */
    private fun formatTotalCost(costValue: CostValue, localizator: UiLocalizator, resourceManager: ResourceManager): String {
        return if (costValue.discount != null) {
            val value = costValue.value
            val discount = costValue.discount
            // A zero value whose original is also zero is not treated as free. It falls through
            // and shows a formatted zero price.
            if (discount != null && value != null && value.isZero() && discount.originalValue.isEqualValue(value).not()) {
                resourceManager.getString(R.string.orders_cost_free)
            } else {
                localizator.formatPrice(value ?: BigDecimal.ZERO)
            }
        } else {
            // This branch runs only without a discount. TBD shows the not-available text,
            // ESTIMATION prefixes "~ " to the formatted price, and every other type formats value,
            // or zero when it is null.
            when (costValue.displayType) {
                CostDisplayType.TBD -> resourceManager.getString(R.string.common_price_not_available)
                CostDisplayType.ESTIMATION -> "~ " + localizator.formatPrice(costValue.discount?.originalValue ?: costValue.value ?: BigDecimal.ZERO)
                else -> localizator.formatPrice(costValue.discount?.originalValue ?: costValue.value ?: BigDecimal.ZERO)
            }
        }
    }

    companion object {

        /**
         * Passes a CostValue, which selects the constructor that shows the total price.
         */
        fun createConfirmationDialog(
            context: Context,
            uiLocalizator: UiLocalizator,
            resourceManager: ResourceManager,
            eta: Eta?,
            deliveryEta: DeliveryEta?,
            zoneId: ZoneId,
            totalPrice: CostValue
        ): OrderConfirmationBottomSheetDialog {
            return OrderConfirmationBottomSheetDialog(context, uiLocalizator, resourceManager, eta, deliveryEta, zoneId, totalPrice)
        }

        /**
         * Passes a Float, which selects the high-demand constructor that shows the rate.
         */
        fun createHighDemandDialog(
            context: Context,
            uiLocalizator: UiLocalizator,
            resourceManager: ResourceManager,
            eta: Eta?,
            deliveryEta: DeliveryEta?,
            zoneId: ZoneId,
            rate: Float
        ): OrderConfirmationBottomSheetDialog {
            return OrderConfirmationBottomSheetDialog(context, uiLocalizator, resourceManager, eta, deliveryEta, zoneId, rate)
        }
    }
}
