/*
 * Pairs a ticket id with an agent id; as a data class, two instances are equal when both ids
 * match.
 */
package app.chat.ticket

data class TicketInfo(
    val ticketId: String,
    val agentId: String
)
