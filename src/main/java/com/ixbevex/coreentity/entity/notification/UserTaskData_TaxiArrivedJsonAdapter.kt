/*
 * Converts a TaxiArrived payload to and from a JSON object with a required orderId string and a
 * required driver object. The driver value is handed to a Driver adapter from the same Moshi
 * instance, so that adapter reads and writes the driver's inner fields.
 */
package com.ixbevex.coreentity.entity.notification

import com.ixbevex.coreentity.entity.driver.Driver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_TaxiArrivedJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserTaskData.TaxiArrived>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "driver")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Looked up once at construction; every fromJson and toJson call reuses it for the nested driver
   * object.
   */
  private val driverAdapter: JsonAdapter<Driver> = moshi.adapter(Driver::class.java, emptySet(),
      "driver")

  /**
   * 21 + 24 + 1 = 46, the exact label length.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserTaskData.TaxiArrived").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.TaxiArrived {
    var orderId: String? = null
    var driver: Driver? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        // A driver key whose value is null is rejected here, so a TaxiArrived is only ever built
        // with a driver.
        1 -> driver = driverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver", "driver",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.TaxiArrived(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.TaxiArrived?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("driver")
    // The nested object is written inside this object, between the driver name and endObject.
    driverAdapter.toJson(writer, value.driver)
    writer.endObject()
  }
}
