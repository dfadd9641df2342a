/*
 * Converts Driver objects to and from JSON objects with Moshi, delegating each field to an adapter
 * for its type taken from the Moshi instance at construction. Reading matches keys against a fixed
 * option list, collects values into locals, then builds the Driver directly or, when any optional
 * key was absent, through Kotlin's default-argument constructor found by reflection and cached.
 * Writing emits seven keys in a fixed order; the derived initials value is not part of the JSON.
 */
package com.ixbevex.coreentity.entity.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Driver>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson, so reordering it would
   * remap every case of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "phoneNumber",
      "avatar", "vehicle", "rating", "location")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatarUrl")

  private val nullableVehicleAdapter: JsonAdapter<Vehicle?> =
      moshi.adapter(Vehicle::class.java, emptySet(), "vehicle")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "rating")

  private val driverLocationAdapter: JsonAdapter<DriverLocation?> =
      moshi.adapter(DriverLocation::class.java, emptySet(), "location")

  /**
   * Cached reflective constructor; volatile so a value stored by one thread is visible to others,
   * though two threads racing may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Driver>? = null

  /**
   * Capacity 28 is the exact length of "GeneratedJsonAdapter(Driver)".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Driver").append(')')
  }

  override fun fromJson(reader: JsonReader): Driver {
      var id: String? = null
      var name: String? = null
      var phoneNumber: String? = null
      var avatarUrl: String? = null
      var vehicle: Vehicle? = null
      var rating: Float? = null
      var location: DriverLocation? = null
      // Starts with all bits set; bits 3 to 6 match the parameter positions of avatarUrl, vehicle,
      // rating and location, and each bit is cleared once its key is read, even when the value is
      // null.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null for a required string fails here at once, while an absent key is only
              // detected after the object ends.
              0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                      reader)
              1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                      "name", reader)
              2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                      "phoneNumber", reader)
              3 -> {
                  avatarUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              4 -> {
                  vehicle = nullableVehicleAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffef.toInt()
              }
              5 -> {
                  rating = nullableFloatAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffdf.toInt()
              }
              6 -> {
                  location = driverLocationAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffbf.toInt()
              }
              -1 -> {
                  // Keys outside the option list are discarded together with their values.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xffffff87 is -1 with bits 3 to 6 cleared, meaning every optional key appeared. For input
      // holding the three required keys plus only "rating", mask0 is 0xffffffdf, so the reflective
      // path runs and the constructor applies defaults for the three bits still set.
      if (mask0 == 0xffffff87.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return Driver(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              name = name ?: throw Util.missingProperty("name", "name", reader),
              phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
              reader),
              avatarUrl = avatarUrl,
              vehicle = vehicle,
              rating = rating,
              location = location
          )
      } else {
          // The signature is the seven declared parameter types plus the Int mask and the marker
          // parameter that Kotlin adds to constructors with default arguments.
          val localConstructor = this.constructorRef ?: Driver::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              Vehicle::class.java, Float::class.javaObjectType, DriverLocation::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
          return localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              name ?: throw Util.missingProperty("name", "name", reader),
              phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
              avatarUrl,
              vehicle,
              rating,
              location,
              mask0,
              /* DefaultConstructorMarker */ null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value: Driver?) {
      // Null is rejected instead of written; callers wanting null output must wrap this adapter
      // with nullSafe().
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.name("phoneNumber")
      stringAdapter.toJson(writer, value.phoneNumber)
      writer.name("avatar")
      nullableStringAdapter.toJson(writer, value.avatarUrl)
      writer.name("vehicle")
      nullableVehicleAdapter.toJson(writer, value.vehicle)
      writer.name("rating")
      nullableFloatAdapter.toJson(writer, value.rating)
      writer.name("location")
      driverLocationAdapter.toJson(writer, value.location)
      writer.endObject()
  }
}
