/*
 * Converts AgentRatedContent to and from a JSON object with snake_case keys. toJson always writes
 * all five keys in a fixed order, using a String adapter, an Int adapter and a
 * List<SelectedReason> adapter that it gets from Moshi. fromJson gathers each key into a nullable
 * local while scanning the object in any order, then builds the data class once the object has
 * closed. A JSON null for any field fails at once, and a missing key fails after the whole object
 * has been read.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class AgentRatedContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AgentRatedContent>() {
  /**
   * Position in this list is the index selectName returns, so it must stay in step with the 0 to 4
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ticket_id",
      "agent_id",
      "title",
      "score",
      "reasons",
  )

  /**
   * One String adapter serves ticketId, agentId and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "ticketId"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java,
      emptySet(),
      "score"
  )

  private val reasonsAdapter: JsonAdapter<List<SelectedReason>> = moshi.adapter(
      Types.newParameterizedType(
          List::class.java,
          SelectedReason::class.java
      ),
      emptySet(),
      "reasons"
  )

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() handles
   * nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: AgentRatedContent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(
        "ticket_id"
    )
    this@AgentRatedContentJsonAdapter.stringAdapter.toJson(writer,
        value_.ticketId
    )
    writer.name(
        "agent_id"
    )
    this@AgentRatedContentJsonAdapter.stringAdapter.toJson(writer,
        value_.agentId
    )
    writer.name(
        "title"
    )
    this@AgentRatedContentJsonAdapter.stringAdapter.toJson(writer,
        value_.title
    )
    writer.name(
        "score"
    )
    this@AgentRatedContentJsonAdapter.intAdapter.toJson(writer,
        value_.score
    )
    writer.name(
        "reasons"
    )
    this@AgentRatedContentJsonAdapter.reasonsAdapter.toJson(writer,
        value_.reasons
    )
    writer.endObject()
  }

  /**
   * Each local stays null until its key is read; if a key repeats, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): AgentRatedContent {
    var ticketId: String? = null
    var agentId: String? = null
    var title: String? = null
    var score: Int? = null
    var reasons: List<SelectedReason>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values, including nested objects, are skipped so that other
          // fields can be added to the payload.
          reader.skipName()
          reader.skipValue()
        }
        0 -> ticketId = this@AgentRatedContentJsonAdapter.stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("ticketId", "ticket_id", reader)
        1 -> agentId = this@AgentRatedContentJsonAdapter.stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("agentId", "agent_id", reader)
        2 -> title = this@AgentRatedContentJsonAdapter.stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> score = this@AgentRatedContentJsonAdapter.intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("score", "score", reader)
        4 -> reasons = this@AgentRatedContentJsonAdapter.reasonsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("reasons", "reasons", reader)
        else -> Unit
      }
    }
    reader.endObject()
    // For example, {"ticket_id":"t1","agent_id":"a1","title":"x","score":5} reaches this point
    // with reasons still null, and missingProperty names both reasons and the JSON key reasons.
    return AgentRatedContent(
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
        agentId = agentId ?: throw Util.missingProperty("agentId", "agent_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader)
    )
  }

  /**
   * The capacity of 39 is the exact length of "GeneratedJsonAdapter(AgentRatedContent)".
   */
  public override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AgentRatedContent").append(')')
  }
}
