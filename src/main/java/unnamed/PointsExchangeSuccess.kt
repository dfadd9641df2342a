/*
 * Draws the success sheet shown after a points exchange: a drag handle, an elevated success icon,
 * a one-line title, two side-by-side columns comparing old and new values, and a full-width
 * button. Every value shown comes from the RedeemResultViewState passed in, while labels and the
 * button text come from string resources. The left and right columns are built the same way and
 * differ only in which state fields, label and caption color they use, so a layout change to one
 * usually needs the same change in the other.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonParams
import icon.AppIcon
import icon.IconParams
import icon.IconSpec
import redeem.RedeemResultViewState
import app.resources.DrawableIds
import app.resources.ResourceIds
import text.AppText
import text.TextParams
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import app.theme5.AppTheme

/**
 * Used for both column labels, above the old and new values.
 */
private val highlightColor = Color(0xFFA3ADBA)

/**
 * Text color of the old value in each column.
 */
private val subtitleColor = Color(0xFF8C95A0)

/**
 * Shared by the change icon and the new value, so both always change color together.
 */
private val successColor = Color(0xFF333333)

/**
 * Reads only successState, the theme and resources, so recomposing with a new state redraws all
 * values; the modifier applies to the outer column alone.
 */
@Composable
fun PointsExchangeSuccess(
    modifier: Modifier = Modifier,
    successState: RedeemResultViewState,
) {
    // Gaps between the parts of this column come from the Spacers below, at 18, 24, 24 and 9 dp
    // from top to bottom.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.b(),
        horizontalAlignment = Alignment.g(),
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .size(height = 4.dp, width = 32.dp)
                .background(color = AppTheme.colorScheme.dragHandle.copy(alpha = 0.3f), shape = CircleShape)
                .align(Alignment.g())
        )

        Spacer(modifier = Modifier.height(18.dp))

        // The elevated circle holds the success icon.
        Surface(
            modifier = Modifier.size(60.dp),
            shape = CircleShape,
            color = AppTheme.colorScheme.iconSurface,
            shadowElevation = 8.dp,
        ) {
            // The tint comes from the theme, so the icon's color follows AppTheme rather than the
            // drawable's own colors.
            Image(ImageViewState.Asset(ImageAsset(DrawableIds.successIcon, tint = AppTheme.colorScheme.iconTintColor)))
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The title is capped at one line; a long translation is cut by the overflow setting
        // instead of pushing the columns down.
        AppText(
            TextParams(
                text = stringResource(ResourceIds.pointsExchangeSuccessTitle),
                color = AppTheme.colorScheme.title,
                overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Two columns, each showing the old value, the new value and a caption
        Row {
            // Both columns take weight 1f, so the row splits its width evenly: on a 360 dp row
            // each column gets 180 dp, however long its text is.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.g(),
            ) {
                AppText(
                    TextParams(
                        text = stringResource(ResourceIds.pointsExchangeLeftLabel),
                        color = highlightColor,
                        overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                    )
                )

                // A height spacer adds the vertical gap between these lines.
                Spacer(modifier = Modifier.height(6.dp))

                // The old value, the icon and the new value share one line with 6 dp on each side
                // of the icon; all three are single-line, so a long value is cut, not wrapped.
                Row(verticalAlignment = Alignment.i()) {
                    // The old value uses the dimmer subtitle color plus a text decoration that
                    // sets it apart from the new value.
                    AppText(
                        TextParams(
                            text = successState.leftOldValue,
                            color = subtitleColor,
                            overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                            style = MaterialTheme.typography.bodyMedium,
                            maxLines = 1,
                            textDecoration = androidx.compose.ui.text.style.TextDecoration.b.b(),
                        )
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    // Same drawable and tint in both columns; changing successColor recolors this
                    // icon and the new value at once.
                    AppIcon(IconParams.Resource(IconSpec(DrawableIds.valueChangeIcon, tint = successColor)))

                    Spacer(modifier = Modifier.width(6.dp))

                    // The new value uses labelLarge and successColor so it stands out against the
                    // old one.
                    AppText(
                        TextParams(
                            text = successState.leftNewValue,
                            color = successColor,
                            overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                            style = MaterialTheme.typography.labelLarge,
                            maxLines = 1,
                        )
                    )
                }

                // Same as above: this height spacer adds the vertical gap inside the column.
                Spacer(modifier = Modifier.height(6.dp))

                // The caption takes its color from the theme's leftCaptionText, unlike the fixed
                // file-level colors above it.
                AppText(
                    TextParams(
                        text = successState.leftCaption,
                        color = AppTheme.colorScheme.leftCaptionText,
                        overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                    )
                )
            }

            // Mirrors the left column line for line but reads the right fields, the right label
            // and rightCaptionText; keep both in step when changing the layout.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.g(),
            ) {
                AppText(
                    TextParams(
                        text = stringResource(ResourceIds.pointsExchangeRightLabel),
                        color = highlightColor,
                        overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                    )
                )

                // Height spacer in a column, as on the left; it adds the vertical gap.
                Spacer(modifier = Modifier.height(6.dp))

                Row(verticalAlignment = Alignment.i()) {
                    AppText(
                        TextParams(
                            text = successState.rightOldValue,
                            color = subtitleColor,
                            overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                            style = MaterialTheme.typography.bodyMedium,
                            maxLines = 1,
                            textDecoration = androidx.compose.ui.text.style.TextDecoration.b.b(),
                        )
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    AppIcon(IconParams.Resource(IconSpec(DrawableIds.valueChangeIcon, tint = successColor)))

                    Spacer(modifier = Modifier.width(6.dp))

                    AppText(
                        TextParams(
                            text = successState.rightNewValue,
                            color = successColor,
                            overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                            style = MaterialTheme.typography.labelLarge,
                            maxLines = 1,
                        )
                    )
                }

                // Height spacer in a column, as on the left; it adds the vertical gap.
                Spacer(modifier = Modifier.height(6.dp))

                // The only place rightCaptionText is used; the right column's other colors match
                // the left.
                AppText(
                    TextParams(
                        text = successState.rightCaption,
                        color = AppTheme.colorScheme.rightCaptionText,
                        overflow = androidx.compose.ui.text.style.TextOverflow.b.a(),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                    )
                )
            }
        }

        // A smaller 9 dp gap before the button, compared with the 24 dp gaps above the columns.
        Spacer(modifier = Modifier.height(9.dp))

        // The button fills the width of the outer column, so its width depends on the modifier
        // given by the caller; its text comes from a string resource and its colors from the
        // theme.
        AppButton(
            ButtonParams(
                stringResource(ResourceIds.pointsExchangeButton),
                AppTheme.colorScheme.buttonContainer,
                AppTheme.colorScheme.buttonContent,
                AppTheme.colorScheme.buttonContainer,
                DrawableIds.buttonIcon,
            ),
            Modifier.fillMaxWidth(),
        )
    }
}
