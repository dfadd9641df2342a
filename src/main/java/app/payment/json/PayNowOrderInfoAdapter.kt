/*
 * Turns a PayNow order JSON object into a PayNowOrderInfo, and does not write JSON. Fields may
 * arrive in any order and unknown keys are skipped. The costs, payment and payment status objects
 * go to their own Moshi adapters. After reading, orderKind decides which receipt type is built.
 * toJson always throws.
 */
package app.payment.json

import app.callbacks4.readObject
import app.order5.OrderReceipt.CourierReceipt
import app.order5.OrderReceipt.DeliveryReceipt
import com.ixbevex.coreentity.entity.order.PayNowPaymentStatus
import app.order5.PayNowOrderInfo
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayNowOrderInfoAdapter(moshi: Moshi) : JsonAdapter<PayNowOrderInfo>() {

    private val costsAdapter: JsonAdapter<OrderCosts> = moshi.adapter(OrderCosts::class.java)
    private val paymentAdapter: JsonAdapter<OrderPayment> = moshi.adapter(OrderPayment::class.java)
    private val paymentStatusAdapter: JsonAdapter<PayNowPaymentStatus> = moshi.adapter(PayNowPaymentStatus::class.java)

    /**
     * If a key appears more than once, the last value read wins, because each branch simply
     * overwrites its local variable.
     */
    override fun fromJson(reader: JsonReader): PayNowOrderInfo {
        var orderId: String? = null
        var receiptImage: String? = null
        var merchantName: String? = null
        var costs: OrderCosts? = null
        var payment: OrderPayment? = null
        var orderKind: String? = null
        var paymentStatus: PayNowPaymentStatus? = null

        reader.readObject {
            when (nextName()) {
                "id" -> orderId = nextString()
                "receiptImage" -> receiptImage = nextString()
                "merchantName" -> merchantName = nextString()
                "costs" -> costs = costsAdapter.fromJson(this)
                "payment" -> payment = paymentAdapter.fromJson(this)
                "orderKind" -> orderKind = nextString()
                "paymentStatus" -> paymentStatus = paymentStatusAdapter.fromJson(this)
                else -> skipValue()
            }
        }

        // "COURIER" builds a CourierReceipt whose image may still be null. "DELIVERY" requires
        // merchantName, and throws NullPointerException without it. A missing or unrecognised
        // orderKind throws IllegalStateException.
        val orderData = when (orderKind) {
            "COURIER" -> CourierReceipt(receiptImage)
            "DELIVERY" -> DeliveryReceipt(merchantName!!)
            else -> error("OrderKind not specified")
        }

        // Each of id, costs, payment and paymentStatus must have been present, or the non-null
        // assertion throws NullPointerException.
        return PayNowOrderInfo(orderId!!, costs!!, payment!!, orderData, paymentStatus!!)
    }

    override fun toJson(writer: JsonWriter, value: PayNowOrderInfo?) {
        error("PayNowOrderInfoAdapter is only used to deserialize objects")
    }


    private companion object
}
