/*
 * Converts UserTaskData.CourierArrivedToPickUp to and from a JSON object whose required keys are
 * orderId and driver, following the same reading and writing rules as the drop-off adapter. Each
 * key in the input is matched to an index in the options table. Unknown keys are skipped along
 * with their values, and a repeated key overwrites the earlier value. A null orderId or driver
 * fails on the spot, while an absent one fails when the result is built after endObject.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.driver.Driver

class UserTaskData_CourierArrivedToPickUpJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserTaskData.CourierArrivedToPickUp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "driver")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  private val driverAdapter: JsonAdapter<Driver> = moshi.adapter(Driver::class.java,
      emptySet(), "driver")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("UserTaskData.CourierArrivedToPickUp").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.CourierArrivedToPickUp {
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
          // The Driver adapter consumes the whole nested object, so the loop resumes at the next
          // key of this object.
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
    return UserTaskData.CourierArrivedToPickUp(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.CourierArrivedToPickUp?) {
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
