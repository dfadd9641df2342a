/*
 * Moshi adapter that turns a JSON object into a WorkSchedule and back. All three properties are
 * optional, so reading never throws for a missing key or a JSON null. A single WeekSchedule
 * adapter handles both the ramadan and the regular keys. Unknown keys are skipped, and a repeated
 * key keeps its last value.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WorkScheduleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkSchedule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activeSchedule", "ramadan",
      "regular")

  private val activeScheduleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "activeSchedule")

  // Shared by ramadan and regular
  private val ramadanScheduleAdapter: JsonAdapter<WeekSchedule?> =
      moshi.adapter(WeekSchedule::class.java, emptySet(), "ramadan")

  /**
   * The locals start as null, so any key that is absent stays null in the result.
   */
  override fun fromJson(reader: JsonReader): WorkSchedule {
    var activeSchedule: String? = null
    var ramadanSchedule: WeekSchedule? = null
    var regularSchedule: WeekSchedule? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activeSchedule = activeScheduleAdapter.fromJson(reader)
        1 -> ramadanSchedule = ramadanScheduleAdapter.fromJson(reader)
        // Index 2 is regular, but it is read with the same WeekSchedule adapter as ramadan, since
        // both hold the same type.
        2 -> regularSchedule = ramadanScheduleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WorkSchedule(
        activeSchedule = activeSchedule,
        ramadan = ramadanSchedule,
        regular = regularSchedule
    )
  }

  /**
   * Writes the three keys in a fixed order; a value of null throws rather than writing a JSON
   * null, so nullable callers need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: WorkSchedule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeSchedule")
    activeScheduleAdapter.toJson(writer, value.activeSchedule)
    writer.name("ramadan")
    ramadanScheduleAdapter.toJson(writer, value.ramadan)
    writer.name("regular")
    ramadanScheduleAdapter.toJson(writer, value.regular)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WorkSchedule").append(')') }
}
