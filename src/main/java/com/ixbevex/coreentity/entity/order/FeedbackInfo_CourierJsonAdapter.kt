/*
 * Converts FeedbackInfo.Courier to and from a JSON object with four required keys, handing each
 * value to a child adapter that is fetched from Moshi once, at construction. fromJson reads keys
 * in any order into nullable locals and builds the object only after the closing brace, so a
 * missing key is reported after the whole object has been consumed. toJson writes the same keys in
 * a fixed order, using "driverFeedbackReasons" for the representativeFeedbackReasons property in
 * both directions, so its output reads back unchanged.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.driver.Driver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInfo_CourierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInfo.Courier>() {
  /**
   * selectName returns a key's position in this list, so the numbered branches in fromJson must
   * follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderKind", "deliveryTime",
      "driver", "driverFeedbackReasons")

  private val orderKindAdapter: JsonAdapter<OrderKind> = moshi.adapter<OrderKind>(OrderKind::class.java,
      emptySet(), "orderKind")

  private val deliveryTimeAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "deliveryTime")

  private val driverAdapter: JsonAdapter<Driver> = moshi.adapter<Driver>(Driver::class.java,
      emptySet(), "driver")

  private val feedbackReasonsAdapter: JsonAdapter<FeedbackReasons> =
      moshi.adapter<FeedbackReasons>(FeedbackReasons::class.java, emptySet(),
      "representativeFeedbackReasons")

  /**
   * The capacity 42 is the label's exact length: 21 for the prefix, 20 for FeedbackInfo.Courier
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FeedbackInfo.Courier").append(')')
      }

  override fun fromJson(reader: JsonReader): FeedbackInfo.Courier {
    var orderKind: OrderKind? = null
    var deliveryTime: Long? = null
    var driver: Driver? = null
    var representativeFeedbackReasons: FeedbackReasons? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any known key throws at
      // once instead of reaching the missing-key check.
      when (reader.selectName(options)) {
        0 -> {
          orderKind =
              orderKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderKind",
              "orderKind", reader)
        }
        1 -> {
          deliveryTime =
              deliveryTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryTime",
              "deliveryTime", reader)
        }
        2 -> {
          driver = driverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver", "driver",
              reader)
        }
        3 -> representativeFeedbackReasons = feedbackReasonsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("representativeFeedbackReasons", "driverFeedbackReasons",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, nested objects or arrays included, so an extra pair such
          // as "extra": 1 is ignored and the reader moves to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with orderKind, driver and driverFeedbackReasons but no deliveryTime gets
    // through the loop and then throws missingProperty for deliveryTime here.
    return FeedbackInfo.Courier(
        orderKind = orderKind ?: throw Util.missingProperty("orderKind", "orderKind", reader),
        deliveryTime = deliveryTime ?: throw Util.missingProperty("deliveryTime", "deliveryTime",
            reader),
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
        representativeFeedbackReasons = representativeFeedbackReasons ?:
            throw Util.missingProperty("representativeFeedbackReasons", "driverFeedbackReasons",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInfo.Courier?) {
    // Throws rather than writing a JSON null, so callers that must write null need the nullSafe()
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderKind")
    orderKindAdapter.toJson(writer, value_.orderKind)
    writer.name("deliveryTime")
    deliveryTimeAdapter.toJson(writer, value_.deliveryTime)
    writer.name("driver")
    driverAdapter.toJson(writer, value_.driver)
    writer.name("driverFeedbackReasons")
    feedbackReasonsAdapter.toJson(writer, value_.representativeFeedbackReasons)
    writer.endObject()
  }
}
