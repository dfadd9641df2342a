package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.card.getStringFormatted
import app.card.setTextOrHide
import com.ixbevex.analytics.events.SectionType
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setCheckedSilent
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.delivery.databinding.ViewCheckoutAnotherPosItemsBinding
import com.ixbevex.delivery.ui.utils.CheckoutItemsHelper

/**
 * Card of the items that only another point of sale of the merchant has. Its switch adds them to
 * the order (the order then comes from that point of sale) or leaves them out (the nearest point
 * of sale delivers the rest); the note tells how time and price differ.
 */
class AnotherPosItemsCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCheckoutAnotherPosItemsBinding.inflate(LayoutInflater.from(context), this)
    private val section = PosItemsSection(
        binding.itemsConstraintLayout,
        binding.itemsFlow,
        binding.otherItemsTextView,
        binding.arrowImageView
    ) { SectionType.UNAVAILABLE_IN_NEAREST_POS }

    /**
     * Both must be set through init before setState or a user toggle, or the lateinit access
     * throws.
     */
    private lateinit var uiLocalizator: UiLocalizator
    private lateinit var anotherPosViewListener: (Boolean) -> Unit

    /**
     * A user toggle reports the new isUseNearestPos: a checked switch adds the items from the
     * other point of sale, so the nearest one is not used.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        anotherPosViewListener(!isChecked)
    }

    init {
        setRoundedCardViewParams()
        binding.block1AddFromAnotherPlaceSwitch.setOnCheckedChangeListener(checkedListener)
    }

    fun init(uiLocalizator: UiLocalizator, anotherPosViewListener: (Boolean) -> Unit) {
        this.uiLocalizator = uiLocalizator
        this.anotherPosViewListener = anotherPosViewListener
    }

    fun setState(state: CheckoutItemsHelper.State.AnotherPos) {
        val items = state.items
        // Items left out of the order are drawn dimmed.
        val isAvailable = !state.isUseNearestPos

        binding.titleTextView.text = getStringFormatted(
            R.string.cart_checkout_another_pos_items_title,
            uiLocalizator.formatNumber(items.sumOf { it.item.count })
        )
        binding.subtitleTextView.setTextOrHide(state.note)
        // Set without the listener, so showing the presenter's state is not taken for a toggle.
        binding.block1AddFromAnotherPlaceSwitch.setCheckedSilent(isAvailable, checkedListener)

        section.clear()
        items.firstOrNull()?.let { first ->
            binding.alwaysVisiblePosItem.init(uiLocalizator)
            binding.alwaysVisiblePosItem.setData(first, isAvailable)
        }
        section.addItems(items.drop(1), isAvailable, uiLocalizator)

        binding.otherItemsGroup.isVisible = items.size > 1
        if (!binding.otherItemsGroup.isVisible) {
            section.isExpanded = false
        }
    }
}
