/*
 * Renders a checkout card for cart items split into schedule-unavailable, changed and unavailable
 * groups. setState resets the section controller and the custom headers. It then picks a
 * single-section layout when exactly one group is non-empty, or a combined layout otherwise, and
 * records the analytics section type that the controller's callback reads. All quantity text is
 * formatted through the UiLocalizator supplied by init. The expanded flag is saved in a Bundle and
 * reapplied in the pre-draw pass after the next setState.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.doOnPreDraw
import com.ixbevex.analytics.events.SectionType
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import app.card.setTextOrHide
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.delivery.databinding.ViewCheckoutUnavailableItemsBinding
import com.ixbevex.delivery.entity.CheckoutCartItem
import com.ixbevex.delivery.ui.utils.CheckoutItemsHelper

/**
 * Collapsible section listing cart items that are unavailable at checkout.
 * The header shows the total count; expanding reveals the remaining items.
 */
class UnavailableItemsCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCheckoutUnavailableItemsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Expanding tracks the section; unavailableReason is set by setState, so tapping before
     * setState throws.
     */
    private val sectionController = PosItemsSection(
        binding.itemsConstraintLayout,
        binding.itemsFlow,
        binding.otherItemsTextView,
        binding.arrowImageView
    ) { unavailableReason!! }
    /**
     * Set by init. Every binding path formats numbers through it, so calling setState before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var uiLocalizator: UiLocalizator
    /**
     * Expanded flag read back by onRestoreInstanceState; null means nothing is pending. The
     * pre-draw block in setState applies it once.
     */
    private var expandedState: Boolean? = null
    private var unavailableReason: SectionType? = null

    init {
        setRoundedCardViewParams()
    }

    /**
     * Sums item counts rather than entries: entries with counts 2, 1 and 3 give 6.
     */
    private fun List<CheckoutCartItem>.totalQuantity(): Int = sumOf { it.item.count }

    /**
     * Binds a group's first item into the fixed row that stays visible while the section is
     * collapsed. A null title or subtitle resource hides that text view, which the single-section
     * layout relies on.
     */
    private fun bindAlwaysVisibleItem(
        v: ViewCheckoutUnavailableItemsBinding,
        titleRes: Int?,
        subtitleRes: Int?,
        count: Int,
        item: CheckoutCartItem
    ) {
        with(v) {
            alwaysVisibleItemTitleTextView.setTextOrHide(titleRes?.let { getStringFormatted(it, uiLocalizator.formatNumber(count)) })
            alwaysVisibleItemSubtitleTextView.setTextOrHide(subtitleRes?.let { getString(it) })

            alwaysVisiblePosItem.init(uiLocalizator)
            alwaysVisiblePosItem.setData(item, false)
        }
    }

    private companion object {
        /**
         * Visibility value used for the hidden parts of the section.
         */
        const val hiddenVisibility = View.GONE
    }

    /**
     * Binds one group inside the combined layout. With withAlwaysVisibleItem, the first entry
     * fills the fixed row and only the rest go to the controller. Otherwise a custom header is
     * shown and registered, and every entry goes to the controller.
     */
    private fun bindItemSection(
        v: ViewCheckoutUnavailableItemsBinding,
        titleRes: Int,
        subtitleRes: Int,
        list: List<CheckoutCartItem>,
        withAlwaysVisibleItem: Boolean
    ) {
        val quantity = list.totalQuantity()
        // A group whose counts sum to zero binds nothing at all, not even its header.
        if (quantity > 0) {
            val firstIndex: Int

            if (withAlwaysVisibleItem) {
                bindAlwaysVisibleItem(v, titleRes, subtitleRes, quantity, list.first())
                firstIndex = 1
            } else {
                with(v) {
                    customSection1ConstraintLayout.visibility = View.VISIBLE
                    customSection1TitleTextView.text = getStringFormatted(titleRes, uiLocalizator.formatNumber(quantity))
                    customSection1SubtitleTextViewTextView.text = getString(subtitleRes)
                    sectionController.addHeader(customSection1ConstraintLayout)
                }

                firstIndex = 0
            }

            sectionController.addItems(
                list.subList(firstIndex, list.size),
                false,
                uiLocalizator
            )
        }
    }

    /**
     * Combined layout. It is used when two or more groups are non-empty, or when all three are
     * empty; in that case the title shows zero and no group is bound.
     */
    private fun bindAllSections(
        v: ViewCheckoutUnavailableItemsBinding,
        unavailableItems: List<CheckoutCartItem>,
        scheduleItems: List<CheckoutCartItem>,
        changedItems: List<CheckoutCartItem>
    ) {
        val unavailableQuantity = unavailableItems.totalQuantity()
        val total = unavailableQuantity + scheduleItems.totalQuantity() + changedItems.totalQuantity()

        with(v) {
            titleTextView.text = getStringFormatted(
                R.string.cart_checkout_unavailable_items_title,
                uiLocalizator.formatNumber(total)
            )

            subtitleTextView.visibility = hiddenVisibility
            val empty = scheduleItems.isEmpty()
            var scheduleSectionBound = false
            if (!empty) {
                bindItemSection(
                    v,
                    R.string.cart_checkout_schedule_unavailable_title,
                    R.string.cart_checkout_schedule_unavailable_subtitle,
                    scheduleItems,
                    true
                )

                scheduleSectionBound = true
            }
            if (changedItems.isNotEmpty()) {
                // The changed group takes the fixed row only if the schedule group did not, so at
                // most one group fills it.
                bindItemSection(
                    v,
                    R.string.cart_checkout_changed_items_title,
                    R.string.cart_checkout_changed_items_subtitle,
                    changedItems,
                    !scheduleSectionBound
                )
            }
            // Unavailable items never use the fixed row. They get their own header, and all their
            // entries go to the controller.
            if (unavailableItems.isNotEmpty()) {
                customSection2TitleTextView.visibility = View.VISIBLE
                customSection2TitleTextView.text = customSection2TitleTextView.getStringFormatted(R.string.cart_checkout_unavailable_items_title, uiLocalizator.formatNumber(unavailableQuantity))
                sectionController.addHeader(customSection2TitleTextView)
                sectionController.addItems(unavailableItems, false, uiLocalizator)
            }

            // Counts entries, not quantities. Any two non-empty groups give at least 2, so the
            // expand control shows; it is hidden only when all groups are empty.
            otherItemsGroup.visibility =
                if ((scheduleItems.size + changedItems.size + unavailableItems.size) > 1) View.VISIBLE else hiddenVisibility
            if (otherItemsGroup.visibility != View.VISIBLE) {
                sectionController.isExpanded = false
            }
        }
    }

    /**
     * Layout for exactly one non-empty group. The header carries that group's quantity, the first
     * entry fills the fixed row without its own title, and the remaining entries go to the
     * controller. setState calls it only with a non-empty list, which list.first() needs.
     */
    private fun bindSingleSection(
        v: ViewCheckoutUnavailableItemsBinding,
        titleRes: Int,
        subtitleRes: Int?,
        list: List<CheckoutCartItem>
    ) {
        val quantity = list.totalQuantity()

        v.titleTextView.text = getStringFormatted(titleRes, uiLocalizator.formatNumber(quantity))
        v.subtitleTextView.setTextOrHide(subtitleRes?.let { getString(it) })

        bindAlwaysVisibleItem(
            v,
            null,
            null,
            list.totalQuantity(),
            list.first()
        )

        val subList = list.subList(1, list.size)
        sectionController.addItems(subList, false, uiLocalizator)

        // Here the expand control depends on the entry count: a single entry hides it even if its
        // count is 5.
        v.otherItemsGroup.visibility = if (list.size > 1) View.VISIBLE else hiddenVisibility
        if (v.otherItemsGroup.visibility != View.VISIBLE) {
            sectionController.isExpanded = false
        }
    }

    /**
     * Supplies the localizer used to format quantities.
     */
    fun init(uiLocalizator: UiLocalizator) {
        this.uiLocalizator = uiLocalizator
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Only a Bundle written by onSaveInstanceState is unpacked; any other parcelable passes
        // null up to the superclass.
        val superState: Parcelable? = if (parcelable is Bundle) {
            // Stored rather than applied, because the controller's rows are rebuilt by the next
            // setState, whose pre-draw block applies the flag.
            expandedState = parcelable.getBoolean("is_expanded_state")
            BundleCompat.getParcelable(parcelable, "super_state", Parcelable::class.java)
        } else {
            null
        }

        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("super_state", super.onSaveInstanceState())
            putBoolean("is_expanded_state", sectionController.isExpanded)
        }
    }

    /**
     * Renders the view for the unavailable items in [state].
     */
    fun setState(state: CheckoutItemsHelper.State.Unavailable) {
        val unavailableItems = state.unavailableItems
        val scheduleUnavailableItems = state.scheduleUnavailableItems
        val changedItems = state.changedItems

        val unavailableCount = unavailableItems.size
        val scheduleCount = scheduleUnavailableItems.size
        val changedCount = changedItems.size

        // Reset before any binding, since every branch below adds headers and items to the
        // controller.
        sectionController.clear()

        binding.customSection1ConstraintLayout.visibility = hiddenVisibility
        binding.customSection2TitleTextView.visibility = hiddenVisibility

        // Exactly one non-empty group selects a single-section layout. For example, changed 0,
        // schedule 3 and unavailable 0 make onlySchedule true.
        val onlyChanged = (changedCount > 0 && scheduleCount == 0 && unavailableCount == 0)
        val onlySchedule = (changedCount == 0 && scheduleCount > 0 && unavailableCount == 0)
        val onlyUnavailable = (changedCount == 0 && scheduleCount == 0 && unavailableCount > 0)

        when {
            onlySchedule -> {
                bindSingleSection(
                    binding,
                    R.string.cart_checkout_schedule_unavailable_title,
                    R.string.cart_checkout_schedule_unavailable_subtitle,
                    scheduleUnavailableItems,
                )

                unavailableReason = SectionType.UNAVAILABLE_BY_SCHEDULE_ITEMS
            }

            onlyChanged -> {
                bindSingleSection(binding, R.string.cart_checkout_changed_items_title, R.string.cart_checkout_changed_items_subtitle, changedItems)

                unavailableReason = SectionType.ITEMS_CHANGED_BY_THE_MERCHANT_SINCE_ADDED_TO_CART
            }

            onlyUnavailable -> {
                bindSingleSection(binding, R.string.cart_checkout_unavailable_items_title, null, unavailableItems)

                unavailableReason = SectionType.UNAVAILABLE_ITEMS
            }

            else -> {
                bindAllSections(
                    binding,
                    unavailableItems,
                    scheduleUnavailableItems,
                    changedItems
                )

                // The combined layout reports the general unavailable type even when it also lists
                // schedule or changed items.
                unavailableReason = SectionType.UNAVAILABLE_ITEMS
            }
        }

        // Restores the expanded state after layout.
        doOnPreDraw {
            with(sectionController) {
                // A restored flag wins. Without one, the controller's current flag is kept, so
                // ordinary updates leave the user's expansion alone.
                isExpanded = expandedState ?: isExpanded
            }
            expandedState = null
        }
    }
}
