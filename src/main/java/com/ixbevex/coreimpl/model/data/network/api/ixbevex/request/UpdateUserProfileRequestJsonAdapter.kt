/*
 * Converts UpdateUserProfileRequest to and from a JSON object through Moshi, and all four fields
 * are required. fromJson reads the object in one pass into local nullable variables, rejects an
 * explicit null at once and skips unknown names. After the closing brace it rejects any field that
 * never appeared. toJson writes the four names in a fixed order, and one String adapter serves
 * appLanguage, firstName and lastName.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.user.Gender

class UpdateUserProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateUserProfileRequest>() {
  /**
   * Each name's position is the index selectName returns, and it must match branches 0 to 3 in
   * fromJson. Reordering one without the other sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appLanguage", "firstName",
      "lastName", "gender")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "appLanguage")

  private val genderAdapter: JsonAdapter<Gender> =
      moshi.adapter(Gender::class.java, emptySet(), "gender")

  override fun fromJson(reader: JsonReader): UpdateUserProfileRequest {
    var appLanguage: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: Gender? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appLanguage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appLanguage", "appLanguage", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "lastName", reader)
        // gender goes through whatever adapter the Moshi instance supplies for Gender, and a null
        // result is rejected the same way as for the strings.
        3 -> gender = genderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gender", "gender", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"appLanguage":"en"} reaches here with three nulls. Arguments are checked
    // in the order written, so it throws missingProperty for firstName.
    return UpdateUserProfileRequest(
        appLanguage = appLanguage ?: throw Util.missingProperty("appLanguage", "appLanguage",
            reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateUserProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appLanguage")
    stringAdapter.toJson(writer, value_.appLanguage)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 prefix characters, 24 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateUserProfileRequest").append(')') }
}
