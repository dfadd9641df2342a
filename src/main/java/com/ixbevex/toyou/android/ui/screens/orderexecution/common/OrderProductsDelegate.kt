/*
 * Builds a vertical list of an order's items inside a given container: catalog items first with a
 * divider between each pair, then custom items, then service items. Views are appended to whatever
 * the container already holds, because nothing here clears it. Most listener fields are copied
 * into each view when it is built, so they must be set before fillOrderProgressProducts runs. The
 * service item click is the exception: its lambda reads serviceItemListener at click time.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.orderitems.CustomItem
import com.ixbevex.toyou.android.model.client.order.orderitems.ServiceItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Product
import com.ixbevex.toyou.android.ui.common.view.OrderCatalogItemView
import com.ixbevex.toyou.android.ui.common.view.OrderCustomItemView
import com.ixbevex.toyou.android.utils.AndroidUtils

class OrderProductsDelegate(
    private val uiLocalizator: UiLocalizator,
    private val localeManager: LocaleManager
) {
    var catalogItemListener: ((Product) -> Unit)? = null
    var catalogItemImagesListener: ((Product) -> Unit)? = null
    var serviceItemListener: ((Product) -> Unit)? = null
    var serviceItemImageListener: ((ServiceItem) -> Unit)? = null
    var customItemListener: ((CustomItem) -> Unit)? = null

    fun fillOrderProgressProducts(
        order: Order,
        container: ViewGroup,
        context: Context,
        isPriceVisible: Boolean,
        enableMode: Boolean = true,
        addHorizontalExtraPadding: Boolean = true,
    ) {
        order.items.let { orderItems ->
            val customItems = orderItems.customItems
            val pickupItems = orderItems.catalogItems
            val serviceItems = orderItems.serviceItems
            if (pickupItems.isNotEmpty()) {
                pickupItems.forEachIndexed { index, orderItem ->
                    val productView = OrderCatalogItemView(context)
                    if (enableMode) {
                        // Item clicks are wired only in enable mode, but the image listener below
                        // is attached either way.
                        productView.setOnItemClickListener(catalogItemListener)
                    }
                    productView.setOnImagesClickListener(catalogItemImagesListener)
                    productView.setEnabledMode(enableMode)
                    container.addView(productView)
                    // The view takes a hide-price flag, so the visibility flag is inverted here.
                    productView.inflateCatalogItem(orderItem, uiLocalizator, localeManager, !isPriceVisible)
                    // Sets 16 dp of start and end padding and keeps the view's own top and bottom
                    // padding.
                    if(addHorizontalExtraPadding) productView.setPaddingRelative(context.dpToPx(16f).toInt(), productView.paddingTop, context.dpToPx(16f).toInt(), productView.paddingBottom)
                    // A divider follows every catalog item except the last, so three items get two
                    // dividers.
                    if (index != pickupItems.size - 1) {
                        val divider = View(context)
                        divider.setBackgroundResource(R.drawable.divider_full)
                        container.addView(divider)
                    }
                }
            }

            if (customItems.isNotEmpty()) {
                // The custom-items heading appears only when catalog items come before it; a
                // custom-only order shows no heading.
                if (pickupItems.isNotEmpty()) {
                    // This passes a color from the chat module's resources instead of the default
                    // title color.
                    addTitleDelimeter(context.getString(R.string.cart_checkout_custom_items), container, com.ixbevex.chat.ui.R.color.shuttle)
                }
                customItems.forEach {
                    constructCustomItem(it, container, context)
                }
            }

            if (serviceItems.isNotEmpty()) {
                serviceItems.forEach { item ->
                    val productView = OrderCustomItemView(context)
                    container.addView(productView)
                    productView.imageServiceClickListener = serviceItemImageListener
                    // This wraps the listener in a lambda, so a listener assigned after building
                    // still receives the item's product.
                    productView.setOnItemClickListener { serviceItemListener?.invoke(item.product) }
                    productView.inflateServiceItem(item, localeManager)
                }
            }
        }
    }

    /**
     * The only shown caller uses the default, so clicks are always enabled here.
     */
    private fun constructCustomItem(
        item: CustomItem,
        productsContainer: ViewGroup,
        context: Context,
        isItemClickEnabled: Boolean = true
    ) {
        val productView = OrderCustomItemView(context)
        productsContainer.addView(productView)
        productView.inflateCustomItem(item, localeManager)
        // The custom listener is attached to the image click, not to the whole item.
        if(isItemClickEnabled) productView.imageClickListener = customItemListener
    }

    private fun addTitleDelimeter(title: String, productsContainer: ViewGroup, titleColor: Int = R.color.mine_shaft) {
        TextView(productsContainer.context).apply {
            text = title
            setTextColor(AndroidUtils.getCompatColor(context, titleColor))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The top margin is set through LinearLayout params, and it gaps the heading from
                // the views above.
                topMargin = context.resources.getDimensionPixelSize(com.ixbevex.toyou.android.R.dimen.order_custom_title_margin_top)
            }
        }.also {
            productsContainer.addView(it)
        }
    }
}
