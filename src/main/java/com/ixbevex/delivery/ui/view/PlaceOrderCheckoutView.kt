package com.ixbevex.delivery.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.card.dpToPx
import app.card.getColor
import app.card.getColorCompat
import app.card.dimensionPixelSize
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import app.card.setRoundedCorners
import app.card.setTextOrHide
import app.core.args.ReceiptRowBuilder
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import app.databinding.WarningPanelBinding
import app.resources.ColorIds
import app.resources.ResourceIds
import app.theme.BadgeStyle
import app.theme.SmallLoyaltyBadge
import app.theme.SmallLoyaltyBadgeViewState
import app.theme3.showWarning
import app.theme5.Content
import app.ui.DateFormatter
import availability.PosAvailabilityFormatter
import com.ixbevex.delivery.R
import compat.CompatResources
import java.math.BigDecimal
import shape.ShapeDrawable2
import app.theme5.AppTheme

class PlaceOrderCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set through setUiLocalizator before updateState or showMinBasketWarning, or the
     * lateinit access throws.
     */
    private lateinit var uiLocalizator: DateFormatter
    private val binding: WarningPanelBinding =
        WarningPanelBinding.inflate(LayoutInflater.from(context), this)

    data class ReferralBonusViewState(
        val icon: Int,
        val text: String,
        val textColor: Int,
        val backgroundColor: Int,
    )

    init {
        setPaddingRelative(
            dimensionPixelSize(R.dimen.dimenSmall),
            dimensionPixelSize(R.dimen.dimenMedium),
            dimensionPixelSize(R.dimen.dimenSmall),
            dimensionPixelSize(R.dimen.dimenMedium)
        )
        setElevation(dpToPx(16f))
        setBackground(ShapeDrawable2().apply {
            setFillColor(ColorStateList.valueOf(getColor(ColorIds.panelBackground)))
        })
        setRoundedCorners(binding.promoAppliedTextView, dpToPx(3f))
    }

    private fun updateItemCounts(orderItemsState: List<PosAvailabilityFormatter.Availability>) {
        var availableItemsCount = 0
        var unavailableItemsCount = 0
        // Each entry adds its total quantity to one bucket; AnotherPos goes to unavailable only
        // when useNearestPos is set.
        for (orderState in orderItemsState) {
            when (orderState) {
                is PosAvailabilityFormatter.Availability.Available -> {
                    availableItemsCount += orderState.items.totalQuantity
                }
                is PosAvailabilityFormatter.Availability.AnotherPos -> {
                    if (orderState.useNearestPos) {
                        unavailableItemsCount += orderState.items.totalQuantity
                    } else {
                        availableItemsCount += orderState.items.totalQuantity
                    }
                }
                is PosAvailabilityFormatter.Availability.Unavailable -> {
                    // Unavailable, schedule-unavailable and changed items all count as
                    // unavailable; for example 1 + 2 + 0 gives 3.
                    unavailableItemsCount += orderState.unavailableItems.totalQuantity +
                            orderState.scheduleUnavailableItems.totalQuantity +
                            orderState.changedItems.totalQuantity
                }
            }
        }
        // A zero count gives null, so setTextOrHide hides that line instead of showing zero items.
        val availableItemsText = if (availableItemsCount > 0) {
            getStringFormatted(ResourceIds.itemsAvailableFormat, uiLocalizator.formatInt(availableItemsCount))
        } else {
            null
        }
        binding.itemsAvailableTextView.setTextOrHide(availableItemsText)
        val notAvailableItemsText = if (unavailableItemsCount > 0) {
            getStringFormatted(ResourceIds.itemsUnavailableFormat, uiLocalizator.formatInt(unavailableItemsCount))
        } else {
            null
        }
        binding.itemsUnavailableTextView.setTextOrHide(notAvailableItemsText)
    }

    fun showMinBasketWarning(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal) {
        val formatString = getString(ResourceIds.minBasketWarningFormat)
        val minBasket = StringVariable(
            "{minBasketCost}",
            uiLocalizator.formatAmount(minBasketCost),
            textAppearance = AppTheme.warningTextAppearance
        )
        val toAdd =
            StringVariable(
                "{toAdd}",
                uiLocalizator.formatAmount(costToReachMinBasket),
                textAppearance = AppTheme.warningTextAppearance
            )
        // Replaces the {minBasketCost} and {toAdd} placeholders in the format string with the
        // formatted amounts, styled with the warning appearance.
        val linkText = formatString.createSpannableFromVariables(context, minBasket, toAdd)
        binding.warningView.apply {
            showWarning(linkText)
            setVisibility(VISIBLE)
        }
    }

    fun hideWarning() {
        binding.warningView.apply {
            visibility = GONE
        }
    }

    private fun showReceiptSummary(receiptInfo: List<ReceiptRowBuilder.ReceiptRow>) {
        // The first TotalRow wins; only when none exists is the last OrderTotalRow used instead.
        val totalPriceRow: ReceiptRowBuilder.ReceiptRow.TitledRow? =
            receiptInfo.firstNotNullOfOrNull { it as? ReceiptRowBuilder.ReceiptRow.TitledRow.TotalRow }
                ?: receiptInfo.lastOrNull { it is ReceiptRowBuilder.ReceiptRow.TitledRow.OrderTotalRow }
                    as? ReceiptRowBuilder.ReceiptRow.TitledRow.OrderTotalRow

        // With neither row the caption is set to an empty string instead of keeping the previous
        // total.
        binding.captionText.text = (totalPriceRow?.value ?: "").toString()
    }

    private fun showProjectedPoints(projectedPoints: SmallLoyaltyBadgeViewState?) {
        // A null value leaves the compose view with whatever content it had before; it is not
        // cleared.
        projectedPoints?.let { viewState ->
            binding.composeView.setContent {
                Content { SmallLoyaltyBadge(viewState, style = BadgeStyle.PLAIN) }
            }
        }
    }

    fun updateState(
        itemsState: List<PosAvailabilityFormatter.Availability>,
        receiptInfo: List<ReceiptRowBuilder.ReceiptRow>,
        promoApplied: Boolean,
        projectedPoints: SmallLoyaltyBadgeViewState?,
        referralBonus: ReferralBonusViewState?,
    ) {
        // Updates all sections together on every call, so a state without a bonus or promo hides
        // those views.
        showBonusInfo(referralBonus)
        updateItemCounts(itemsState)
        showReceiptSummary(receiptInfo)
        showProjectedPoints(projectedPoints)
        binding.promoAppliedTextView.visibility = if (promoApplied) VISIBLE else GONE
    }

    fun showBonusInfo(referralBonus: ReferralBonusViewState?) {
        if (referralBonus != null) {
            binding.bonusInfoLayout.visibility = VISIBLE
            val textView = binding.titleText

            textView.apply {
                // The tint list and the text colour both come from textColor, so the icon matches
                // the text.
                val drawable = CompatResources.getDrawable(context, referralBonus.icon)
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                TextViewCompat.setCompoundDrawableTintList(this, CompatResources.getColorStateList(context, referralBonus.textColor))
                text = referralBonus.text

                setTextColor(getColorCompat(context, referralBonus.textColor))
                setBackgroundColor(getColorCompat(context, referralBonus.backgroundColor))
            }
        } else {
            binding.bonusInfoLayout.visibility = GONE
        }
    }

    fun setUiLocalizator(uiLocalizator: DateFormatter) {
        this.uiLocalizator = uiLocalizator
    }

    fun setIsPlaceOrderButtonEnabled(isEnabled: Boolean) {
        binding.placeOrderButton.isEnabled = isEnabled
    }

    fun setPlaceOrderButtonClickListener(clickListener: () -> Unit) {
        // Debounced so rapid taps do not place the order more than once.
        binding.placeOrderButton.setDebouncedClickListener { clickListener() }
    }
}
