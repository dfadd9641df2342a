/*
 * Reads and writes ContactResponse through Moshi's streaming API. The contact key is decoded as a
 * string into id. The users value is handed whole to a list adapter, which in turn uses whatever
 * adapter Moshi supplies for ContactUserResponse. Both fields are required: a null or absent value
 * ends in an exception, though an empty users array is accepted.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContactResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contact",
      "users")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter for
   * ContactUserResponse rather than for a raw list.
   */
  private val listOfContactUserResponseAdapter: JsonAdapter<List<ContactUserResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContactUserResponse::class.java),
      emptySet(), "users")

  override fun fromJson(reader: JsonReader): ContactResponse {
    var id: String? = null
    var users: List<ContactUserResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "contact",
            reader)
        1 -> users = listOfContactUserResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("users", "users", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object is consumed, and their errors name both the
    // Kotlin property id and the JSON key contact.
    return ContactResponse(
        id = id ?: throw Util.missingProperty("id", "contact", reader),
        users = users ?: throw Util.missingProperty("users", "users", reader))
  }

  override fun toJson(writer: JsonWriter, response: ContactResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("contact")
      stringAdapter.toJson(writer, response.id)
    writer.name("users")
    listOfContactUserResponseAdapter.toJson(writer, response.users)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContactResponse").append(')')
    }
}
