/*
 * Turns agent-rated chat content into a TicketInfo carrying its ticket id and agent id.
 */
package app.chat.ticket

import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatedContent

fun AgentRatedContent.toTicketInfo() = TicketInfo(
    ticketId = ticketId,
    agentId = agentId
)
