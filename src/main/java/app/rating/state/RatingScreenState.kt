/*
 * Models the rating screen as one of two cases that both carry ticket info: Rating, while a score
 * is still being chosen, or Rated, once a score exists.
 */
package app.rating.state

import app.chat.ticket.TicketInfo

sealed class RatingScreenState{

    abstract val ticketInfo: TicketInfo

    data class Rating(
        override val ticketInfo: TicketInfo,
        val userAgentRatingState: UserAgentRatingState,
        val thankYouState: ThankYouState,
        val postRateState: PostRateState
    ): RatingScreenState()

    data class Rated(
        override val ticketInfo: TicketInfo,
        val agentRatedState: AgentRatedState,
        // null when mapped from AgentRatedContent
        val thankYouState: ThankYouState?
    ): RatingScreenState()

}
