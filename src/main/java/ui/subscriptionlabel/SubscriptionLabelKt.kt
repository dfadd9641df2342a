/*
 * Draws a compact pill of up to four overlapping subscription icons, each tinted with one of the
 * state's colors, followed by an optional single-line label. Gap and padding come from the theme's
 * component box style. The pill becomes clickable only when both a click callback and a state id
 * are present, and a click passes that id back.
 */
package ui.subscriptionlabel

import com.ixbevex.coreui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import app.theme5.DsBoxStyle as ComponentStyle
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import daltetia.utils.clickable
import daltetia.utils.thenIfNotNull

/**
 * The caller's modifier is applied first, so its sizing and placement sit outside the background,
 * clip and padding added here.
 */
@Composable
public fun SubscriptionLabel(
    state: SubscriptionLabelViewState,
    modifier: Modifier = Modifier,
    onItemClick: ((String) -> Unit)? = null,
) {
    // The cast expects the theme's componentBox to be a ComponentBox; any other subtype throws
    // ClassCastException during composition.
    val boxStyle = AppTheme.dsUiParams.boxStyle.componentBox as ComponentStyle.ComponentBox
    val backgroundColor = AppTheme.colorScheme.surface
    // Clip uses the same small shape as the background, so later modifiers stay inside the rounded
    // outline. Padding comes after clickable, so the padded area is also clickable. End padding is
    // hPaddingText when a label is shown and hPadding for an icon-only pill.
    Row(
        modifier = modifier
            .background(backgroundColor, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .wrapContentSize()
            .thenIfNotNull(
                if (onItemClick != null && state.id != null) Modifier.clickable { onItemClick(state.id) } else null
            )
            .padding(
                start = boxStyle.hPadding,
                end = if (state.label == null) boxStyle.hPadding else boxStyle.hPaddingText
            ),
        horizontalArrangement = Arrangement.spacedBy(boxStyle.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Negative spacing makes the icons overlap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(-10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // At most four subscription icons are shown.
            state.subscriptionsColor.take(4).forEach { color ->
                Image(
                    state = ImageViewState.Asset(
                        ImageAsset(
                            drawableRes = R.drawable.subscription_icon,
                            tint = color,
                        )
                    )
                )
            }
        }
        // With a null label only the icons are drawn; a label longer than one line is cut off.
        state.label?.let { label ->
            Text(
                TextViewState(
                    text = label,
                    color = state.labelColor,
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1,
                )
            )
        }
    }
}
