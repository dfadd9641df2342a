/*
 * Stacks one OrderHistoryStatusView vertically for each history entry of an order, rebuilding all
 * children on every bind.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.orders.presentation.OrderAdapterItem

class OrderHistoryStatusesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun bind(
        orderAdapterItem: OrderAdapterItem,
        uiLocalizator: UiLocalizator,
        onReceiptClickListener: (String) -> Unit,
        timeMillis: Long
    ) {
        val historyItems = orderAdapterItem.order.history
        // Clearing first keeps repeated binds from stacking old rows under new ones; a null
        // history leaves the view empty.
        removeAllViews()
        historyItems?.forEach { item ->
            val historyItemView = OrderHistoryStatusView(context)
            // Each row gets its own entry plus the full history list and the same timeMillis, so
            // rows can be rendered relative to one another and to one shared time.
            historyItemView.bind(item, historyItems, orderAdapterItem, uiLocalizator, onReceiptClickListener, timeMillis)
            addView(historyItemView)
        }
    }
}
