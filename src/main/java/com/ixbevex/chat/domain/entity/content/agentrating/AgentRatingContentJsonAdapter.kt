/*
 * Converts AgentRatingContent to and from a JSON object keyed ticket_id, agent_id, pre_rate_state,
 * thank_you_state and post_rate_state. The two ids share one String adapter, and each nested state
 * uses its own adapter that it gets from Moshi. That includes PostRateStateJsonAdapter for
 * post_rate_state. fromJson reads keys in any order into nullable locals, skips unknown keys, and
 * rejects a JSON null as soon as it is read. After the object has closed it builds the instance,
 * throwing for any of the five keys that never appeared.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AgentRatingContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AgentRatingContent>() {
  /**
   * selectName returns the position of a matched key in this list, which must line up with the 0
   * to 4 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ticket_id",
      "agent_id",
      "pre_rate_state",
      "thank_you_state",
      "post_rate_state",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "ticketId"
  )

  /**
   * Each nested state is decoded by the adapter Moshi supplies for its class.
   */
  private val preRateStateAdapter: JsonAdapter<PreRateState> = moshi.adapter(
      PreRateState::class.java,
      emptySet(),
      "preRateState"
  )

  private val thankYouStateAdapter: JsonAdapter<ThankYouState> = moshi.adapter(
      ThankYouState::class.java,
      emptySet(),
      "thankYouState"
  )

  private val postRateStateAdapter: JsonAdapter<PostRateState> = moshi.adapter(
      PostRateState::class.java,
      emptySet(),
      "postRateState"
  )

  /**
   * Writes keys in declaration order, with each state written as a nested object by its own
   * adapter; a null value throws rather than writing null.
   */
  public override fun toJson(writer: JsonWriter, value_: AgentRatingContent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(
        "ticket_id"
    )
    this@AgentRatingContentJsonAdapter.stringAdapter.toJson(writer,
        value_.ticketId
    )
    writer.name(
        "agent_id"
    )
    this@AgentRatingContentJsonAdapter.stringAdapter.toJson(writer,
        value_.agentId
    )
    writer.name(
        "pre_rate_state"
    )
    this@AgentRatingContentJsonAdapter.preRateStateAdapter.toJson(writer,
        value_.preRateState
    )
    writer.name(
        "thank_you_state"
    )
    this@AgentRatingContentJsonAdapter.thankYouStateAdapter.toJson(writer,
        value_.thankYouState
    )
    writer.name(
        "post_rate_state"
    )
    this@AgentRatingContentJsonAdapter.postRateStateAdapter.toJson(writer,
        value_.postRateState
    )
    writer.endObject()
  }

  /**
   * A nested adapter that throws, for example for a post_rate_state missing its title, aborts this
   * read as well.
   */
  public override fun fromJson(reader: JsonReader): AgentRatingContent {
    var ticketId: String? = null
    var agentId: String? = null
    var preRateState: PreRateState? = null
    var thankYouState: ThankYouState? = null
    var postRateState: PostRateState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for a key not in options, so an unexpected key costs only a skip of its name
      // and value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> ticketId = this@AgentRatingContentJsonAdapter.stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("ticketId", "ticket_id", reader)
        1 -> agentId = this@AgentRatingContentJsonAdapter.stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("agentId", "agent_id", reader)
        2 -> preRateState = this@AgentRatingContentJsonAdapter.preRateStateAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("preRateState", "pre_rate_state", reader)
        3 -> thankYouState = this@AgentRatingContentJsonAdapter.thankYouStateAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("thankYouState", "thank_you_state", reader)
        4 -> postRateState = this@AgentRatingContentJsonAdapter.postRateStateAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("postRateState", "post_rate_state", reader)
        else -> Unit
      }
    }
    reader.endObject()
    // Missing keys are reported only here, after endObject; for example, a payload without
    // thank_you_state fails with missingProperty for thankYouState.
    return AgentRatingContent(
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
        agentId = agentId ?: throw Util.missingProperty("agentId", "agent_id", reader),
        preRateState = preRateState ?: throw Util.missingProperty("preRateState", "pre_rate_state",
            reader),
        thankYouState = thankYouState ?: throw Util.missingProperty("thankYouState",
            "thank_you_state", reader),
        postRateState = postRateState ?: throw Util.missingProperty("postRateState",
            "post_rate_state", reader)
    )
  }

  /**
   * 40 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AgentRatingContent").append(')')
  }
}
