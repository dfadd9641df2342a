package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.card.getColorCompat
import app.card.getStringFormatted
import com.ixbevex.analytics.events.SectionType
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.delivery.databinding.ViewCheckoutAvailableItemsBinding
import com.ixbevex.delivery.ui.utils.CheckoutItemsHelper

/**
 * Card of the checkout items that the merchant can deliver: the title with their total count, the
 * first item always shown, the others behind "show all items".
 */
class AvailableItemsCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCheckoutAvailableItemsBinding.inflate(LayoutInflater.from(context), this)
    private val section = PosItemsSection(
        binding.itemsConstraintLayout,
        binding.itemsFlow,
        binding.otherItemsTextView,
        binding.arrowImageView
    ) { SectionType.AVAILABLE_ITEMS }

    /**
     * Must be set through init before setState, or the lateinit access throws.
     */
    private lateinit var uiLocalizator: UiLocalizator

    @StringRes
    private var titleResId: Int = 0

    init {
        setRoundedCardViewParams()
    }

    /**
     * [titleResId] is a format taking the items' total quantity; the title is drawn in
     * [availableTitleColorResId].
     */
    fun init(@StringRes titleResId: Int, @ColorRes availableTitleColorResId: Int, localizator: UiLocalizator) {
        this.titleResId = titleResId
        this.uiLocalizator = localizator
        binding.titleTextView.setTextColor(context.getColorCompat(availableTitleColorResId))
    }

    fun setState(state: CheckoutItemsHelper.State.Available) {
        val items = state.items
        // The count is the sum of quantities, not the number of entries.
        binding.titleTextView.text =
            getStringFormatted(titleResId, uiLocalizator.formatNumber(items.sumOf { it.item.count }))

        section.clear()
        items.firstOrNull()?.let { first ->
            binding.alwaysVisiblePosItem.init(uiLocalizator)
            binding.alwaysVisiblePosItem.setData(first, true)
        }
        section.addItems(items.drop(1), true, uiLocalizator)

        // With one entry the always-visible item is the whole list, so there is nothing to expand.
        binding.otherItemsGroup.isVisible = items.size > 1
        if (!binding.otherItemsGroup.isVisible) {
            section.isExpanded = false
        }
    }
}
