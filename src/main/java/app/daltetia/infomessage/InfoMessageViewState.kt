/*
 * Holds the text, colors and icon resource an InfoMessage renders. Two composable factories fill
 * these from the theme's attention or information color roles.
 */
package app.daltetia.infomessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.resources.DrawableIds
import app.theme5.AppTheme

/**
 * This type encapsulates the state needed to display an InfoMessage component.
 */
data class InfoMessageViewState(
    val message: CharSequence,
    val textColor: Color,
    val backgroundColor: Color,
    val iconColor: Color,
    val iconDrawableResId: Int = DrawableIds.infoIcon
) {

    companion object {
        @Composable
        fun createAttention(message: CharSequence): InfoMessageViewState {
            // Uses the attention text color for both the text and the icon tint, and swaps in the
            // attention icon.
            return InfoMessageViewState(
                message = message,
                textColor = AppTheme.colorScheme.attentionText,
                backgroundColor = AppTheme.colorScheme.attentionBackground,
                iconColor = AppTheme.colorScheme.attentionText,
                iconDrawableResId = DrawableIds.attentionIcon
            )
        }

        @Composable
        fun createInformation(message: CharSequence): InfoMessageViewState {
            // Passes infoIcon explicitly even though it equals the constructor default. Text and
            // icon share the information text color.
            return InfoMessageViewState(
                message = message,
                textColor = AppTheme.colorScheme.informationText,
                iconColor = AppTheme.colorScheme.informationText,
                backgroundColor = AppTheme.colorScheme.informationBackground,
                iconDrawableResId = DrawableIds.infoIcon
            )
        }
    }
}
