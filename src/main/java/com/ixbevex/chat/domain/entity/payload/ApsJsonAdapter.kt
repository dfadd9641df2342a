/*
 * Reads and writes Aps as a JSON object with the keys category, sound and apns-collapse-id. While
 * reading, fromJson records in a bit mask which defaulted fields it has seen. When every field was
 * read, it calls the plain constructor. Otherwise it calls Kotlin's default-arguments constructor,
 * which it finds by reflection once and then caches for later calls.
 */
package com.ixbevex.chat.domain.entity.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ApsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Aps>() {
  /**
   * The name indexes 0, 1 and 2 here are the branch numbers in the when inside fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("category", "sound", "apns-collapse-id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  /**
   * Looked up once by reflection and then reused; volatile so that other threads see the stored
   * value.
   */
  @Volatile
  private var cachedConstructor: Constructor<Aps>? = null

  override fun fromJson(reader: JsonReader): Aps {
    var category: String? = null
    var sound: String? = null
    var apnsCollapseId: String? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category", "category",
              reader)
          // Bit 0 stands for category and bit 1 for sound. An explicit JSON null throws instead of
          // falling back to the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sound = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sound", "sound", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // There is no mask bit here because conversationId has no default, so an absent key is
        // reported after the loop.
        2 -> apnsCollapseId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("conversationId", "apns-collapse-id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so both values were assigned and the !! asserts
    // hold.
    return if (mask0 == 0xfffffffc.toInt()) {
      Aps(
          category = category!!,
          sound = sound!!,
          conversationId = apnsCollapseId ?: throw missingProperty("conversationId", "apns-collapse-id", reader)
      )
    } else {
      // Example: if only sound was read, mask0 is 0xfffffffd. Bit 0 is still set, so the
      // constructor gives category its default "replyable".
      val localConstructor = this.cachedConstructor ?: Aps::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(category, sound,
          apnsCollapseId ?: throw missingProperty("conversationId", "apns-collapse-id", reader),
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Aps?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("sound")
    stringAdapter.toJson(writer, value.sound)
    writer.name("apns-collapse-id")
    stringAdapter.toJson(writer, value.conversationId)
    writer.endObject()
  }

  /**
   * 25 is the exact length of "GeneratedJsonAdapter(Aps)".
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Aps").append(')') }
}
