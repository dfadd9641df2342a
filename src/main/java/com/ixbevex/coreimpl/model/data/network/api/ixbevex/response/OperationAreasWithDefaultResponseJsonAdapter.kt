/*
 * Reads and writes OperationAreasWithDefaultResponse as a JSON object in which the areas list and
 * the defaultArea string are both mandatory. The Kotlin property operationAreas travels under the
 * JSON key areas, so error messages name both. fromJson collects values into local nullables while
 * it scans the keys. It builds the response only once the object is closed, and it fails if either
 * value was null in the JSON or never appeared.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.locale.WelleLor

internal class OperationAreasWithDefaultResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OperationAreasWithDefaultResponse>() {
  /**
   * Position in this list is the value selectName returns: 0 is areas and 1 is defaultArea.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("areas", "defaultArea")

  private val operationAreasAdapter: JsonAdapter<List<WelleLor>> = moshi.adapter(Types.newParameterizedType(List::class.java, WelleLor::class.java), emptySet(),
      "operationAreas")

  private val defaultAreaAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "defaultArea")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("OperationAreasWithDefaultResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OperationAreasWithDefaultResponse {
    var operationAreas: List<WelleLor>? = null
    var defaultArea: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected at once with unexpectedNull rather than stored, so a null that
        // is still left after the loop can only mean the key was absent.
        0 -> operationAreas = operationAreasAdapter.fromJson(reader) ?: throw unexpectedNull("operationAreas", "areas", reader)
        1 -> defaultArea = defaultAreaAdapter.fromJson(reader) ?: throw unexpectedNull("defaultArea",
            "defaultArea", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue runs after skipName because selectName leaves an unmatched name unread; the
          // whole value, nested arrays and objects included, is discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"areas":[]} gets through the loop but throws missingProperty for defaultArea here;
    // an empty areas list itself is accepted.
    return OperationAreasWithDefaultResponse(
        operationAreas = operationAreas ?: throw missingProperty("operationAreas", "areas", reader),
        defaultArea = defaultArea ?: throw missingProperty("defaultArea", "defaultArea", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: OperationAreasWithDefaultResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("areas")
    operationAreasAdapter.toJson(writer, value_.operationAreas)
    writer.name("defaultArea")
    defaultAreaAdapter.toJson(writer, value_.defaultArea)
    writer.endObject()
  }
}
