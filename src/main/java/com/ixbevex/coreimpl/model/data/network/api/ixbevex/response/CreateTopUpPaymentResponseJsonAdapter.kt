/*
 * Reads and writes CreateTopUpPaymentResponse as a JSON object with five keys named like its
 * properties. fromJson puts each recognized key into a local nullable holder. After endObject it
 * builds the response, runs the required-field checks and applies the isRequired3DS default.
 * toJson always writes all five keys in declaration order. Each delegate adapter is fetched once
 * from the Moshi instance at construction and reused on every call.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentStatus
import java.math.BigDecimal

class CreateTopUpPaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateTopUpPaymentResponse>() {
  /**
   * The when branches below rely on the indexes 0 to 4 that selectName returns in this order.
   * Reordering these names without changing the branches would send values to the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "paymentStatus", "isRequired3DS", "amountToPay", "paymentGateway")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val paymentStatusAdapter: JsonAdapter<TopUpPaymentStatus> =
      moshi.adapter(TopUpPaymentStatus::class.java, emptySet(), "paymentStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRequired3DS")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amountToPay")

  private val nullablePaymentGatewayAdapter: JsonAdapter<PaymentGateway?> =
      moshi.adapter(PaymentGateway::class.java, emptySet(), "paymentGateway")

  override fun fromJson(reader: JsonReader): CreateTopUpPaymentResponse {
    var id: String? = null
    var paymentStatus: TopUpPaymentStatus? = null
    // Held as Boolean? so that an absent key can be told apart and replaced by false when the
    // result is built.
    var isRequired3DS: Boolean? = null
    var amountToPay: BigDecimal? = null
    var paymentGateway: PaymentGateway? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> paymentStatus = this.paymentStatusAdapter.fromJson(reader) ?:
            throw unexpectedNull("paymentStatus", "paymentStatus", reader)
        // An explicit null here throws, even though a missing key is accepted and becomes false.
        // For example, {"isRequired3DS":null} fails, while an object without that key gives false.
        2 -> isRequired3DS = this.booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("isRequired3DS", "isRequired3DS", reader)
        // An explicit null and an absent key both leave amountToPay and paymentGateway null.
        // Nothing here ties these two fields to isRequired3DS.
        3 -> amountToPay = this.nullableBigDecimalAdapter.fromJson(reader)
        4 -> paymentGateway = this.nullablePaymentGatewayAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // id and paymentStatus must have appeared with non-null values. Otherwise missingProperty
    // reports the property name and the JSON key together with the reader's path.
    return CreateTopUpPaymentResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        paymentStatus = paymentStatus ?: throw missingProperty("paymentStatus", "paymentStatus",
            reader),
        isRequired3DS = isRequired3DS ?: false,
        amountToPay = amountToPay,
        paymentGateway = paymentGateway
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateTopUpPaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("paymentStatus")
    this.paymentStatusAdapter.toJson(writer, value.paymentStatus)
    writer.name("isRequired3DS")
    // isRequired3DS is written even when it is false, so the key is still present after a round
    // trip.
    this.booleanAdapter.toJson(writer, value.isRequired3DS)
    writer.name("amountToPay")
    this.nullableBigDecimalAdapter.toJson(writer, value.amountToPay)
    writer.name("paymentGateway")
    this.nullablePaymentGatewayAdapter.toJson(writer, value.paymentGateway)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the built string: 21 for the prefix, 26 for the class name and 1 for
   * the paren.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateTopUpPaymentResponse").append(')') }
}
