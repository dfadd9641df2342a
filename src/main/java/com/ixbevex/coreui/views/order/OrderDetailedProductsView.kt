/*
 * Builds a vertical list of an order's items: catalog product rows separated by dividers, then a
 * section title, then custom item rows. bindOrder clears the view and rebuilds it on every call.
 * Prices appear only when the current user owns the order, and that flag combined with the chosen
 * DisplayMode picks one of four row modes for OrderDetailedProductView. The click callbacks are
 * handed straight to each row view.
 */
package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.isOwner
import app.card.dpToPxInt
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.ui.UiLocalizator

class OrderDetailedProductsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Chooses between the DETAILS_* and PROGRESS_* row modes in addProductViews.
     */
    enum class DisplayMode { DETAILED, OVERVIEW }

    init {
        orientation = VERTICAL
    }

    fun bindOrder(
        order: Order,
        currentUserId: String,
        displayMode: DisplayMode,
        uiLocalizator: UiLocalizator,
        onProductImageClicked: (CatalogProductItem) -> Unit,
        onCustomItemImageClicked: (CustomItem) -> Unit,
        onProductClicked: ((CatalogProductItem) -> Unit)? = null,
    ) {
        val catalogItems = order.catalogItems
        val customItems = order.customItems

        // Clearing first means a second bindOrder call replaces the rows instead of appending a
        // second copy of every row and divider.
        removeAllViews()

        // A null list skips its section, and an empty list adds nothing because its loop has no
        // elements.
        if (catalogItems != null) {
            addProductViews(
                products = catalogItems,
                hasPrice = order.isOwner(currentUserId),
                uiLocalizator = uiLocalizator,
                displayMode = displayMode,
                onImageClicked = onProductImageClicked,
                onItemClicked = onProductClicked,
            )
        }

        // The title lands between the two groups only because it is added after the product rows
        // and before the custom rows.
        addSectionTitle(catalogItems, customItems)

        if (customItems != null) {
            addCustomItems(customItems, uiLocalizator, onCustomItemImageClicked)
        }
    }

    // The title separates catalog items from custom items, so it is only shown when both exist.
    private fun addSectionTitle(catalogItems: List<CatalogProductItem>?, customItems: List<CustomItem>?) {
        if (!catalogItems.isNullOrEmpty() && !customItems.isNullOrEmpty()) {
            val titleView = TextView(context).apply {
                text = getString(R.string.custom_items_title)
                layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = dpToPxInt(16)
                    topMargin = dpToPxInt(8)
                }
            }
            addView(titleView)
        }
    }

    private fun addCustomItems(
        customItems: List<CustomItem>,
        uiLocalizator: UiLocalizator,
        onCustomItemImageClicked: (CustomItem) -> Unit
    ) {
        customItems.forEach {
            // The row's own click argument is ignored, and the captured item is passed to the
            // callback instead.
            val itemView = OrderCustomItemView(context).bind(it, uiLocalizator) { _ -> onCustomItemImageClicked(it) }
            addView(itemView)
        }
    }

    private fun addProductViews(
        products: List<CatalogProductItem>,
        hasPrice: Boolean,
        uiLocalizator: UiLocalizator,
        displayMode: DisplayMode,
        onImageClicked: (CatalogProductItem) -> Unit,
        onItemClicked: ((CatalogProductItem) -> Unit)?,
    ) {
        // For example, OVERVIEW for a user who does not own the order gives PROGRESS_NO_PRICE.
        val orderedProductViewDisplayMode = when (displayMode) {
            DisplayMode.DETAILED -> if (hasPrice) OrderDetailedProductView.DetailedProductDisplayMode.DETAILS_WITH_PRICE else OrderDetailedProductView.DetailedProductDisplayMode.DETAILS_NO_PRICE
            DisplayMode.OVERVIEW -> if (hasPrice) OrderDetailedProductView.DetailedProductDisplayMode.PROGRESS_WITH_PRICE else OrderDetailedProductView.DetailedProductDisplayMode.PROGRESS_NO_PRICE
        }

        products.forEachIndexed { index, product ->
            val productView = OrderDetailedProductView(context).bind(
                product = product,
                uiLocalizator = uiLocalizator,
                displayMode = orderedProductViewDisplayMode,
                onImageClicked = onImageClicked,
                onItemClicked = onItemClicked,
            )
            addView(productView)

            // Dividers go only between rows. For 3 products, indices 0 and 1 get one and index 2,
            // the lastIndex, does not, so there are 2 dividers.
            if (index < products.lastIndex) {
                addDivider()
            }
        }
    }

    private fun addDivider() {
        // The divider is a plain View whose appearance comes entirely from its drawable
        // background.
        val progressBarView = View(context).apply {
            setBackgroundResource(R.drawable.order_item_divider)
        }
        addView(progressBarView)
    }
}
