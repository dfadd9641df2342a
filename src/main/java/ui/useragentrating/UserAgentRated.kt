/*
 * Renders a read-only summary of a rating already given to an agent: a title, an optional
 * subtitle, the score and any chosen reasons. UserAgentRated reads all of it from one
 * AgentRatedState and hands each selected reason to the private SelectedReason row. The reason
 * rows only display data; their checkboxes are fixed as checked and disabled.
 */
package ui.useragentrating

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.daltetia.theme.AppColor
import app.rating.state.AgentRatedState
import app.rating.state.SelectedReasonState
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import com.ixbevex.chat.domain.entity.content.agentrating.SelectedReason

/**
 * Stacks the header block, the score and the reasons in that order, 16dp apart and centered;
 * fillMaxWidth is added to whatever modifier the caller passes.
 */
@Composable
fun UserAgentRated(
    state: AgentRatedState,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth(),
    ) {
        // This inner column fills the width of the outer column; the caller's modifier applies
        // only to the outer column.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Title
            Text(
                TextViewState(
                    text = state.title,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 20.sp)
                )
            )

            // Subtitle (optional)
            state.subtitle?.let { subtitle ->
                Text(
                    TextViewState(
                        text = subtitle,
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp),
                        color = AppTheme.colorScheme.subtitleText,
                    )
                )
            }
        }
        // The score and the reasons both come from scoreSelectedData, so they always describe the
        // same rating.
        Score(value = state.scoreSelectedData.score, null)

        // An empty list yields null here, so the reasons column is left out entirely; this avoids
        // an extra 16dp gap below the score.
        state.scoreSelectedData.selectedReasons.takeIf { it.isNotEmpty() }?.let { scoreSelectedData ->
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Reasons appear in list order, one full-width row each.
                for (selectedData in scoreSelectedData) {
                    SelectedReason(selectedData)
                }
            }
        }
    }
}


@Composable
private fun SelectedReason(reason: SelectedReasonState) {
    // Background and border use the same 6dp rounded shape, so the outline follows the filled
    // corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.reasonBackground,
                shape = RoundedCornerShape(6.dp),
            ).border(
                width = 1.dp,
                color = AppColor.Res.reasonBorder().getValue(),
                shape = RoundedCornerShape(6.dp),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox is always checked and disabled, and its change handler does nothing; the
        // copied colors replace the default disabled look with checkboxColor for both border and
        // fill.
        Checkbox(
            checked = true,
            onCheckedChange = { /*No change*/ },
            modifier = Modifier,
            enabled = false,
            colors = CheckboxDefaults.colors().copy(
                disabledBorderColor = AppColor.Res.checkboxColor().getValue(),
                disabledCheckedBoxColor = AppColor.Res.checkboxColor().getValue(),
            ),
        )
        // Non-empty user input wins over the reason's name: null or "" shows the name, while "Too
        // slow" shows itself.
        Text(
            TextViewState(
                text = reason.userInput?.takeIf { it.isNotEmpty() } ?: reason.name,
                style = MaterialTheme.typography.bodyMedium
            )
        )
    }
}
