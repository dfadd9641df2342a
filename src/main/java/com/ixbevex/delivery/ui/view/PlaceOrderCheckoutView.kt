/*
 * A bottom checkout bar that shows item counts, the order total, a promo label, an optional
 * minimum-basket warning and the place-order button. The caller must call init with a
 * UiLocalizator before setData or showMinBasketCost, because both format numbers through it.
 * setData refreshes counts, total and promo together. The warning is shown and hidden on its own
 * through showMinBasketCost and hideMinBasketCost. The button's enabled state and click handler
 * are set separately.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.dpToPx
import app.card.getColorCompat
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import app.card.setRoundedCorners
import app.card.setTextOrHide
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ReceiptHelper.ReceiptRow
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.delivery.databinding.ViewCheckoutPlaceOrderViewBinding
import com.ixbevex.delivery.ui.utils.CheckoutItemsHelper
import java.math.BigDecimal

class PlaceOrderCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set through init before setData or showMinBasketCost, or the
     * lateinit access throws.
     */
    private lateinit var uiLocalizator: UiLocalizator
    private val binding: ViewCheckoutPlaceOrderViewBinding =
        ViewCheckoutPlaceOrderViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Padding, elevation and background are set in code after the super constructor, so
        // matching values given in XML are overwritten.
        setPaddingRelative(
            dpToPx(12f).toInt(),
            dpToPx(16f).toInt(),
            dpToPx(12f).toInt(),
            dpToPx(16f).toInt()
        )
        setElevation(dpToPx(16f))
        setBackgroundColor(context.getColorCompat(R.color.yang))
        binding.promoAppliedTextView.setRoundedCorners(dpToPx(3f))
        binding.itemsTextView.setText(R.string.cart_checkout_items_title)
        binding.totalTextView.setText(R.string.cart_checkout_total)
        binding.promoAppliedTextView.setText(R.string.cart_checkout_promo_applied)
        binding.placeOrderButton.setText(R.string.cart_checkout_place_order_button)
        // Hidden until the presenter reports a minimum basket to reach.
        binding.warningView.visibility = GONE
    }

    /**
     * Sums item.count, which is a quantity rather than a list entry, into two totals. Example:
     * Available with counts 2 and 1, plus AnotherPos with isUseNearestPos true and a count of 3,
     * gives 3 available and 3 unavailable.
     */
    private fun updateItemCounts(orderItemsState: List<CheckoutItemsHelper.State>) {
        var availableItemsCount = 0
        var unavailableItemsCount = 0
        for (orderState in orderItemsState) {
            when (orderState) {
                is CheckoutItemsHelper.State.Available -> {
                    availableItemsCount += orderState.items.sumOf { it.item.count }
                }
                is CheckoutItemsHelper.State.AnotherPos -> {
                    // AnotherPos items count as unavailable when isUseNearestPos is true and as
                    // available otherwise.
                    if (orderState.isUseNearestPos) {
                        unavailableItemsCount += orderState.items.sumOf { it.item.count }
                    } else {
                        availableItemsCount += orderState.items.sumOf { it.item.count }
                    }
                }
                is CheckoutItemsHelper.State.Unavailable -> {
                    // For Unavailable, all three lists are counted as unavailable, including
                    // changedItems.
                    unavailableItemsCount += orderState.unavailableItems.sumOf { it.item.count } +
                            orderState.scheduleUnavailableItems.sumOf { it.item.count } +
                            orderState.changedItems.sumOf { it.item.count }
                }
            }
        }
        // A zero count gives null instead of formatted text.
        val availableItemsText = if (availableItemsCount > 0) {
            getStringFormatted(R.string.cart_checkout_items_available, uiLocalizator.formatNumber(availableItemsCount))
        } else {
            null
        }
        binding.itemsAvailableTextView.setTextOrHide(availableItemsText)
        val notAvailableItemsText = if (unavailableItemsCount > 0) {
            getStringFormatted(R.string.cart_checkout_items_unavailable, uiLocalizator.formatNumber(unavailableItemsCount))
        } else {
            null
        }
        binding.itemsUnavailableTextView.setTextOrHide(notAvailableItemsText)
    }

    fun showMinBasketCost(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal?) {
        // Without the amount still to add, only the minimum is named.
        val formatString = getString(
            if (costToReachMinBasket != null) R.string.cart_checkout_min_basket_cost_warning
            else R.string.cart_checkout_min_basket_cost
        )
        // getSpannableString replaces the {minBasketCost} and {toAdd} placeholders with formatted
        // prices in the Subtitle2 style.
        val minBasket = StringVariable(
            "{minBasketCost}",
            uiLocalizator.formatPrice(minBasketCost),
            textAppearance = R.style.TextAppearance_ToYou_Subtitle2
        )
        // When costToReachMinBasket is null, zero is formatted so formatPrice never gets null, and
        // the format string chosen in that case is the one without the amount to add.
        val toAdd =
            StringVariable(
                "{toAdd}",
                uiLocalizator.formatPrice(costToReachMinBasket ?: BigDecimal.ZERO),
                textAppearance = R.style.TextAppearance_ToYou_Subtitle2
            )
        val linkText = formatString.getSpannableString(context, minBasket, toAdd)
        binding.warningView.apply {
            showAttention(linkText)
            // The warning stays visible after later setData calls until hideMinBasketCost runs.
            setVisibility(VISIBLE)
        }
    }

    fun hideMinBasketCost() {
        binding.warningView.apply {
            visibility = GONE
        }
    }

    /**
     * Example: rows [OrderTotal A, Total B, OrderTotal C] give B, while [OrderTotal A, OrderTotal
     * C] give C.
     */
    private fun showReceiptSummary(receiptInfo: List<ReceiptRow>) {
        // The first Total row wins; only when none exists is the last OrderTotal row used instead.
        val totalPriceRow: ReceiptRow.TitledRow? =
            receiptInfo.firstNotNullOfOrNull { it as? ReceiptRow.TitledRow.Total }
                ?: receiptInfo.lastOrNull { it is ReceiptRow.TitledRow.OrderTotal }
                    as? ReceiptRow.TitledRow.OrderTotal

        // With neither row the total is set to an empty string instead of keeping the previous
        // total.
        binding.orderTotalTextView.text = (totalPriceRow?.value ?: "").toString()
    }

    fun setData(
        itemsState: List<CheckoutItemsHelper.State>,
        receiptInfo: List<ReceiptRow>,
        isPromoCodeApplied: Boolean,
    ) {
        // Updates all sections together on every call, so a state without a promo hides
        // that view.
        updateItemCounts(itemsState)
        showReceiptSummary(receiptInfo)
        binding.promoAppliedTextView.visibility = if (isPromoCodeApplied) VISIBLE else GONE
    }

    /**
     * Calling it again replaces the localizator, and later formatting uses the newest one.
     */
    fun init(uiLocalizator: UiLocalizator) {
        this.uiLocalizator = uiLocalizator
    }

    /**
     * setData never changes the enabled state, so the caller must keep it in step with the shown
     * data.
     */
    fun setIsPlaceOrderButtonEnabled(isEnabled: Boolean) {
        binding.placeOrderButton.isEnabled = isEnabled
    }

    fun setPlaceOrderButtonClickListener(clickListener: () -> Unit) {
        // The given lambda is run from inside the debounced listener rather than being registered
        // on the button directly.
        binding.placeOrderButton.setDebouncedClickListener { clickListener() }
    }
}
