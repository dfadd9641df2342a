/*
 * Reads and writes the object found under brasaFen in PaymentConfirmationInfo. The phone number
 * goes through Moshi's String adapter, and state and notConfirmed go through the adapters Moshi
 * returns for their types. The field adapters are built once per instance and shared by every
 * call. fromJson collects keys in any order and rejects missing required fields after the object
 * closes, and toJson always writes phoneNumber, state and notConfirmed in that order.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for BrasaFenConfirmationInfo; phoneNumber and state are required, notConfirmed is
 * optional.
 */
class PaymentConfirmationInfo_BrasaFenConfirmationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentConfirmationInfo.BrasaFenConfirmationInfo>() {
  /**
   * Index 0 is phoneNumber, 1 is state and 2 is notConfirmed in the when below; reordering these
   * strings changes which branch each key reaches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("phoneNumber", "state", "notConfirmed")

  private val phoneNumberAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  /**
   * State values are resolved by whatever adapter Moshi registers for BrasaFenState, so an
   * unrecognised state follows that adapter's rules.
   */
  private val stateAdapter:
      JsonAdapter<PaymentConfirmationInfo.BrasaFenConfirmationInfo.BrasaFenState> =
      moshi.adapter(PaymentConfirmationInfo.BrasaFenConfirmationInfo.BrasaFenState::class.java,
      emptySet(), "state")

  /**
   * Declared with a nullable element type because notConfirmed is optional; its result is stored
   * without the null check applied to phoneNumber and state.
   */
  private val notConfirmedAdapter:
      JsonAdapter<PaymentConfirmationInfo.BrasaFenConfirmationInfo.NotConfirmed?> =
      moshi.adapter(PaymentConfirmationInfo.BrasaFenConfirmationInfo.NotConfirmed::class.java,
      emptySet(), "notConfirmed")

  /**
   * The nested notConfirmed value is passed on even when it is null, so its encoding is left to
   * notConfirmedAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentConfirmationInfo.BrasaFenConfirmationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    phoneNumberAdapter.toJson(writer, value_.phoneNumber)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("notConfirmed")
    notConfirmedAdapter.toJson(writer, value_.notConfirmed)
    writer.endObject()
  }

  /**
   * Example: {"phoneNumber":"x"} with no state key reads through the loop, then fails with
   * missingProperty for state after endObject. {"phoneNumber":null} fails at once with
   * unexpectedNull. Leaving out notConfirmed yields notConfirmed = null.
   */
  override fun fromJson(reader: JsonReader): PaymentConfirmationInfo.BrasaFenConfirmationInfo {
    var phoneNumber: String? = null
    var state: PaymentConfirmationInfo.BrasaFenConfirmationInfo.BrasaFenState? = null
    var notConfirmed: PaymentConfirmationInfo.BrasaFenConfirmationInfo.NotConfirmed? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = phoneNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        }
        1 -> {
          state = stateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("state", "state", reader)
        }
        2 -> notConfirmed = notConfirmedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentConfirmationInfo.BrasaFenConfirmationInfo(
        phoneNumber = phoneNumber ?: throw
            Util.missingProperty("phoneNumber", "phoneNumber", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        notConfirmed = notConfirmed
    )
  }

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("PaymentConfirmationInfo.BrasaFenConfirmationInfo").append(')') }
}
