/*
 * Draws one chip for a ListItem. Chip picks the colors, clickability and an optional trailing icon
 * for each item kind, and ChipByState draws a clipped, colored row of text plus icon, sized and
 * padded by the theme's chip box style. A regular item uses accent colors when selected and
 * surface colors otherwise, and the whole chip calls onChangeSelector. A clear item keeps surface
 * colors and shows a cross icon that calls onCrossClick.
 */
package ui.selection

import com.ixbevex.coreui.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.daltetia.icon.DsIcon
import app.daltetia.icon.DsIconSource
import app.daltetia.icon.DsIconState
import app.daltetia.modifier.boxPadding
import app.daltetia.modifier.dsClickable
import app.daltetia.text.DsText
import app.daltetia.text.DsTextState
import app.theme5.AppTheme
import app.theme5.DsBoxStyle

@Composable
internal fun Chip(
    state: ListItem,
    modifier: Modifier = Modifier,
    onChangeSelector: () -> Unit,
    onCrossClick: () -> Unit,
    onClearAllClick: () -> Unit
) {
    when (state) {
        is ListItem.RegularItem -> {
            val backgroundColor = when (state.isSelected) {
                true -> AppTheme.getColorScheme().accent
                false -> AppTheme.getColorScheme().surface
            }
            val textColor = when (state.isSelected) {
                true -> AppTheme.getColorScheme().onAccent
                false -> AppTheme.getColorScheme().onSurface
            }
            // selected is passed as true, so ChipByState's clickable is enabled for every regular
            // chip whatever its isSelected value.
            ChipByState(
                state = state,
                backgroundColor = backgroundColor,
                textColor = textColor,
                modifier = modifier.dsClickable(onClick = onChangeSelector),
                selected = true,
                onClick = onChangeSelector
            )
        }

        is ListItem.ClearItem -> {
            // selected is false, so the row's own clickable is disabled and only the cross icon
            // responds; onClearAllClick is not used.
            ChipByState(
                state = state,
                modifier = modifier,
                backgroundColor = AppTheme.getColorScheme().surface,
                textColor = AppTheme.getColorScheme().onSurface,
                selected = false,
                onClick = onCrossClick,
                iconRes = R.drawable.ic24_cross_circle,
                iconModifier = Modifier.dsClickable(onClick = onCrossClick),
            )
        }
    }
}

@Composable
private fun ChipByState(
    state: ListItem,
    backgroundColor: Color,
    textColor: Color,
    selected: Boolean,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    onClick: () -> Unit

) {
    // The cast requires the chip's box style to be ComponentBox, otherwise it throws a
    // ClassCastException; that style's height, gap and padding set the row's size.
    val scheme = AppTheme.getDsUiParams().chip.boxStyle as DsBoxStyle.ComponentBox
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.e())
            .background(backgroundColor)
            .dsClickable(enabled = selected, onClick = onClick)
            .height(scheme.height)
            .boxPadding(scheme),
        horizontalArrangement = Arrangement.spacedBy(scheme.gap),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        val text = state.text
        DsText(
            DsTextState(MaterialTheme.typography.bodySmall, text, textColor)
        )

        // The icon is drawn only when iconRes is given, and it is always tinted onSurface
        // regardless of the chip's text color.
        iconRes?.let { icon ->
            DsIcon(
                DsIconState.Drawable(
                    DsIconSource(icon, tint = AppTheme.getColorScheme().onSurface)
                ),
                iconModifier
            )
        }
    }
}
