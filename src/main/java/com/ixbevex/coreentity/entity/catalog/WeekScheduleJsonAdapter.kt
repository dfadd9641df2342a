/*
 * Moshi adapter that turns a JSON object with the seven day keys into a WeekSchedule and back.
 * Every day is required and non-null. One list adapter reads and writes all seven days, and
 * unknown keys are skipped. Reading collects each day into a nullable local. Once the object
 * closes, those locals are turned into the constructor arguments, which throws for any day that is
 * absent.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WeekScheduleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeekSchedule>() {
  /**
   * The index selectName returns matches the when branches in fromJson: 0 is sun through 6 is sat.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("sun", "mon", "tue", "wed", "thu", "fri", "sat")

  /**
   * The "sun" label is only the name passed to moshi.adapter, but the same adapter handles every
   * day's list.
   */
  private val scheduleListAdapter: JsonAdapter<List<Schedule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Schedule::class.java), emptySet(), "sun")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WeekSchedule").append(')') }

  /**
   * Keys may arrive in any order, and a repeated day keeps its last value; an empty array is
   * accepted and gives an empty list.
   */
  override fun fromJson(reader: JsonReader): WeekSchedule {
    var sun: List<Schedule>? = null
    var mon: List<Schedule>? = null
    var tue: List<Schedule>? = null
    var wed: List<Schedule>? = null
    var thu: List<Schedule>? = null
    var fri: List<Schedule>? = null
    var sat: List<Schedule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a day throws at once with unexpectedNull instead of being stored.
        0 -> sun = scheduleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sun", "sun", reader)
        1 -> mon = scheduleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mon", "mon", reader)
        2 -> tue = scheduleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tue", "tue", reader)
        3 -> wed = scheduleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wed", "wed", reader)
        4 -> thu = scheduleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thu", "thu", reader)
        5 -> fri = scheduleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fri", "fri", reader)
        6 -> sat = scheduleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sat", "sat", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Days are checked in order from sun to sat, so when several are missing, the error names the
    // first one in that order, for example mon before fri.
    return WeekSchedule(
        sun = sun ?: throw Util.missingProperty("sun", "sun", reader),
        mon = mon ?: throw Util.missingProperty("mon", "mon", reader),
        tue = tue ?: throw Util.missingProperty("tue", "tue", reader),
        wed = wed ?: throw Util.missingProperty("wed", "wed", reader),
        thu = thu ?: throw Util.missingProperty("thu", "thu", reader),
        fri = fri ?: throw Util.missingProperty("fri", "fri", reader),
        sat = sat ?: throw Util.missingProperty("sat", "sat", reader)
    )
  }

  /**
   * Writes all seven keys in the fixed order from sun to sat, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value: WeekSchedule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sun")
    scheduleListAdapter.toJson(writer, value.sun)
    writer.name("mon")
    scheduleListAdapter.toJson(writer, value.mon)
    writer.name("tue")
    scheduleListAdapter.toJson(writer, value.tue)
    writer.name("wed")
    scheduleListAdapter.toJson(writer, value.wed)
    writer.name("thu")
    scheduleListAdapter.toJson(writer, value.thu)
    writer.name("fri")
    scheduleListAdapter.toJson(writer, value.fri)
    writer.name("sat")
    scheduleListAdapter.toJson(writer, value.sat)
    writer.endObject()
  }
}
