/*
 * Renders one selectable score reason as a rounded, bordered row. The row holds a checkbox and
 * either the reason's name or, when the reason accepts free text and is checked, an inline text
 * field with a character counter. Checked state and typed text both come from ScoreReasonState;
 * changes are only reported back through the two callbacks, so the caller must update the state
 * for anything to change on screen.
 */
package ui.useragentrating

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.rating.state.ScoreReasonState
import app.daltetia.theme.AppColor
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import com.ixbevex.chat.domain.entity.content.agentrating.ScoreReason

@Composable
fun ScoreReason(
    state: ScoreReasonState,
    onScoreReasonChecked: (checked: Boolean) -> Unit,
    onUserInputChanged: (String) -> Unit,
) {
    val isChecked = state.isChecked
    // True only when the reason accepts user input and is currently checked; this single flag
    // switches both the click handling and the content.
    val expandInput = state.isUserInputAvailable && isChecked
    // While collapsed, the whole row is the toggle target with checkbox semantics. When expanded,
    // the row-level toggle is dropped so taps in the text field don't uncheck the reason.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colorScheme.surface, shape = RoundedCornerShape(6.dp))
            .border(1.dp, color = AppColor.Semantic.outline.value, shape = RoundedCornerShape(6.dp))
            .then(
                if (!expandInput) Modifier.toggleable(
                    value = isChecked,
                    role = Role.Checkbox,
                    onValueChange = onScoreReasonChecked
                ) else Modifier
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onCheckedChange while collapsed leaves clicks to the row's toggleable, so the box
        // is only visual. When expanded, the box is the only way to uncheck the reason.
        Checkbox(
            isChecked,
            onCheckedChange = if (expandInput) onScoreReasonChecked else null,
            modifier = Modifier.minimumInteractiveComponentSize(),
            colors = CheckboxDefaults.colors().copy(
                checkedBorderColor = AppTheme.colorScheme.primary,
                checkedCheckmarkColor = AppTheme.colorScheme.surface,
                checkedBoxColor = AppTheme.colorScheme.primary,
                uncheckedBoxColor = AppColor.Palette.DUCK_EGG_SHELL.value,
                uncheckedBorderColor = AppColor.Palette.DUCK_EGG_SHELL.value,
                disabledBorderColor = AppColor.Semantic.disabled.value,
                disabledCheckedBoxColor = AppColor.Semantic.disabled.value,
            )
        )
        if (expandInput) {
            // Remembered so the same requester survives recompositions while the field stays
            // shown.
            val focusRequester = remember { FocusRequester() }
            // This is a plain local, not remembered state, so the field re-reads state.userInput
            // on each recomposition. Typed text only sticks if the caller stores the value passed
            // to onUserInputChanged, and a null userInput shows as an empty field.
            var input = state.userInput ?: ""
            // Keyed on Unit, so focus is requested once each time the field enters composition,
            // which is when the reason becomes checked.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            TextField(
                value = input,
                onValueChange = {
                    // The input is capped at 300 characters
                    input = it.take(300)
                    onUserInputChanged(input)
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = MaterialTheme.typography.bodyMedium,
                placeholder = {
                    Text(
                        viewState = TextViewState(
                            text = state.name, style = MaterialTheme.typography.bodyMedium,
                            color = AppTheme.colorScheme.onSurface
                        )
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppTheme.colorScheme.background,
                    unfocusedContainerColor = AppTheme.colorScheme.background,
                    cursorColor = AppTheme.colorScheme.primary,
                    focusedIndicatorColor = AppTheme.colorScheme.background,
                    unfocusedIndicatorColor = AppTheme.colorScheme.background,
                ),
            )
            // The counter uses the same input as the field; for example, a stored "Slow reply"
            // shows 10/300.
            Text(
                viewState = TextViewState(
                    text = "${input.length}/300",
                    style = MaterialTheme.typography.bodySmall,
                    color = AppTheme.colorScheme.onSurface
                ),
                modifier = Modifier.padding(horizontal = 12.dp),
            )
        } else {
            // In the collapsed row the name keeps its default text colour, unlike the expanded
            // placeholder, which sets onSurface explicitly.
            Text(
                viewState = TextViewState(
                    text = state.name, style = MaterialTheme.typography.bodyMedium
                )
            )
        }
    }
}
