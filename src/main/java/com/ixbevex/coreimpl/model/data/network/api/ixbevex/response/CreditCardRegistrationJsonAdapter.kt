/*
 * Converts CreditCardRegistration to and from a JSON object with the keys status, error and card.
 * fromJson accepts the keys in any order and checks after endObject that status was seen. toJson
 * writes all three keys in that same order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.payment.CreditCard
import app.state2.JobStatus

class CreditCardRegistrationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCardRegistration>() {
  /**
   * The order sets the selectName indexes: 0 for status, 1 for error, 2 for card.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "error", "card")

  private val statusAdapter: JsonAdapter<JobStatus> = moshi.adapter(JobStatus::class.java,
      emptySet(), "status")

  private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  private val cardAdapter: JsonAdapter<CreditCard?> = moshi.adapter(CreditCard::class.java,
      emptySet(), "card")

  /**
   * Only status is enforced. A null status value throws at once through unexpectedNull, and a
   * missing one throws through missingProperty after the object closes. For example, {"error":"x"}
   * fails for status, while error and card may be left out freely.
   */
  override fun fromJson(reader: JsonReader): CreditCardRegistration {
    var status: JobStatus? = null
    var error: String? = null
    var card: CreditCard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = this.statusAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        1 -> error = this.errorAdapter.fromJson(reader)
        2 -> card = this.cardAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CreditCardRegistration(
        status = status ?: throw missingProperty("status", "status", reader),
        error = error,
        card = card
    )
  }

  override fun toJson(writer: JsonWriter, value: CreditCardRegistration?) {
    // This adapter rejects a null value itself, so a caller must use a nullSafe wrapper to write
    // nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    this.statusAdapter.toJson(writer, value.status)
    writer.name("error")
    this.errorAdapter.toJson(writer, value.error)
    writer.name("card")
    this.cardAdapter.toJson(writer, value.card)
    writer.endObject()
  }

  /**
   * 44 is 21 for the prefix, 22 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreditCardRegistration").append(')') }
}
