/*
 * Converts UserTaskData.CourierArrivedToDropOff to and from a JSON object whose keys orderId and
 * driver are both required. Reading matches keys by index in the options table, skips unknown keys
 * with their values, and keeps the last value of a repeated key. A null value for either key fails
 * at once, while a missing key fails only after endObject, when the result is built. The driver
 * object is delegated to the Driver adapter, which is resolved once from the same Moshi instance.
 * Writing emits orderId and then driver.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.driver.Driver

class UserTaskData_CourierArrivedToDropOffJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserTaskData.CourierArrivedToDropOff>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "driver")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  private val driverAdapter: JsonAdapter<Driver> = moshi.adapter(Driver::class.java,
      emptySet(), "driver")

  /**
   * Capacity 58 is exactly the length of the built name, 21 + 36 + 1 characters.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("UserTaskData.CourierArrivedToDropOff").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.CourierArrivedToDropOff {
    var orderId: String? = null
    var driver: Driver? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader)
          if (orderId == null) {
            throw Util.unexpectedNull("orderId", "orderId", reader)
          }
        }
        1 -> {
          driver = driverAdapter.fromJson(reader)
          if (driver == null) {
            throw Util.unexpectedNull("driver", "driver", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.CourierArrivedToDropOff(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.CourierArrivedToDropOff?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("driver")
    driverAdapter.toJson(writer, value.driver)
    writer.endObject()
  }
}
