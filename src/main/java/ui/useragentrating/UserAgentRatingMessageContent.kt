/*
 * Renders an agent rating card that moves from a rating form to a thank-you message and then to a
 * rated summary. UserAgentRatingMessageContent keeps its own FeedbackState, built from the
 * incoming RatingScreenState by toRatingState, and rebuilds it whenever the incoming ticketInfo
 * changes. Submitting a score switches to the thank-you state and reports the score through
 * onAgentRated. Ten seconds later the card shows the rated view, and Crossfade animates each
 * switch.
 */
package ui.useragentrating

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import daltetia.text.Text
import daltetia.text.TextViewState
import bribemex.IconFloatingActionButton
import bribemex.IconFloatingActionButtonViewState
import kotlinx.coroutines.delay
import daltetia.utils.clickable
import rating.AgentRatingResult
import app.rating.state.RatingScreenState
import app.rating.state.ScoreSelectedData
import app.rating.state.ThankYouState
import app.theme5.AppTheme

@Composable
private fun ThankYou(thankYouState: ThankYouState) {
  Column(
    modifier = Modifier.padding(16.dp).fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    IconFloatingActionButton(
      bribeMexViewState = IconFloatingActionButtonViewState(
        IconFloatingActionButtonViewState.ButtonStyle.Secondary,
        AppTheme.colorScheme.accent,
        null,
      ),
      modifier = Modifier.clickable(false, false) { }.padding(bottom = 18.dp),
      onClick = { },
    )
    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(TextViewState(
        MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp),
        thankYouState.subtitle,
      ))
      // When title is null, only the subtitle is shown.
      thankYouState.title?.let { title ->
        Text(TextViewState(
          MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp),
          title,
          AppTheme.colorScheme.textSecondary,
        ))
      }
    }
  }
}

@Composable
public fun UserAgentRatingMessageContent(
  userAgentRatingMessageState: RatingScreenState,
  onAgentRated: (ScoreSelectedData) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Padding here comes before the background and border, so it acts as an outer margin; the later
  // padding insets the content inside the border.
  val m = modifier.padding(16.dp)
  Box(
    modifier = m
      .background(AppTheme.colorScheme.surface, RoundedCornerShape(16.dp))
      .border(2.dp, AppTheme.colorScheme.outline, RoundedCornerShape(16.dp))
      .padding(16.dp)
      .animateContentSize(),
  ) {
    // remember has no key, so this state survives recomposition even when the incoming state
    // changes. The check below rebuilds it from the new screen state when a different ticket
    // arrives, for example one that appears while the old ticket is still thanking.
    var ratingState by remember { mutableStateOf(userAgentRatingMessageState.toRatingState()) }
    if (ratingState.ticketInfo != userAgentRatingMessageState.ticketInfo) {
      ratingState = userAgentRatingMessageState.toRatingState()
    }
    val thankYouState = ratingState
    if (thankYouState is FeedbackState.ThankYou) {
      val ticketInfo = userAgentRatingMessageState.ticketInfo
      // The timer is started only when the thank-you belongs to the ticket currently shown.
      if (ticketInfo == thankYouState.ticketInfo) {
        // The thank-you message stays for 10 seconds, then the rated view is shown
        LaunchedEffect(ticketInfo) {
          delay(10000L)
          // Checked again after the delay because the state may have moved to another ticket or
          // view during the wait, and that newer state must not be overwritten.
          if ((ratingState as? FeedbackState.ThankYou)?.ticketInfo == ticketInfo) {
            ratingState = FeedbackState.Rated(thankYouState.ratedState, thankYouState.ticketInfo)
          }
        }
      }
    }
    Crossfade(targetState = ratingState, label = "UserAgentRatingThankYouTransition") { state ->
      when (state) {
        is FeedbackState.Rating -> {
          val screenState = state.ratingState
          // The local state switches to thank-you before onAgentRated runs, so the card changes
          // even if the caller never sends back a new screen state.
          UserAgentRating(screenState.scoreReasons, { ratedState ->
            ratingState = FeedbackState.ThankYou(
              screenState.thankYouState,
              AgentRatingResult(screenState.agent.name, screenState.agent.photoUrl, ratedState),
              screenState.ticketInfo,
            )
            onAgentRated(ratedState)
          })
        }
        is FeedbackState.ThankYou -> {
          ThankYou(state.thankYouState)
        }
        is FeedbackState.Rated -> {
          UserAgentRated(state.state)
        }
      }
    }
  }
}

/**
 * Maps each incoming screen state to the local state for the same ticket.
 */
private fun RatingScreenState.toRatingState(): FeedbackState {
  return when (this) {
    is RatingScreenState.RatingState -> FeedbackState.Rating(this)
    is RatingScreenState.RatedState -> FeedbackState.Rated(this)
  }
}
