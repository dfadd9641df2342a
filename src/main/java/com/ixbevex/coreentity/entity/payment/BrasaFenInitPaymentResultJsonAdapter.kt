/*
 * Converts BrasaFenInitPaymentResult to and from JSON by handing each nested object to the Moshi
 * adapter for its class. fromJson reads the keys in any order into nullable locals and skips
 * unknown keys. Only after the closing brace does it check that both otp and timeouts were seen.
 * toJson always writes otp and then timeouts. The options table and the when branches must keep
 * the same index order, so adding a key means changing both.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * `JsonAdapter` for [BrasaFenInitPaymentResult].
 * A [JsonClass]-generated code that specifies how the `fromJson` and `toJson` functions work
 * to convert a [BrasaFenInitPaymentResult] to-and-from JSON format.
 **/
@Suppress("unused")
class BrasaFenInitPaymentResultJsonAdapter(moshi: Moshi) : JsonAdapter<BrasaFenInitPaymentResult>()
{

  /**
   * Index 0 is otp and index 1 is timeouts. selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("otp", "timeouts")

  private val otpAdapter: JsonAdapter<BrasaFenOtp> =
    moshi.adapter(BrasaFenOtp::class.java, emptySet(), "otp")

  private val timeoutsAdapter: JsonAdapter<BrasaFenTimeouts> =
    moshi.adapter(BrasaFenTimeouts::class.java, emptySet(), "timeouts")

  /**
   * If a key appears more than once in the input, the later value overwrites the earlier one, so
   * the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): BrasaFenInitPaymentResult {
    var otp:BrasaFenOtp? = null
    var timeouts:BrasaFenTimeouts? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, before the object ends, instead of being treated like
        // a missing key.
        0 -> otp = otpAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("otp", "otp", reader)

        1 -> timeouts = timeoutsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeouts", "timeouts", reader)

        -1 -> {
          // Both calls are needed: skipName drops the unknown key, and skipValue drops its whole
          // value, including any nested object.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so an empty object {} fails on otp before
    // timeouts is checked.
    return BrasaFenInitPaymentResult(
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
        timeouts = timeouts ?: throw Util.missingProperty("timeouts", "timeouts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BrasaFenInitPaymentResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otp")
    otpAdapter.toJson(writer, value.otp)
    writer.name("timeouts")
    timeoutsAdapter.toJson(writer, value.timeouts)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BrasaFenInitPaymentResult)"
}
