/*
 * Turns pay-now orders into a sectioned RecyclerView list. updateItems groups the orders into a
 * Delivery section followed by a Courier section, each led by a header row, and hands the rows to
 * submitList for diffing. Drawing the rows and the three click callbacks are left to the delegates
 * registered in init, while the formatter and icon provider are used only while the rows are
 * built.
 */
package belsaren

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapter
import app.checkout.util2.orderPaymentToMethod
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import app.order5.PayNowOrderInfo
import app.paynow5.PayNowDelegates
import com.ixbevex.paynow.ui.paynoworderslist.delegate.PayNowHeaderItem
import app.paynow5.PayNowItem
import app.paynow5.PaymentMethodDelegates
import app.resources.ResourceIds
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.util3.OrderEligibility

class BelsaRenAdapter(
    private val context: Context,
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    itemClickListener: ((String) -> Unit),
    changePaymentMethodListener: ((String) -> Unit),
    receiptClickListener: ((String) -> Unit),
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity is by row type alone: any two headers, or any two PayNowItem rows, count as the
         * same item whatever their order id or title, and a header never matches an order row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is PayNowHeaderItem && newItem is PayNowHeaderItem) {
                true
            } else if (oldItem is PayNowItem && newItem is PayNowItem) {
                true
            } else {
                false
            }
        }

        /**
         * Content equality relies on the rows' own equals.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        /**
         * A fresh non-null object is returned, so every changed row is reported with a payload
         * instead of null.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any {
            return Any()
        }
    }
) {

    init {
        delegatesManager.addDelegate(PayNowDelegates.createPayNowDelegate())
            .addDelegate(PaymentMethodDelegates.createPaymentMethodDelegate(
                itemClickListener,
                changePaymentMethodListener,
                receiptClickListener
            ))
    }

    private val uiLocalizator = uiLocalizator
    private val paymentMethodConverter = paymentMethodConverter

    // Row order is the delivery header, the delivery orders, the courier header, then the courier
    // orders, and each group keeps its input order. For 2 delivery orders and 1 courier order that
    // gives 5 rows, and orders with any other data type are left out. A row is marked selected
    // when its orderId equals selectedOrderId and disabled when OrderEligibility.isPayable is
    // false.
    fun updateItems(items: List<PayNowOrderInfo>, selectedOrderId: String?) {
        val delivery = items.filter { it.orderData is PayNowOrderData.Delivery }
        val courier = items.filter { it.orderData is PayNowOrderData.Courier }
        val itemsA = mutableListOf<Any>()
        // A header is added only when its section has orders, so an empty section leaves no lone
        // header.
        if (delivery.isNotEmpty()) {
            val header = context.getString(ResourceIds.orders_delivery)
            val headerItem = PayNowHeaderItem(header)
            itemsA.add(headerItem)
            delivery.forEach {
                // The cast cannot fail because delivery holds only Delivery data, and the last
                // flag is always false here, while courier rows set it from receiptImage.
                itemsA.add(
                    PayNowItem(
                        it.orderId,
                        (it.orderData as PayNowOrderData.Delivery).merchantName,
                        uiLocalizator.formatAmount(OrderEligibility.amountToPay(it)),
                        paymentMethodConverter.getPaymentIcon(it.payment.orderPaymentToMethod(), context),
                        paymentMethodConverter.getLabel(it.payment.orderPaymentToMethod()),
                        it.orderId == selectedOrderId,
                        !OrderEligibility.isPayable(it),
                        false
                    )
                )
            }
        }
        if (courier.isNotEmpty()) {
            val header = context.getString(ResourceIds.orders_courier)
            val headerItem = PayNowHeaderItem(header)
            itemsA.add(headerItem)
            courier.forEach {
                itemsA.add(
                    PayNowItem(
                    it.orderId,
                    context.getString(ResourceIds.order),
                    uiLocalizator.formatAmount(OrderEligibility.amountToPay(it)),
                    paymentMethodConverter.getPaymentIcon(it.payment.orderPaymentToMethod(), context),
                    paymentMethodConverter.getLabel(it.payment.orderPaymentToMethod()),
                    it.orderId == selectedOrderId,
                    !OrderEligibility.isPayable(it),
                    (it.orderData as PayNowOrderData.Courier).receiptImage != null
                )
                )
            }
        }
        submitList(itemsA)
    }

}
