/*
 * Reads and writes ModifyItemRequest as a JSON object through Moshi, handing each field to a
 * sub-adapter built once in the constructor. fromJson walks the object's names, matches each one
 * against nameOptions by index and fills local holders. It builds the request only after
 * endObject, so missing required fields are reported at that point. toJson hands off to
 * writeRequest, which emits the four names in a fixed order.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.core.cart.ItemOption

internal class ModifyItemRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModifyItemRequest>() {
  /**
   * Order matters here: selectName returns a position in this list, so 0 is itemId through 3 is
   * count, matching the when branches below.
   */
  private val nameOptions: JsonReader.Options = JsonReader.Options.of(
      "itemId", "options", "note", "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemId")

  private val optionListAdapter: JsonAdapter<List<ItemOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemOption::class.java), emptySet(), "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "note")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

  override fun toJson(writer: JsonWriter, value: ModifyItemRequest?): Unit = writeRequest(writer, value)

   override fun fromJson(reader: JsonReader): ModifyItemRequest? {
    // Holders start null so that a key absent from the JSON can be told apart, and a repeated key
    // overwrites the earlier value.
    var itemId: String? = null
    var options: List<ItemOption>? = null

    var note: String? = null

    var count: Int? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
          itemId = stringAdapter.fromJson(reader)
          if (itemId == null) {
            throw Util.unexpectedNull("itemId", "itemId", reader)
          }
        }
      // options and note get no null check, so an absent key and a JSON null both leave null in
      // the request.
      1 -> options = optionListAdapter.fromJson(reader)
      2 -> note = nullableStringAdapter.fromJson(reader)
      3 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
      }
    }

    reader.endObject()

    // itemId and count throw missingProperty here only when their key never appeared, because a
    // present null has already thrown inside the loop.
    return ModifyItemRequest(itemId = itemId ?: throw
        Util.missingProperty("itemId", "itemId", reader), options = options, note = note,
        count = count ?: throw Util.missingProperty("count", "count", reader))
  }

   fun writeRequest(writer: JsonWriter, request: ModifyItemRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, request.itemId)
    writer.name("options")
    optionListAdapter.toJson(writer, request.options)
    writer.name("note")
    nullableStringAdapter.toJson(writer, request.note)
    writer.name("count")
    intAdapter.toJson(writer, request.count)
    writer.endObject()
  }

   /**
    * The capacity 39 is the exact length of the result: 21 for the prefix, 17 for the name and 1
    * for the parenthesis.
    */
   override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ModifyItemRequest").append(')') }
}
