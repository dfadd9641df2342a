/*
 * Holds a rating prompt for one ticket and agent, along with the texts for the screens shown
 * before rating, as thanks and after rating.
 */
package com.ixbevex.chat.domain.entity.content.agentrating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgentRatingContent(
  @Json(name = "ticket_id")
  val ticketId: String,
  @Json(name = "agent_id")
  val agentId: String,
  @Json(name = "pre_rate_state")
  val preRateState: PreRateState,
  @Json(name = "thank_you_state")
  val thankYouState: ThankYouState,
  @Json(name = "post_rate_state")
  val postRateState: PostRateState,
)
