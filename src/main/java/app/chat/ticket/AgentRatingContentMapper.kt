/*
 * Turns agent-rating chat content into a TicketInfo carrying its ticket id and agent id.
 */
package app.chat.ticket

import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatingContent

fun AgentRatingContent.toTicketInfo() = TicketInfo(
    ticketId = ticketId,
    agentId = agentId
)
