/*
 * Renders a merchant's availability in one of two layouts chosen by the sealed state type. The
 * open layout is a single row of up to three segments: hours or status, label, and note. Every
 * segment shares one tint, and visible segments are joined by delimiter dots. The closed layout
 * stacks a row holding the closed badge and an optional status label above an optional detail
 * message. Both layouts take their spacing from the gap of the theme's wrap box style.
 */
package app.merchant.availability

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import app.checkout.model2.MerchantAvailability

/**
 * Picks the layout from the state's subtype; isPaused is only used by the closed layout.
 */
@Composable
fun MerchantAvailability(
    state: MerchantAvailabilityState,
    modifier: Modifier = Modifier,
    isPaused: Boolean = false,
) {
    when (state) {
        is MerchantAvailabilityState.AvailableState -> AvailableContent(
            modifier,
            state,
        )

        is MerchantAvailabilityState.ClosedState -> ClosedContent(modifier, isPaused, state)
    }
}

@Composable
private fun AvailableContent(
    modifier: Modifier,
    state: MerchantAvailabilityState.AvailableState,
) {
    // The as-cast throws if the theme's wrap style is any other DsBoxStyle; its gap pads each
    // delimiter dot horizontally.
    val style =
        AppTheme.dsUiParams.boxStyles.wrap as DsBoxStyle.WrapBox
    // A single tint for every segment and dot: primary text color when available, secondary
    // otherwise.
    val color =
        if (state.isAvailable) AppTheme.colorScheme.textPrimary else AppTheme.colorScheme.textSecondary

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Set once a segment is shown, so the next one is preceded by a delimiter dot.
        var previousVisible = false

        run {
            // When available, the status string replaces the time range. startTime and endTime are
            // therefore read only when showHours is true and isAvailable is false, and a null in
            // that case makes the !! throw.
            val shouldShowHours = state.showHours || state.isAvailable
            if (shouldShowHours) {
                val availabilityText =
                    if (state.isAvailable) stringResource(
                        ResourceIds.availabilityStatus
                    )
                    else stringResource(ResourceIds.openingHours, state.startTime!!, state.endTime!!)
                MerchantTextLabel(
                    text = availabilityText,
                    color = color,
                    style = state.style.textStyle,
                    leadingDrawable = DrawableIds.availabilityIcon
                )
                previousVisible = true
            }
        }

        run {
            // Requires a non-null label whenever isOpen is true. The label gets a leading dot only
            // if the hours segment was shown.
            if (state.isOpen) {
                if (previousVisible) {
                    DelimiterDot(
                        modifier = Modifier.padding(
                            horizontal = style.gap
                        ),
                        style = state.style,
                        color = color
                    )
                }
                // Set before the label is drawn so the note segment knows to add a dot. For
                // example, with showHours and isAvailable false and isOpen and showNote true, the
                // row reads label, dot, note.
                previousVisible = true
                MerchantTextLabel(
                    text = state.label!!,
                    color = color,
                    style = state.style.textStyle
                )
            }
        }

        run {
            // The note is the last segment, so previousVisible is not updated here. It requires a
            // non-null note whenever showNote is true.
            if (state.showNote) {
                if (previousVisible) {
                    DelimiterDot(
                        modifier = Modifier.padding(
                            horizontal = style.gap
                        ),
                        style = state.style,
                        color = color
                    )
                }
                MerchantTextLabel(
                    text = state.note!!,
                    color = color,
                    style = state.style.textStyle
                )
            }
        }
    }
}

@Composable
private fun ClosedContent(
    modifier: Modifier, isPaused: Boolean, state: MerchantAvailabilityState.ClosedState,
) {
    val style =
        AppTheme.dsUiParams.boxStyles.wrap as DsBoxStyle.WrapBox
    // When paused, the paused string is used and the leading icon is dropped; otherwise the
    // availability status string is shown with its icon.
    val resolvedLabel =
        if (isPaused) {
            stringResource(ResourceIds.pausedStatus)
        } else {
            stringResource(ResourceIds.availabilityStatus)
        }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            style.gap
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                style.gap
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MerchantClosedLabel()

            if (state.showLabel) {
                MerchantTextLabel(
                    text = resolvedLabel,
                    color = AppTheme.colorScheme.textPrimary,
                    style = state.style.textStyle,
                    leadingDrawable = if (isPaused) null else DrawableIds.availabilityIcon
                )
            }
        }

        // Requires a non-null message whenever showDetail is true. The message is drawn in the
        // secondary text color with the state's text style.
        if (state.showDetail) {
            daltetia.text.Text(
                daltetia.text.TextViewState(state.style.textStyle, state.message!!, AppTheme.colorScheme.textSecondary, TextOverflow.b.a(), 1)
            )
        }
    }
}
