/*
 * Converts PaymentSourceTabbyInfo to and from JSON, mapping the JSON key tabbyAvailability to the
 * availability property. fromJson records in a bit mask whether isTabbyV2 appeared. If it did, the
 * public constructor is called. If not, a reflected constructor that takes the mask is used, so
 * the class default applies. toJson always writes both keys, so a round trip turns a missing flag
 * into an explicit value.
 */
package com.ixbevex.coreentity.entity.payment

import app.checkout.model2.ProductAvailability
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * `JsonAdapter` for [PaymentSourceTabbyInfo].
 * A [JsonClass]-generated code that specifies how the `fromJson` and `toJson` functions work
 * to convert a [PaymentSourceTabbyInfo] to-and-from JSON format.
 **/
@Suppress("unused")
class PaymentSourceTabbyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSourceTabbyInfo>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("tabbyAvailability", "isTabbyV2")

  private val availabilityAdapter: JsonAdapter<ProductAvailability> =
    moshi.adapter(ProductAvailability::class.java, emptySet(), "availability")

  private val isTabbyV2Adapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isTabbyV2")

  @Volatile
  private var constructorRef: Constructor<PaymentSourceTabbyInfo>? = null

  override fun fromJson(reader: JsonReader): PaymentSourceTabbyInfo {
    var availability:ProductAvailability? = null
    // False is only a placeholder. When the key is absent, the mask tells the constructor to use
    // the default instead.
    var isTabbyV2:Boolean = false
    // Bit 1 is cleared once isTabbyV2 is read; while set, the constructor applies its default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> availability = availabilityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availability", "tabbyAvailability", reader)

        1 -> {
          isTabbyV2 = isTabbyV2Adapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTabbyV2", "isTabbyV2", reader)
          // Example: -1 with bit 1 cleared gives -3, which is the value tested after the loop. A
          // repeated isTabbyV2 key clears the same bit again and leaves -3.
          mask0 = mask0 and (1 shl 1).inv()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -3 means that only bit 1 is clear, so isTabbyV2 was present and no default is needed. The
    // direct constructor call then avoids reflection.
    if (mask0 == (1 shl 1).inv()) {
      return PaymentSourceTabbyInfo(
          availability = availability ?: throw Util.missingProperty("availability", "tabbyAvailability", reader),
          isTabbyV2 = isTabbyV2
      )
    }
    // The parameter list matches Kotlin's synthetic defaults constructor: the declared parameters,
    // then an int mask, then the marker type, which is passed as null below.
    val localConstructor: Constructor<PaymentSourceTabbyInfo> = this.constructorRef
        ?: PaymentSourceTabbyInfo::class.java.getDeclaredConstructor(ProductAvailability::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"tabbyAvailability":{...}} leaves mask0 at -1, so bit 1 is set and isTabbyV2
    // becomes true rather than the false passed in. Availability has no default, so it is still
    // checked for presence on this path.
    return localConstructor.newInstance(
        availability ?: throw Util.missingProperty("availability", "tabbyAvailability", reader),
        isTabbyV2,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentSourceTabbyInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabbyAvailability")
    availabilityAdapter.toJson(writer, value.availability)
    writer.name("isTabbyV2")
    isTabbyV2Adapter.toJson(writer, value.isTabbyV2)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentSourceTabbyInfo)"
}
