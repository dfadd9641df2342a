/*
 * Converts FeedbackInfo.Taxi to and from a JSON object with six required keys, delegating each
 * value to a child adapter obtained once from Moshi. fromJson accepts the keys in any order, keeps
 * the last value of any repeated key, skips unknown keys and builds the object only after the
 * closing brace. toJson always writes the six keys in the same order, with
 * representativeFeedbackReasons under "driverFeedbackReasons", so a written object parses back
 * into an equal value.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.driver.Driver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInfo_TaxiJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInfo.Taxi>() {
  /**
   * The when branches in fromJson match keys by their index in this list, so this order and the
   * branch numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderKind", "deliveryTime",
      "taxiServiceName", "driver", "isDriverPreferred", "driverFeedbackReasons")

  private val orderKindAdapter: JsonAdapter<OrderKind> = moshi.adapter<OrderKind>(OrderKind::class.java,
      emptySet(), "orderKind")

  private val deliveryTimeAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "deliveryTime")

  private val taxiServiceNameAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "taxiServiceName")

  private val driverAdapter: JsonAdapter<Driver> = moshi.adapter<Driver>(Driver::class.java,
      emptySet(), "driver")

  /**
   * Uses the primitive boolean type, so a JSON null for isDriverPreferred cannot produce a value
   * and reading it ends in an exception.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "isDriverPreferred")

  private val feedbackReasonsAdapter: JsonAdapter<FeedbackReasons> =
      moshi.adapter<FeedbackReasons>(FeedbackReasons::class.java, emptySet(),
      "representativeFeedbackReasons")

  /**
   * The capacity 39 is the label's exact length: 21 prefix characters, 17 for FeedbackInfo.Taxi
   * and 1 parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FeedbackInfo.Taxi").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackInfo.Taxi {
    var orderKind: OrderKind? = null
    var deliveryTime: Long? = null
    var taxiServiceName: String? = null
    var driver: Driver? = null
    var isDriverPreferred: Boolean? = null
    var representativeFeedbackReasons: FeedbackReasons? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
          taxiServiceName = taxiServiceNameAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("taxiServiceName", "taxiServiceName", reader)
        }
        3 -> {
          driver = driverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver", "driver",
              reader)
        }
        // A present false is kept as false; only a missing isDriverPreferred key reaches the
        // missingProperty check after the loop.
        4 -> isDriverPreferred = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isDriverPreferred", "isDriverPreferred", reader)
        5 -> representativeFeedbackReasons = feedbackReasonsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("representativeFeedbackReasons", "driverFeedbackReasons",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with all keys except taxiServiceName passes the loop and then throws
    // missingProperty for taxiServiceName; an unknown extra key alone never causes a failure.
    return FeedbackInfo.Taxi(
        orderKind = orderKind ?: throw Util.missingProperty("orderKind", "orderKind", reader),
        deliveryTime = deliveryTime ?: throw Util.missingProperty("deliveryTime", "deliveryTime",
            reader),
        taxiServiceName = taxiServiceName ?:
            throw Util.missingProperty("taxiServiceName", "taxiServiceName", reader),
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
        isDriverPreferred = isDriverPreferred ?:
            throw Util.missingProperty("isDriverPreferred", "isDriverPreferred", reader),
        representativeFeedbackReasons = representativeFeedbackReasons ?:
            throw Util.missingProperty("representativeFeedbackReasons", "driverFeedbackReasons",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInfo.Taxi?) {
    // A null value throws instead of producing JSON null; wrap the adapter with nullSafe() for
    // nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The writing order is fixed and independent of the order that was read, so key order does not
    // survive a round trip.
    writer.beginObject()
    writer.name("orderKind")
    orderKindAdapter.toJson(writer, value_.orderKind)
    writer.name("deliveryTime")
    deliveryTimeAdapter.toJson(writer, value_.deliveryTime)
    writer.name("taxiServiceName")
    taxiServiceNameAdapter.toJson(writer, value_.taxiServiceName)
    writer.name("driver")
    driverAdapter.toJson(writer, value_.driver)
    writer.name("isDriverPreferred")
    booleanAdapter.toJson(writer, value_.isDriverPreferred)
    writer.name("driverFeedbackReasons")
    feedbackReasonsAdapter.toJson(writer, value_.representativeFeedbackReasons)
    writer.endObject()
  }
}
