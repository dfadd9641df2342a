/*
 * Pre-rate texts, plus the reasons offered for each integer score.
 */
package app.rating.state

data class UserAgentRatingState(
    val title: String,
    val subtitle: String?,
    val button: String?,
    val scoreReasonStates: Map<Int, List<ScoreReasonState>>
)
