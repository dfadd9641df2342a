/*
 * Maps MissingItemsAnswerContent to and from a JSON object with three keys. Each element of items
 * is read through the Moshi adapter for MissingItem, so one bad element makes the whole read fail.
 * Values are gathered in nullable locals, and the required ones are checked only after the object
 * is closed.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [MissingItemsAnswerContent].
 *
 * @see MissingItemsAnswerContent
 */
public class MissingItemsAnswerContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissingItemsAnswerContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "botAnswerId",
      "items")

  private val orderIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * botAnswerId has its own nullable adapter. Its result is assigned without a null check, so both
   * a JSON null and a missing key leave botAnswerId as null.
   */
  private val botAnswerIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "botAnswerId")

  private val itemsAdapter: JsonAdapter<List<MissingItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MissingItem::class.java),
      emptySet(), "items")

  override fun toJson(writer: JsonWriter, value: MissingItemsAnswerContent?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("orderId")
    orderIdAdapter.toJson(writer, value.orderId)
    writer.name("botAnswerId")
    botAnswerIdAdapter.toJson(writer, value.botAnswerId)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MissingItemsAnswerContent {
    reader.beginObject()
    var orderId: String? = null
    var botAnswerId: String? = null
    var items: List<MissingItem>? = null

    while (reader.hasNext()) {
      // Indexes 0 to 2 follow the order of the names given to Options.of. Any other key gives -1
      // and is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
          orderId = orderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        1 -> botAnswerId = botAnswerIdAdapter.fromJson(reader)
        2 -> {
          items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"orderId":"A","items":[]}, botAnswerId stays null and items is an empty list, which
    // passes. Leaving out items throws missingProperty.
    return MissingItemsAnswerContent(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        botAnswerId = botAnswerId,
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * 47 = 21 + 25 for the class name + 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MissingItemsAnswerContent").append(')') }
}
