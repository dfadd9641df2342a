/*
 * Builds the list delegate for order rows. On each bind it fills the merchant, product, status and
 * price views from the item, then wires the row and order-again clicks. The two injected helpers
 * are only passed through to the price view.
 */
package orderlist

import android.view.View
import app.binding5.MerchantOrderBinding
import card.setDebouncedClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.order.item.DiffableItem
import app.ui.DateFormatter
import app.ui.PaymentIconProvider

/**
 * Builds the row delegate for TeldaNorListItem entries. Click callbacks get their ids from the
 * item being bound.
 */
internal fun createOrderDelegate(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    orderClickListener: (String) -> Unit,
    orderAgainClickListener: (productId: String, productName: String, merchantId: String) -> Unit,
): AdapterDelegate<List<DiffableItem>> {
    return adapterDelegateViewBinding<DiffableItem.TeldaNorListItem, DiffableItem, MerchantOrderBinding>(
        { layoutInflater, root -> MerchantOrderBinding.inflate(layoutInflater, root, false) }
    ) {
        // All of this runs per bind because rows are recycled. Each bind resets visibility and
        // replaces both click listeners, so they capture the item currently bound and not an
        // earlier one.
        bind {
            with(binding) {
                merchantInfoView.setMerchant(item.merchantName, item.merchantLogoUrl)
                productView.setProduct(item.productName, item.productImageUrl)
                statusView.setStatus(item.orderStatus)
                priceView.setPrice(item.paymentMethod, item.orderPrice, uiLocalizator, paymentMethodConverter)
                // Visibility is set in both directions; setting only VISIBLE would let a recycled
                // row keep the button for an item whose showOrderAgain is false.
                orderAgainButton.setVisibility(if (item.showOrderAgain) View.VISIBLE else View.GONE)
                orderAgainButton.setDebouncedClickListener{
                    orderAgainClickListener(item.productId, item.productName, item.merchantId)
                }
                root.setDebouncedClickListener{ orderClickListener(item.orderId) }
            }
        }
    }
}
