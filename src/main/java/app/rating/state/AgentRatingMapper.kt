/*
 * Converts agent-rating domain content into rating screen states, and turns a user's selection
 * back into rated content. toUserAgentRatingState builds the Rating state from the pre-rate,
 * post-rate and thank-you sections of AgentRatingContent. toAgentRatedState builds the Rated state
 * from AgentRatedContent. toAgentRatedContent goes the other way: it pairs ticket info and a title
 * with a chosen score and reasons. The mapper keeps no fields, so its methods can be called in any
 * order.
 */
package app.rating.state

import app.chat.ticket.TicketInfo
import app.chat.ticket.toTicketInfo
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatedContent
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatingContent
import com.ixbevex.chat.domain.entity.content.agentrating.ScoreReason
import com.ixbevex.chat.domain.entity.content.agentrating.SelectedReason

class AgentRatingMapper {

    // keys that are not integers are skipped
    private fun mapScoreReasons(map: Map<String, List<ScoreReason>>): Map<Int, List<ScoreReasonState>>{
        // Each reason starts unchecked with no typed text, and a null userInput flag becomes
        // false. Distinct keys can collide in toMap: "05" and "5" both parse to 5, and the later
        // entry wins.
        return map.mapNotNull { (k, v) ->
            k.toIntOrNull()?.let {
                it to v.map { reason -> ScoreReasonState(reason.id, reason.name, reason.userInput ?: false, userInput = null) }
            }
        }.toMap()
    }

    fun toAgentRatedState(content: AgentRatedContent): RatingScreenState.Rated{
        // Subtitle is always null here. A missing reason name becomes an empty string, so
        // SelectedReasonState always gets a non-null name.
        return RatingScreenState.Rated(
            ticketInfo = content.toTicketInfo(),
            agentRatedState = AgentRatedState(
                title = content.title,
                subtitle = null,
                scoreSelectedData = ScoreSelectedData(
                    score = content.score,
                    selectedReasons = content.reasons.map { SelectedReasonState(it.id, it.name ?: "", it.userInput) }
                )
            ),
            thankYouState = null
        )
    }

    fun toUserAgentRatingState(content: AgentRatingContent): RatingScreenState.Rating{
        val ticketInfo = content.toTicketInfo()

        val thankYouState = ThankYouState(
            title = content.thankYouState.title,
            subtitle = content.thankYouState.subtitle
        )

        val userAgentRatingState = UserAgentRatingState(
            title = content.preRateState.title,
            subtitle = content.preRateState.subtitle,
            button = content.preRateState.button,
            scoreReasonStates = mapScoreReasons(content.preRateState.scoreReasonMap)
        )

        val postRateState = PostRateState(
            title = content.postRateState.title,
            subtitle = content.postRateState.subtitle
        )

        // Positional arguments must follow the constructor order: ticket info, rating state,
        // thank-you, then post-rate.
        return RatingScreenState.Rating(
            ticketInfo,
            userAgentRatingState,
            thankYouState,
            postRateState
        )
    }

    fun toAgentRatedContent(
        ticketInfo: TicketInfo,
        title: String,
        state: ScoreSelectedData
    ): AgentRatedContent{
        // Reverses the Rated mapping: ticket and agent ids come from ticketInfo, and score and
        // reasons come from the selection, with each reason's id, name and typed text kept.
        return AgentRatedContent(
            ticketId = ticketInfo.ticketId,
            agentId = ticketInfo.agentId,
            title = title,
            score = state.score,
            reasons = state.selectedReasons.map { SelectedReason(it.id, it.name, it.userInput) }
        )
    }

}
