/*
 * Reads a pay-now order JSON object into a PayNowOrderInfo, handing nested objects to Moshi
 * adapters built once in the constructor and choosing the order-data variant from the orderKind
 * string. Names may arrive in any order, so each value is first collected into a nullable local,
 * and unknown names are skipped. Required values are only checked once the whole object has been
 * read. Writing is not supported.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.order.PayNowPaymentStatus
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
internal class PayNowOrderInfoAdapter(
    moshi: Moshi
) : JsonAdapter<PayNowOrderInfo>() {
  /**
   * These nested adapters are looked up once for each PayNowOrderInfoAdapter and reused on every
   * read.
   */
  private val orderCostsAdapter: JsonAdapter<OrderCosts> = moshi.adapter(OrderCosts::class.java)
  private val orderPaymentAdapter: JsonAdapter<OrderPayment> = moshi.adapter(OrderPayment::class.java)
  private val paymentGatewayAdapter: JsonAdapter<PaymentGateway> = moshi.adapter(PaymentGateway::class.java)
  private val payNowPaymentStatusAdapter: JsonAdapter<PayNowPaymentStatus> = moshi.adapter(PayNowPaymentStatus::class.java)

  override fun fromJson(
          reader: JsonReader
  ): PayNowOrderInfo {
    var id: String? = null
    var orderKind: String? = null
    var costs: OrderCosts? = null
    var payment: OrderPayment? = null
    var paymentGateway: PaymentGateway? = null
    var payNowPaymentStatus: PayNowPaymentStatus? = null
    var merchantName: String? = null
    var receiptImage: String? = null

    reader.obj {
      when (nextName()) {
        // nextString rejects a JSON null, so the string fields must be strings or numbers whenever
        // they are present.
        JSON_PARAM_ID -> id = nextString()
        JSON_PARAM_ORDER_KIND -> orderKind = nextString()
        JSON_PARAM_COSTS -> costs = orderCostsAdapter.fromJson(this)
        JSON_PARAM_PAYMENT -> payment = orderPaymentAdapter.fromJson(this)
        JSON_PARAM_PAYMENT_GATEWAY -> paymentGateway = paymentGatewayAdapter.fromJson(this)
        JSON_PARAM_PAYMENT_STATUS -> payNowPaymentStatus = payNowPaymentStatusAdapter.fromJson(this)
        JSON_PARAM_MERCHANT_NAME -> merchantName = nextString()
        JSON_PARAM_RECEIPT_IMAGE -> receiptImage = nextString()
        else -> skipValue()
      }
    }

    // orderKind is resolved only after the whole object has been read, so orderKind may appear
    // after merchantName or receiptImage in the payload.
    val orderData = when (orderKind) {
      ORDER_KIND_COURIER -> PayNowOrderData.Courier(receiptImage = receiptImage)
      // Delivery requires merchantName, but Courier accepts a missing receiptImage. For example,
      // COURIER with no receiptImage gives Courier(receiptImage = null), while DELIVERY with no
      // merchantName throws. A missing or other kind, such as PICKUP, hits error.
      ORDER_KIND_DELIVERY -> PayNowOrderData.Delivery(merchantName = merchantName!!)
      else -> error("OrderKind not specified")
    }

    // Each forced value throws NullPointerException if its key was absent from the object.
    return PayNowOrderInfo(
        orderId = id!!,
        costs = costs!!,
        payment = payment!!,
        paymentGateway = paymentGateway!!,
        orderData = orderData,
        paymentStatus = payNowPaymentStatus!!
    )
  }

  /**
   * This always throws IllegalStateException, so writing a PayNowOrderInfo through this adapter
   * fails.
   */
  override fun toJson(writer: JsonWriter, value: PayNowOrderInfo?) {
    error("PayNowOrderInfoAdapter is only used to deserialize objects")
  }

  private companion object {
    private const val JSON_PARAM_ID = "id"
    private const val JSON_PARAM_ORDER_KIND = "orderKind"
    private const val JSON_PARAM_COSTS = "costs"
    private const val JSON_PARAM_PAYMENT = "payment"
    private const val JSON_PARAM_PAYMENT_GATEWAY = "paymentGateway"
    private const val JSON_PARAM_PAYMENT_STATUS = "paymentStatus"
    private const val JSON_PARAM_MERCHANT_NAME = "merchantName"
    private const val JSON_PARAM_RECEIPT_IMAGE = "receiptImage"
    /**
     * Order kinds are compared case-sensitively with the raw string, so "delivery" falls into the
     * error branch.
     */
    private const val ORDER_KIND_DELIVERY = "DELIVERY"
    private const val ORDER_KIND_COURIER = "COURIER"
  }
}
