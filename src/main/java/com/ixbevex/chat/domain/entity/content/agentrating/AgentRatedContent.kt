/*
 * Holds a submitted agent rating: the ticket and agent ids, a title, an integer score and the
 * chosen reasons.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgentRatedContent(
  @Json(name = "ticket_id")
  val ticketId: String,
  @Json(name = "agent_id")
  val agentId: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "score")
  val score: Int,
  @Json(name = "reasons")
  val reasons: List<SelectedReason>,
)
