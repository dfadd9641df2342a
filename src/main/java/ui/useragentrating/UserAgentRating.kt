/*
 * Renders a rating panel with a title, an optional subtitle, the Score composable, the reasons for
 * the current score and an optional submit button. UserAgentRating holds the selected score and a
 * per-score map of reason states. ScoreReasons reports each toggle or text edit by reason id, and
 * UserAgentRating applies it by replacing that score's list. On click, the button sends the score
 * and that score's checked reasons to the caller as ScoreSelectedData.
 */
package ui.useragentrating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonColors
import app.button.LargeButton
import app.button.TextButtonViewState
import app.rating.state.ScoreReasonState
import app.rating.state.ScoreSelectedData
import app.rating.state.SelectedReasonState
import app.rating.state.UserAgentRatingState
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import com.ixbevex.chat.domain.entity.content.agentrating.ScoreReason

/**
 * Each child callback is bound to its reason's id, so ScoreReason reports only the new checked
 * flag or text. The reasons are shown in list order.
 */
@Composable
private fun ScoreReasons(
    reasons: List<ScoreReasonState>,
    onReasonToggled: (String, Boolean) -> Unit,
    onReasonInput: (String, String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        reasons.forEach { reason ->
            ScoreReason(
                reason = reason,
                onReasonToggled = { checked -> onReasonToggled(reason.id, checked) },
                onReasonInput = { onReasonInput(reason.id, it) }
            )
        }
    }
}

@Composable
fun UserAgentRating(
    state: UserAgentRatingState,
    onRateButtonClick: (ScoreSelectedData) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is applied only to the outer column; this one just fills the
        // width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                TextViewState(
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 20.sp),
                    text = state.title
                )
            )
            // When the subtitle is null, no second text is drawn at all.
            state.subtitle?.let { subtitle ->
                Text(
                    TextViewState(
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp),
                        text = subtitle,
                        color = AppTheme.getColorScheme().onSurfaceVariant
                    )
                )
            }
        }

        // Zero means no score has been chosen yet. The button stays disabled until the score rises
        // above zero.
        var rating by remember { mutableIntStateOf(0) }
        // The map is remembered without keys, so it is seeded from state.scoreReasonStates only
        // once. Later changes to that input are ignored while this composable stays in
        // composition. Each score keeps its own list, so edits made under one score survive
        // switching to another and back.
        val reasonsByRating = remember {
            mutableStateMapOf<Int, List<ScoreReasonState>>().apply {
                putAll(state.scoreReasonStates)
            }
        }

        Score(
            rating = rating,
            onRatingChanged = { rating = it }
        )

        // Reasons appear only when the map has an entry for the current score. A score with no
        // entry, including 0 unless seeded, shows none.
        reasonsByRating[rating]?.let { reasons ->
            ScoreReasons(
                reasons = reasons,
                onReasonToggled = { reasonId, checked ->
                    reasonsByRating[rating] = reasonsByRating.getOrDefault(rating, emptyList())
                        .map { scoreReasonState ->
                            if (scoreReasonState.id == reasonId) {
                                // The whole list is replaced rather than changed in place, and
                                // writing to the state map triggers recomposition. For example,
                                // checking reason "a" under score 4 stores a new list at key 4
                                // with only "a" changed. The `rating` read here is the value at
                                // the time of the event.
                                scoreReasonState.copy(isChecked = checked)
                            } else scoreReasonState
                        }
                },
                onReasonInput = { reasonId, userInput ->
                    reasonsByRating[rating] = reasonsByRating.getOrDefault(rating, emptyList())
                        .map { scoreReasonState ->
                            if (scoreReasonState.id == reasonId) {
                                // Text stays stored even for unchecked reasons. It is dropped at
                                // submission because only checked reasons are sent.
                                scoreReasonState.copy(userInput = userInput)
                            } else scoreReasonState
                        }
                }
            )
        }

        // With no button text, the panel has no way to submit.
        state.button?.let { button ->
            val buttonColors = ButtonColors
                .primaryColorScheme()
                .copy(
                    containerColor = AppTheme.getColorScheme().primary,
                    disabledContainerColor =  AppTheme.getColorScheme().primary.copy(alpha = 0.5f),
                    disabledContentColor = AppTheme.getColorScheme().onSurface
                )

            val shape = RoundedCornerShape(9.dp)
            // The click reads the map at click time. For example, at score 3 with "a" checked and
            // "b" unchecked, the result holds only "a", with its name as label and its typed
            // input.
            LargeButton(
                state = TextButtonViewState(
                    text = button,
                    shape = shape
                ),
                modifier = Modifier.fillMaxWidth(),
                colors = buttonColors,
                enabled =  rating > 0,
                onClick = {
                    onRateButtonClick(
                        ScoreSelectedData(
                            rating = rating,
                            selectedReasonStates = reasonsByRating
                                .getOrDefault(rating, emptyList())
                                .filter(ScoreReasonState::isChecked)
                                .map { scoreReason ->
                                    SelectedReasonState(
                                        id = scoreReason.id,
                                        label = scoreReason.name,
                                        userInput = scoreReason.userInput
                                    )
                                }
                        )
                    )
                }
            )
        }
    }
}
