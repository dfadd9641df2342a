/*
 * Converts SubscriptionMerchantInfo to and from JSON. merchantId and merchantName must be present
 * and non-null, while merchantLogo may be missing or null. No property has a default, so fromJson
 * always calls the primary constructor directly, with no bitmask or reflection.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SubscriptionMerchantInfo].
 */
class SubscriptionMerchantInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionMerchantInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("merchantId",
      "merchantName", "merchantLogo")

  /**
   * This adapter serves both required strings; the non-null rule is enforced by the checks in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantId")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "merchantLogo")

  /**
   * The capacity 46 is 21 characters of "GeneratedJsonAdapter(", 24 of the class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SubscriptionMerchantInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): SubscriptionMerchantInfo {
    var merchantId: String? = null
    var merchantName: String? = null
    var merchantLogo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names are skipped with their values; a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        -1 -> reader.apply {
          skipName()
          skipValue()
        }
        0 -> {
          merchantId = stringAdapter.fromJson(reader)
          if (merchantId == null) {
            throw Util.unexpectedNull("merchantId", "merchantId", reader)
          }
        }
        1 -> {
          merchantName = stringAdapter.fromJson(reader)
          if (merchantName == null) {
            throw Util.unexpectedNull("merchantName", "merchantName", reader)
          }
        }
        // merchantLogo ends up null both when the value is JSON null and when the key is absent.
        2 -> merchantLogo = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing merchantId or merchantName makes missingProperty throw after the whole object has
    // been consumed.
    return SubscriptionMerchantInfo(
      merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
      merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader),
      merchantLogo = merchantLogo
    )
  }

  /**
   * A null value is rejected; otherwise all three keys are written, including merchantLogo when it
   * is null.
   */
  override fun toJson(writer: JsonWriter, value: SubscriptionMerchantInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantId")
    stringAdapter.toJson(writer, value.merchantId)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value.merchantName)
    writer.name("merchantLogo")
    nullableStringAdapter.toJson(writer, value.merchantLogo)
    writer.endObject()
  }
}
