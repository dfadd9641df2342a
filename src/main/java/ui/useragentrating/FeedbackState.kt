/*
 * Models the feedback screen as one of three states (rating, rated or thank-you), each exposing
 * the ticket it belongs to. Rating takes its ticket from the RatingState by default, and Rated can
 * be built straight from a RatedState.
 */
package ui.useragentrating

import app.chat.ticket.TicketInfo
import app.rating.state.AgentRatedState
import app.rating.state.RatingScreenState.RatedState
import app.rating.state.RatingScreenState.RatingState
import app.rating.state.ThankYouState

sealed class FeedbackState {

    abstract val ticketInfo: TicketInfo

    class Rating(
        val ratingState: RatingState,
        override val ticketInfo: TicketInfo = ratingState.ticketInfo,
    ) : FeedbackState()

    class Rated(
        val state: AgentRatedState,
        override val ticketInfo: TicketInfo
    ) : FeedbackState() {
        constructor(ratedState: RatedState) : this(
            state = ratedState.agentRatedState,
            ticketInfo = ratedState.ticketInfo
        )
    }

    /**
     * Besides thankYouState, ThankYou also carries the agent rating that was given.
     */
    class ThankYou(
        val thankYouState: ThankYouState,
        val ratedState: AgentRatedState,
        override val ticketInfo: TicketInfo,
    ) : FeedbackState()
}
