/*
 * Holds the title, optional subtitle and chosen score shown once rating is finished.
 */
package app.rating.state

data class AgentRatedState(
    val title: String,
    val subtitle: String?,
    val scoreSelectedData: ScoreSelectedData
)
