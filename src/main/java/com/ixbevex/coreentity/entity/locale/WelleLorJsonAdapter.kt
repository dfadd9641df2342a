/*
 * Converts WelleLor to and from a JSON object without reflection. Each delegate is fetched from
 * Moshi once, and options lists the seven JSON keys in the index order that fromJson matches on.
 * fromJson reads values into nullable locals and builds the object once the closing brace has been
 * read. toJson writes every key in a fixed order through the same delegates.
 */
package com.ixbevex.coreentity.entity.locale

import com.ixbevex.coreentity.entity.geo.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WelleLorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelleLor>() {
  /**
   * The position of each key here is the case number selectName returns in fromJson, so any
   * reordering must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "title", "timeZone", "currency", "lang", "boundaries", "centerPoint")

  /**
   * One String delegate serves id, name and timeZone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val langAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "lang")

  private val boundariesAdapter: JsonAdapter<Boundaries> = moshi.adapter(Boundaries::class.java,
      emptySet(), "boundaries")

  private val centerAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(),
      "center")

  /**
   * Required keys fail in two ways. An explicit JSON null throws at once from its branch, while a
   * key never seen throws after endObject. A repeated key overwrites the earlier value, so the
   * last one wins: {"name":"x","name":"y",…} yields id y.
   */
  override fun fromJson(reader: JsonReader): WelleLor {
    var id: String? = null
    var name: String? = null
    var timeZone: String? = null
    var currency: Currency? = null
    var lang: Language? = null
    var boundaries: Boundaries? = null
    var center: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "name", reader)
        }

        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title",
              reader)
        }

        2 -> {
          timeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
              "timeZone", reader)
        }

        3 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }

        4 -> {
          lang = langAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
        }

        5 -> {
          // Only boundaries accepts JSON null without error, matching its nullable property.
          boundaries = boundariesAdapter.fromJson(reader)
        }

        6 -> {
          center = centerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("center",
              "centerPoint", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped after the name, so the reader moves on to the next key and
          // unknown keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required checks run, so the reader has consumed it whole
    // even when a missing-property error follows.
    reader.endObject()
    return WelleLor(
        id = id ?: throw Util.missingProperty("id", "name", reader),
        name = name ?: throw Util.missingProperty("name", "title", reader),
        timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
        boundaries = boundaries,
        center = center ?: throw Util.missingProperty("center", "centerPoint", reader)
    )
  }

  /**
   * Mirrors fromJson's mapping, writing id under name and name under title. The boundaries name is
   * written even when the value is null.
   */
  override fun toJson(writer: JsonWriter, value_: WelleLor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.name)
    writer.name("timeZone")
    stringAdapter.toJson(writer, value_.timeZone)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("lang")
    langAdapter.toJson(writer, value_.lang)
    writer.name("boundaries")
    boundariesAdapter.toJson(writer, value_.boundaries)
    writer.name("centerPoint")
    centerAdapter.toJson(writer, value_.center)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("WelleLor").append(')')
  }
}
