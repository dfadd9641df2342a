/*
 * Maps a TeldaNor order to the order list item, taking store fields from the merchant, product
 * fields from the product, and price and payment method from the receipt.
 */
package app.teldanor.mapping

import com.ixbevex.core.utils.extensions.toPaymentMethod
import app.order.item.DiffableItem
import app.order5.TeldaNorStatus
import com.ixbevex.coreentity.entity.digitalproducts.DigitalProduct
import com.ixbevex.coreentity.entity.order.TeldaNor
import com.ixbevex.dporders.ui.views.DpOrderStatusView.OrderStatus

/**
 * finished is true for COMPLETED and CANCELLED and false only for PROCESSING. paymentMethod is
 * null when receipt.paymentPart is null.
 */
internal fun TeldaNor.toOrderViewState(): DiffableItem.TeldaNorListItem {
    return DiffableItem.TeldaNorListItem(
        id = id,
        storeId = merchant.id,
        storeName = merchant.name,
        storeLogo = merchant.logo,
        productId = product.id,
        productName = product.name,
        productImageUrl = product.firstImageUrl,
        status = status.toOrderStatusView(),
        price = receipt.price,
        paymentMethod = receipt.paymentPart?.toPaymentMethod(),
        finished = status != TeldaNorStatus.PROCESSING,
    )
}

/**
 * Exhaustive over TeldaNorStatus, so a new status fails compilation here.
 */
private fun TeldaNorStatus.toOrderStatusView() = when (this) {
    TeldaNorStatus.PROCESSING -> OrderStatus.PROCESSING
    TeldaNorStatus.COMPLETED -> OrderStatus.COMPLETED
    TeldaNorStatus.CANCELLED -> OrderStatus.CANCELLED
}

/**
 * Null when mediaItems is null or empty, otherwise the first item's displayUrl.
 */
private val DigitalProduct.firstImageUrl: String?
    get() = mediaItems?.firstOrNull()?.displayUrl
