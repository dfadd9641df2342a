package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixbevex.coreentity.entity.order.Order
import app.ui.binding7.LinearTextBinding
import com.ixbevex.coreui.utils.extensions.getQuantityString
import res.PluralIds
import com.ixbevex.coreui.ui.UiLocalizator

/**
 * Custom view that displays a group of catalog products in order items.
 *
 * This view displays up to 2 catalog products with a count of the
 * remaining items.
 */
class OrderProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LinearTextBinding =
        LinearTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    private companion object

    private fun updateMoreCount(
        binding: LinearTextBinding,
        order: Order
    ) {
        // Two items are shown inline, so the count is the rest: 5 items gives 3, while 2 or fewer
        // give zero or less.
        val moreCount = (order.catalogItems?.size ?: 0) - 2
        binding.valueText.apply {
            // The plural text is set even when the count is zero or negative; the visibility rule
            // below keeps it hidden then.
            text = getQuantityString(PluralIds.n_more_products_format, moreCount)
            visibility = if (moreCount > 0) VISIBLE else GONE
        }
    }

    private fun addProductViews(
        binding: LinearTextBinding,
        order: Order,
        uiLocalizator: UiLocalizator
    ) {
        // A null item list adds no views; at most the first two items are shown.
        order.catalogItems?.take(2)?.forEach { catalogItem ->
            val itemView = OrderProductView(context).bind(catalogItem, uiLocalizator)
            binding.contentLayout.addView(itemView)
        }
    }

    /**
     * Binds catalog products to the view.
     *
     * @param order The order
     * @param uiLocalizator Localizer used for formatting
     */
    fun bind(order: Order, uiLocalizator: UiLocalizator) {
        // Clears views from an earlier bind first, otherwise rebinding would keep adding product
        // rows.
        binding.contentLayout.removeAllViews()
        addProductViews(binding, order, uiLocalizator)
        // The count is derived from the same list as the shown items, so the two always match.
        updateMoreCount(binding, order)
    }
}
