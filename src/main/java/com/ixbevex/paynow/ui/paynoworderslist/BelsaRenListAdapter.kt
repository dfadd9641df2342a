/*
 * Builds the grouped rows of the pay-now orders list and hands them to an async-diffing
 * RecyclerView adapter. setData sorts orders into delivery and courier groups and adds a header
 * plus one row per order for each group that is not empty. The result is then assigned to the
 * adapter, whose differ compares it against the previous list using the callback below. Two
 * delegates registered in init render the headers and the order rows, and only the row delegate
 * receives the three click callbacks. Orders whose data is neither Delivery nor Courier never
 * appear.
 */
package com.ixbevex.paynow.ui.paynoworderslist

import android.content.Context
import androidx.recyclerview.widget.DiffUtil

import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import com.ixbevex.paynow.ui.paynoworderslist.delegate.PayNowHeaderItem
import com.ixbevex.paynow.ui.paynoworderslist.delegate.PayNowItem
import com.ixbevex.paynow.ui.paynoworderslist.delegate.createPayNowHeaderAdapterDelegate
import com.ixbevex.paynow.ui.paynoworderslist.delegate.createPayNowAdapterDelegate
import com.ixbevex.paynow.utils.calculateOrderCost
import com.ixbevex.paynow.utils.isEmptyCardPayment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * The context resolves header strings and payment icons and titles, and uiLocalizator formats the
 * order costs.
 */
class BelsaRenListAdapter(
   private val context: Context,
   private val uiLocalizator: UiLocalizator,
   itemClickListener: (String) -> Unit,
   changePaymentMethodListener: (String) -> Unit,
   receiptClickListener: (String) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

   // Items are matched by their type only
   override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
      // Any two headers match, so a header whose title changed in the same slot counts as a
      // content change, not a remove and insert.
      if (oldItem is PayNowHeaderItem && newItem is PayNowHeaderItem) return true
      // Any two rows match regardless of orderId, so a different order in the same position is
      // reported as a change to that row.
      if (oldItem is PayNowItem && newItem is PayNowItem) return true

      return false
   }

   /**
    * Relies on the equals of the item classes to decide whether a matched item needs rebinding.
    */
   override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
   /**
    * Every changed item gets a non-null payload, which with the default item animator lets the
    * same view holder be rebound in place.
    */
   override fun getChangePayload(oldItem: Any, newItem: Any) = Any()
}) {

   // Each delegate handles its own item class, one for headers and one for order rows.
   init {
      delegatesManager
         .addDelegate(createPayNowHeaderAdapterDelegate())
         .addDelegate(createPayNowAdapterDelegate(itemClickListener, changePaymentMethodListener, receiptClickListener))
   }

   // A null or unmatched selectedOrderId leaves every row unselected.
   fun setData(items: List<PayNowOrderInfo>, selectedOrderId: String?) {
      // Filtering keeps the input order within each group.
      val deliveryOrders = items.filter { it.orderData is PayNowOrderData.Delivery }
      val courierOrders = items.filter { it.orderData is PayNowOrderData.Courier }
      val list = mutableListOf<Any>().apply {
         // An empty group adds neither a header nor rows, so with two delivery orders and no
         // courier orders the list has three entries.
         if (deliveryOrders.isNotEmpty()) {
            add(PayNowHeaderItem(title = context.getString(R.string.pay_now_delivery_orders_header)))
            deliveryOrders.forEach { order ->
               val paymentMethod = order.payment.toPaymentMethod()
               add(
                  PayNowItem(
                     orderId = order.orderId,
                     orderInfo = (order.orderData as PayNowOrderData.Delivery).merchantName,
                     orderCost = uiLocalizator.formatPrice(order.calculateOrderCost()),
                     paymentIcon = paymentMethod.getPaymentIcon(context),
                     paymentTitle = paymentMethod.getPaymentTitle(context),
                     isSelected = order.orderId == selectedOrderId,
                     isShowPaymentMethod = !order.isEmptyCardPayment(),
                     isShowReceipt = false
                  )
               )
            }
         }

         if (courierOrders.isNotEmpty()) {
            add(PayNowHeaderItem(title = context.getString(R.string.pay_now_courier_orders_header)))
            courierOrders.forEach { order ->
               val paymentMethod = order.payment.toPaymentMethod()
               add(
                  PayNowItem(
                     orderId = order.orderId,
                     orderInfo = context.getString(R.string.common_type_courier),
                     orderCost = uiLocalizator.formatPrice(order.calculateOrderCost()),
                     paymentIcon = paymentMethod.getPaymentIcon(context),
                     paymentTitle = paymentMethod.getPaymentTitle(context),
                     isSelected = order.orderId == selectedOrderId,
                     isShowPaymentMethod = !order.isEmptyCardPayment(),
                     isShowReceipt = (order.orderData as PayNowOrderData.Courier).receiptImage != null
                  )
               )
            }
         }
      }
      // Assigning items submits the whole list to the differ and replaces the previous one.
      this.items = list
   }
}
