package com.ixbevex.delivery.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.card.setDebouncedClickListener
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.SectionType
import com.ixbevex.analytics.events.trackTapShowTheRestItemsEvent
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.delivery.entity.CheckoutCartItem

/**
 * The collapsible part of a checkout items card (view_checkout_*_items): the rows after the
 * always-visible first item stand in itemsConstraintLayout, ordered by its Flow, and the
 * "other items" text with its arrow shows or hides them. Expanding reports the section to
 * analytics.
 */
internal class PosItemsSection(
    private val itemsLayout: ConstraintLayout,
    private val itemsFlow: Flow,
    private val otherItemsTextView: TextView,
    private val arrowImageView: ImageView,
    private val sectionType: () -> SectionType,
) {

    /** Ids in the Flow, in the order the rows and section headers were added. */
    private val referencedIds = mutableListOf<Int>()

    var isExpanded: Boolean = false
        set(value) {
            field = value
            applyExpanded()
        }

    init {
        otherItemsTextView.setDebouncedClickListener { toggleExpanded() }
        arrowImageView.setDebouncedClickListener { toggleExpanded() }
        applyExpanded()
    }

    private fun toggleExpanded() {
        if (!isExpanded) {
            // Tracks only the expand direction, before toggling.
            Analytics.trackTapShowTheRestItemsEvent(sectionType())
        }
        isExpanded = !isExpanded
    }

    private fun applyExpanded() {
        itemsLayout.isVisible = isExpanded
        otherItemsTextView.setText(
            if (isExpanded) R.string.cart_checkout_items_collapse else R.string.cart_checkout_items_expand
        )
        arrowImageView.rotation = if (isExpanded) 180f else 0f
    }

    /** Removes the rows added before; the layout's own views (headers, the Flow) stay. */
    fun clear() {
        itemsLayout.children
            .toList()
            .filterIsInstance<PosItemCheckoutView>()
            .forEach { itemsLayout.removeView(it) }
        referencedIds.clear()
        itemsFlow.referencedIds = IntArray(0)
    }

    /** Places a view of the layout (a section header) after the rows added so far. */
    fun addHeader(header: View) {
        referencedIds.add(header.id)
        itemsFlow.referencedIds = referencedIds.toIntArray()
    }

    /** Adds one row per item after the rows added so far. */
    fun addItems(items: List<CheckoutCartItem>, isAvailable: Boolean, uiLocalizator: UiLocalizator) {
        items.forEach { item ->
            val itemView = PosItemCheckoutView(itemsLayout.context).apply {
                id = View.generateViewId()
                init(uiLocalizator)
                setData(item, isAvailable)
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            itemsLayout.addView(itemView)
            referencedIds.add(itemView.id)
        }
        itemsFlow.referencedIds = referencedIds.toIntArray()
    }
}
