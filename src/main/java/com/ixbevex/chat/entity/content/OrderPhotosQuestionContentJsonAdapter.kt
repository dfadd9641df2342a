/*
 * Converts an OrderPhotosQuestionContent to and from a JSON object with eight required properties,
 * using Moshi. fromJson reads each known key into a nullable local through its delegate adapter
 * and skips unknown keys. It builds the object only after the closing brace, so every property
 * must appear at least once. toJson writes all eight back through the same delegates, which are
 * resolved once in the constructor and reused on every call.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.ixbevex.coreentity.entity.locale.Language

class OrderPhotosQuestionContentJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPhotosQuestionContent>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must follow this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "actionTitle",
      "orderId", "maxNumberOfPhotos", "allowsGalleryImages", "userResponseTitle", "language",
      "formParameters")

  /**
   * One String adapter serves title, actionTitle, orderId and userResponseTitle, even though only
   * "title" is passed to Moshi as the field name for the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxNumberOfPhotos")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "allowsGalleryImages")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  /**
   * Resolved for the parameterized type List<FormParameter>, so each element is converted by
   * whatever adapter Moshi has for FormParameter.
   */
  private val formParametersAdapter: JsonAdapter<List<FormParameter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormParameter::class.java),
      emptySet(), "formParameters")

  override fun fromJson(reader: JsonReader): OrderPhotosQuestionContent {
    var title: String? = null
    var actionTitle: String? = null
    var orderId: String? = null
    var maxNumberOfPhotos: Int? = null
    var allowsGalleryImages: Boolean? = null
    var userResponseTitle: String? = null
    var language: Language? = null
    var formParameters: List<FormParameter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for a name not in it.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a present key fails here with unexpectedNull rather than
          // counting as missing; a repeated key overwrites the earlier value.
          title = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("title", "title", reader)
        }

        1 -> {
          actionTitle = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("actionTitle", "actionTitle", reader)
        }

        2 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("orderId", "orderId", reader)
        }

        3 -> {
          maxNumberOfPhotos = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("maxNumberOfPhotos", "maxNumberOfPhotos", reader)
        }

        4 -> {
          allowsGalleryImages = booleanAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("allowsGalleryImages", "allowsGalleryImages", reader)
        }

        5 -> {
          userResponseTitle = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("userResponseTitle", "userResponseTitle", reader)
        }

        6 -> {
          language = languageAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("language", "language", reader)
        }

        7 -> {
          formParameters = formParametersAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("formParameters", "formParameters", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's whole value, nested objects included, is discarded, so extra
          // properties do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object for any enclosing
    // adapter.
    reader.endObject()
    // Missing checks run in constructor argument order, so if both title and orderId are absent,
    // only title is reported.
    return OrderPhotosQuestionContent(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        actionTitle = actionTitle ?: throw Util.missingProperty("actionTitle", "actionTitle", reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        maxNumberOfPhotos = maxNumberOfPhotos ?: throw Util.missingProperty("maxNumberOfPhotos", "maxNumberOfPhotos", reader),
        allowsGalleryImages = allowsGalleryImages ?: throw Util.missingProperty("allowsGalleryImages", "allowsGalleryImages", reader),
        userResponseTitle = userResponseTitle ?: throw Util.missingProperty("userResponseTitle", "userResponseTitle", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        formParameters = formParameters ?: throw Util.missingProperty("formParameters", "formParameters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderPhotosQuestionContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight properties are always written in this fixed order, whatever order they were read
    // in; an empty formParameters list is still written.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("actionTitle")
    stringAdapter.toJson(writer, value.actionTitle)
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("maxNumberOfPhotos")
    intAdapter.toJson(writer, value.maxNumberOfPhotos)
    writer.name("allowsGalleryImages")
    booleanAdapter.toJson(writer, value.allowsGalleryImages)
    writer.name("userResponseTitle")
    stringAdapter.toJson(writer, value.userResponseTitle)
    writer.name("language")
    languageAdapter.toJson(writer, value.language)
    writer.name("formParameters")
    formParametersAdapter.toJson(writer, value.formParameters)
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 26
   * for "OrderPhotosQuestionContent" and 1 for ')'.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OrderPhotosQuestionContent").append(')')
  }
}
