/*
 * Converts FeedbackInfo.Delivery to and from a JSON object with seven required keys, delegating
 * values to child adapters that are fetched from Moshi when the adapter is built. fromJson gathers
 * values into nullable locals in whatever order the keys arrive and constructs the object only
 * after endObject, so a missing key is detected only once the object is fully read. One string
 * adapter serves both merchant fields, and one FeedbackReasons adapter serves both reason lists.
 * toJson writes all seven keys in a fixed order, mapping representativeFeedbackReasons to
 * "driverFeedbackReasons" just as fromJson does.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.driver.Driver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInfo_DeliveryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInfo.Delivery>() {
  /**
   * selectName returns the index of the matched key here, so branches 0 to 6 in fromJson must keep
   * this order; adding a key means adding a branch at the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderKind", "deliveryTime",
      "merchantName", "merchantImage", "driver", "merchantFeedbackReasons",
      "driverFeedbackReasons")

  private val orderKindAdapter: JsonAdapter<OrderKind> = moshi.adapter<OrderKind>(OrderKind::class.java,
      emptySet(), "orderKind")

  private val deliveryTimeAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "deliveryTime")

  /**
   * merchantName and merchantImage share this instance because they have the same type and no
   * qualifiers; the last argument is only the first property that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "merchantName")

  private val driverAdapter: JsonAdapter<Driver> = moshi.adapter<Driver>(Driver::class.java,
      emptySet(), "driver")

  /**
   * Decodes both merchantFeedbackReasons and driverFeedbackReasons; which property gets the result
   * depends only on the branch index in fromJson.
   */
  private val feedbackReasonsAdapter: JsonAdapter<FeedbackReasons> =
      moshi.adapter<FeedbackReasons>(FeedbackReasons::class.java, emptySet(),
      "merchantFeedbackReasons")

  /**
   * The capacity 43 is the label's exact length: 21 prefix characters, 21 for
   * FeedbackInfo.Delivery and 1 parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FeedbackInfo.Delivery").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackInfo.Delivery {
    var orderKind: OrderKind? = null
    var deliveryTime: Long? = null
    var merchantName: String? = null
    var merchantImage: String? = null
    var driver: Driver? = null
    var merchantFeedbackReasons: FeedbackReasons? = null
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
          merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName",
              "merchantName", reader)
        }
        3 -> {
          merchantImage = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("merchantImage", "merchantImage", reader)
        }
        4 -> {
          driver = driverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver", "driver",
              reader)
        }
        // Branches 5 and 6 call the same adapter but store into different locals, so swapping the
        // key order in options would swap the two reason lists silently.
        5 -> merchantFeedbackReasons = feedbackReasonsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("merchantFeedbackReasons", "merchantFeedbackReasons", reader)
        6 -> representativeFeedbackReasons = feedbackReasonsAdapter.fromJson(reader) ?:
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
    // Example: an object that has every key except merchantImage is read to the end and then fails
    // here with missingProperty for merchantImage; a JSON null for it would already have thrown
    // inside the loop.
    return FeedbackInfo.Delivery(
        orderKind = orderKind ?: throw Util.missingProperty("orderKind", "orderKind", reader),
        deliveryTime = deliveryTime ?: throw Util.missingProperty("deliveryTime", "deliveryTime",
            reader),
        merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchantName",
            reader),
        merchantImage = merchantImage ?: throw Util.missingProperty("merchantImage", "merchantImage",
            reader),
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
        merchantFeedbackReasons = merchantFeedbackReasons ?:
            throw Util.missingProperty("merchantFeedbackReasons", "merchantFeedbackReasons", reader),
        representativeFeedbackReasons = representativeFeedbackReasons ?:
            throw Util.missingProperty("representativeFeedbackReasons", "driverFeedbackReasons",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInfo.Delivery?) {
    // No JSON null is written for a null value; use nullSafe() on this adapter when null must be
    // serialized.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderKind")
    orderKindAdapter.toJson(writer, value_.orderKind)
    writer.name("deliveryTime")
    deliveryTimeAdapter.toJson(writer, value_.deliveryTime)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value_.merchantName)
    writer.name("merchantImage")
    stringAdapter.toJson(writer, value_.merchantImage)
    writer.name("driver")
    driverAdapter.toJson(writer, value_.driver)
    writer.name("merchantFeedbackReasons")
    feedbackReasonsAdapter.toJson(writer, value_.merchantFeedbackReasons)
    writer.name("driverFeedbackReasons")
    feedbackReasonsAdapter.toJson(writer, value_.representativeFeedbackReasons)
    writer.endObject()
  }
}
