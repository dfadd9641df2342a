/*
 * Converts OrderCosts to and from a JSON object. fromJson reads keys in any order into nullable
 * locals, matching each name to its index in options, then builds the object and throws if a
 * required key was absent. toJson writes all eight keys in a fixed order. The delegate adapters
 * are fetched from Moshi once, at construction, and reused on every call.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class OrderCostsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCosts>() {
  /**
   * The positions here are the indices that selectName returns, so the when branches in fromJson
   * depend on this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cancellationFee", "cost",
      "deliveryFee", "discount", "orderTotal", "serviceFee", "lowBasketCostFee", "vat")

  /**
   * This one nullable CostValue adapter serves all five optional cost fields, for both reading and
   * writing.
   */
  private val cancellationFeeAdapter: JsonAdapter<CostValue?>

  private val orderTotalAdapter: JsonAdapter<CostValue>

  private val lowBasketCostFeeAdapter: JsonAdapter<Boolean>

  private val vatAdapter: JsonAdapter<BigDecimal>

  init {
    val types = emptySet<Annotation>()
    this.cancellationFeeAdapter = moshi.adapter<CostValue?>(CostValue::class.java, types,
        "cancellationFee")
    this.orderTotalAdapter = moshi.adapter<CostValue>(CostValue::class.java, types, "orderTotal")
    this.lowBasketCostFeeAdapter = moshi.adapter<Boolean>(Boolean::class.java, types,
        "isServiceFeeLowBasketCostFee")
    this.vatAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, types, "vat")
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OrderCosts")
      append(')') }

  override fun fromJson(reader: JsonReader): OrderCosts {
    var cancellationFee: CostValue? = null
    var cost: CostValue? = null
    var deliveryFee: CostValue? = null
    var discount: CostValue? = null
    var orderTotal: CostValue? = null
    var serviceFee: CostValue? = null
    // Kept nullable so that an absent key can be told apart from false and reported after the
    // loop.
    var lowBasketCostFee: Boolean? = null
    var vat: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cancellationFee = cancellationFeeAdapter.fromJson(reader)
        1 -> cost = cancellationFeeAdapter.fromJson(reader)
        2 -> deliveryFee = cancellationFeeAdapter.fromJson(reader)
        3 -> discount = cancellationFeeAdapter.fromJson(reader)
        // An explicit JSON null for orderTotal fails here at once with unexpectedNull, while an
        // absent key is only caught after the loop by missingProperty.
        4 -> orderTotal = orderTotalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderTotal", "orderTotal", reader)
        5 -> serviceFee = cancellationFeeAdapter.fromJson(reader)
        6 -> lowBasketCostFee = lowBasketCostFeeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isServiceFeeLowBasketCostFee", "lowBasketCostFee", reader)
        7 -> vat = vatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("vat", "vat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with orderTotal and vat but no lowBasketCostFee fails here with
    // missingProperty for isServiceFeeLowBasketCostFee, even though the other fields were read.
    return OrderCosts(
        cancellationFee = cancellationFee,
        cost = cost,
        deliveryFee = deliveryFee,
        discount = discount,
        orderTotal = orderTotal ?: throw Util.missingProperty("orderTotal", "orderTotal", reader),
        serviceFee = serviceFee,
        isServiceFeeLowBasketCostFee = lowBasketCostFee ?: throw Util.missingProperty("isServiceFeeLowBasketCostFee", "lowBasketCostFee", reader),
        vat = vat ?: throw Util.missingProperty("vat", "vat", reader)
    )
}

  override fun toJson(writer: JsonWriter, value: OrderCosts?) {
      if (value == null) {
          // Rejects null before beginObject, so no half-written object is left in the writer.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("cancellationFee")
      // A null optional cost still goes through the nullable adapter after its name is written.
      // Whether a null actually appears in the output depends on the writer's serializeNulls
      // setting.
      cancellationFeeAdapter.toJson(writer, value.cancellationFee)
      writer.name("cost")
      cancellationFeeAdapter.toJson(writer, value.cost)
      writer.name("deliveryFee")
      cancellationFeeAdapter.toJson(writer, value.deliveryFee)
      writer.name("discount")
      cancellationFeeAdapter.toJson(writer, value.discount)
      writer.name("orderTotal")
      orderTotalAdapter.toJson(writer, value.orderTotal)
      writer.name("serviceFee")
      cancellationFeeAdapter.toJson(writer, value.serviceFee)
      writer.name("lowBasketCostFee")
      lowBasketCostFeeAdapter.toJson(writer, value.isServiceFeeLowBasketCostFee)
      writer.name("vat")
      vatAdapter.toJson(writer, value.vat)
      writer.endObject()
  }
}
