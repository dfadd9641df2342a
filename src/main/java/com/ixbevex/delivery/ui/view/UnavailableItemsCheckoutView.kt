package com.ixbevex.delivery.ui.view

import app.analytics.events.CheckoutAnalytics
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import availability.PosAvailabilityFormatter
import app.base2.CheckoutCartItem
import com.ixbevex.analytics.events.SectionType
import checkoutanalytics.trackShowRestItemsTapped
import app.databinding.PosItemCheckoutBinding2
import app.card.applyCardStyle
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import app.card.setTextOrHide
import com.ixbevex.coreui.ui.UiLocalizator
import app.checkout4.PosItemListViews
import positems.totalQuantity
import resources.R
import flow.CaptureOwner

/**
 * Collapsible section listing cart items that are unavailable at checkout.
 * The header shows the total count; expanding reveals the remaining items.
 */
class UnavailableItemsCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PosItemCheckoutBinding2.inflate(LayoutInflater.from(context), this)
    private val sectionController = CaptureOwner(
        binding.itemsLinearLayout,
        binding.otherItemsTextView,
        binding.arrowImageView
    )
    private lateinit var uiLocalizator: UiLocalizator
    /**
     * Holds the expanded flag restored from saved state until the next pre-draw pass applies it;
     * null means keep the controller's current state.
     */
    private var expandedState: Boolean? = null
    private var unavailableReason: SectionType? = null

    init {
        applyCardStyle()
        binding.otherItemsTextView.setDebouncedClickListener { toggleExpanded() }
        binding.arrowImageView.setDebouncedClickListener { toggleExpanded() }
    }

    private fun toggleExpanded() {
        if (!sectionController.isExpanded) {
            // Tracks only the expand direction, before toggling; unavailableReason is set by
            // setState, so tapping before setState throws.
            CheckoutAnalytics.trackShowRestItemsTapped(unavailableReason!!)
        }
        sectionController.toggle()
    }

    private fun bindAlwaysVisibleItem(
        v: PosItemCheckoutBinding2,
        titleRes: Int?,
        subtitleRes: Int?,
        count: Int,
        item: CheckoutCartItem
    ) {
        with(v) {
            // The count is formatted into the title string; a null titleRes hides the title view
            // instead of showing an empty one.
            alwaysVisibleItemTitleTextView.setTextOrHide(titleRes?.let { getStringFormatted(it, uiLocalizator.formatInt(count)) })
            alwaysVisibleItemSubtitleTextView.setTextOrHide(subtitleRes?.let { getString(it) })

            binding.posItemView.setUiLocalizator(uiLocalizator)
            binding.posItemView.bindItem(item, false)
        }
    }

    private companion object {
        /**
         * Visibility value used for the hidden parts of the section.
         */
        const val hiddenVisibility = View.GONE
    }

    private fun bindItemSection(
        v: PosItemCheckoutBinding2,
        titleRes: Int,
        subtitleRes: Int,
        list: List<CheckoutCartItem>,
        withAlwaysVisibleItem: Boolean
    ) {
        val quantity = list.totalQuantity()
        if (quantity > 0) {
            val firstIndex: Int

            if (withAlwaysVisibleItem) {
                bindAlwaysVisibleItem(v, titleRes, subtitleRes, quantity, list.first())
                // The first item is already shown above the list, so the expandable list starts at
                // index 1 to avoid showing it twice.
                firstIndex = 1
            } else {
                with(v) {
                    customSection1ConstraintLayout.visibility = View.VISIBLE
                    discountView.text = getStringFormatted(titleRes, uiLocalizator.formatInt(quantity))
                    quantityView.text = getString(subtitleRes)
                }

                firstIndex = 0
            }

            // Items are appended into the shared list, so each section's rows follow those of
            // earlier sections.
            PosItemListViews.populateItems(
                v.itemsLinearLayout,
                list.subList(firstIndex, list.size),
                false,
                uiLocalizator
            )
        }
    }

    private fun bindAllSections(
        v: PosItemCheckoutBinding2,
        unavailableItems: List<CheckoutCartItem>,
        scheduleItems: List<CheckoutCartItem>,
        changedItems: List<CheckoutCartItem>
    ) {
        val unavailableQuantity = unavailableItems.totalQuantity()
        // Header total sums quantities across all three groups, e.g. 2 + 1 + 3 = 6, not the number
        // of entries.
        val total = unavailableQuantity + scheduleItems.totalQuantity() + changedItems.totalQuantity()

        with(v) {
            footerView.text = getStringFormatted(
                R.string.unavailable_items_title,
                uiLocalizator.formatInt(total)
            )

            subtitleTextView.visibility = hiddenVisibility
            val empty = scheduleItems.isEmpty()
            // Only the first bound section gets the always-visible item; a later changed-items
            // section uses the custom header instead.
            var scheduleSectionBound = false
            if (!empty) {
                bindItemSection(
                    v,
                    R.string.schedule_unavailable_title,
                    R.string.schedule_unavailable_subtitle,
                    scheduleItems,
                    true
                )

                scheduleSectionBound = true
            }
            if (changedItems.isNotEmpty()) {
                bindItemSection(
                    v,
                    R.string.changed_items_title,
                    R.string.changed_items_subtitle,
                    changedItems,
                    !scheduleSectionBound
                )
            }
            if (unavailableItems.isNotEmpty()) {
                customSection2TitleTextView.visibility = View.VISIBLE
                customSection2TitleTextView.text = customSection2TitleTextView.getStringFormatted(R.string.unavailable_items_title, uiLocalizator.formatInt(unavailableQuantity))
                PosItemListViews.populateItems(itemsLinearLayout, unavailableItems, false, uiLocalizator)
            }

            // Compares entry counts, not quantities: a single entry with quantity 5 still hides
            // the expand controls.
            otherItemsGroup.visibility =
                if ((scheduleItems.size + changedItems.size + unavailableItems.size) > 1) View.VISIBLE else hiddenVisibility
            if (otherItemsGroup.visibility != View.VISIBLE) {
                // With no expand controls the section could never be collapsed by the user, so it
                // is forced collapsed.
                sectionController.isExpanded = false
            }
        }
    }

    private fun bindSingleSection(
        v: PosItemCheckoutBinding2,
        titleRes: Int,
        subtitleRes: Int?,
        list: List<CheckoutCartItem>
    ) {
        val quantity = list.totalQuantity()

        v.footerView.text = getStringFormatted(titleRes, uiLocalizator.formatInt(quantity))
        v.subtitleTextView.setTextOrHide(subtitleRes?.let { getString(it) })

        // Calls list.first(), so the list must be non-empty; setState only picks this path when
        // the matching count is above zero.
        bindAlwaysVisibleItem(
            v,
            null,
            null,
            list.totalQuantity(),
            list.first()
        )

        val subList = list.subList(1, list.size)
        PosItemListViews.populateItems(v.itemsLinearLayout, subList, false, uiLocalizator)

        // With one entry the always-visible item is the whole list, so there is nothing to expand.
        v.otherItemsGroup.visibility = if (list.size > 1) View.VISIBLE else hiddenVisibility
        if (v.otherItemsGroup.visibility != View.VISIBLE) {
            sectionController.isExpanded = false
        }
    }

    /**
     * Supplies the localizer used to format quantities.
     */
    fun setUiLocalizator(uiLocalizator: UiLocalizator) {
        this.uiLocalizator = uiLocalizator
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Only a Bundle written by onSaveInstanceState carries the flag; any other state passes
        // null to the superclass.
        val superState: Parcelable? = if (parcelable is Bundle) {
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
            // Saved alongside the superclass state under separate keys so onRestoreInstanceState
            // can split them.
            putBoolean("is_expanded_state", sectionController.isExpanded)
        }
    }

    /**
     * Renders the view for the unavailable items in [state].
     */
    fun setState(state: PosAvailabilityFormatter.Availability.Unavailable) {
        val unavailableItems = state.unavailableItems
        val scheduleUnavailableItems = state.scheduleUnavailableItems
        val changedItems = state.changedItems

        val unavailableCount = unavailableItems.size
        val scheduleCount = scheduleUnavailableItems.size
        val changedCount = changedItems.size

        val itemsLinearLayout = binding.itemsLinearLayout

        // Clears rows from a previous setState so repeated calls do not accumulate items.
        PosItemListViews.clearItems(itemsLinearLayout)

        // Resets the height to wrap content so the measured height used as the collapsed height
        // reflects the new items.
        itemsLinearLayout.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.customSection1ConstraintLayout.visibility = hiddenVisibility
        binding.customSection2TitleTextView.visibility = hiddenVisibility

        // Exactly one non-empty group takes the single-section layout; any mix, or all empty,
        // falls to bindAllSections.
        val onlyChanged = (changedCount > 0 && scheduleCount == 0 && unavailableCount == 0)
        val onlySchedule = (changedCount == 0 && scheduleCount > 0 && unavailableCount == 0)
        val onlyUnavailable = (changedCount == 0 && scheduleCount == 0 && unavailableCount > 0)

        when {
            onlySchedule -> {
                bindSingleSection(
                    binding,
                    R.string.schedule_unavailable_title,
                    R.string.schedule_unavailable_subtitle,
                    scheduleUnavailableItems,
                )

                unavailableReason = SectionType.UNAVAILABLE_BY_SCHEDULE_ITEMS
            }

            onlyChanged -> {
                bindSingleSection(binding, R.string.changed_items_title, R.string.changed_items_subtitle, changedItems)

                unavailableReason = SectionType.ITEMS_CHANGED_BY_THE_MERCHANT_SINCE_ADDED_TO_CART
            }

            onlyUnavailable -> {
                bindSingleSection(binding, R.string.unavailable_items_title, null, unavailableItems)

                unavailableReason = SectionType.UNAVAILABLE_ITEMS
            }

            else -> {
                bindAllSections(
                    binding,
                    unavailableItems,
                    scheduleUnavailableItems,
                    changedItems
                )

                // Mixed groups report the generic reason to analytics.
                unavailableReason = SectionType.UNAVAILABLE_ITEMS
            }
        }

        // Recomputes the collapsed height and restores the expanded state after layout.
        doOnPreDraw {
            with(sectionController) {
                // Measured height is only valid after layout, hence the pre-draw callback.
                setCollapsedHeight(binding.itemsLinearLayout.measuredHeight)
                isExpanded = expandedState ?: isExpanded
            }
        }
    }
}
