/*
 * Renders a bottom bar card with a title and icon, an optional subscription row and a thin
 * progress bar, all driven by one AlsalorViewState. The public composable turns angle-bracket tags
 * in the title into styled spans through parseAnnotatedText. It then passes a copy of the state
 * with that title to the three private row composables. The subscription text, its icon and the
 * progress fill all take their color from state.alsalorBottomBarStyle, so they always match.
 */
package app.deliveryfee

import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImagePosition
import ui.image.ImageViewState
import progress.ProgressIndicator
import app.resources.DrawableIds
import daltetia.text.Text
import daltetia.text.TextViewState
import app.textwithimage.TextWithImage
import app.textwithimage.TextWithImageViewState
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import theme5.DsBoxStyleParams
import daltetia.utils.Placeholder
import daltetia.utils.PlaceholderFormatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun AlsalorBottomBar(
    state: AlsalorViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    // The theme's box params supply the column padding and the gap between rows; the style is read
    // as a Card to reach those values.
    val styleParams: DsBoxStyleParams = AppTheme.dsUiParams.box
    val boxStyle = styleParams.style as DsBoxStyle.Card
    // labelLarge converted to a SpanStyle is the style given to every tagged part of the title.
    val parser = MaterialTheme.typography.labelLarge.toSpanStyle()
    // Holds the raw title at first, so the first frame shows unstyled text before parsing
    // finishes. The remember has no key, so after a title change the previous parsed value shows
    // until the effect below runs again.
    val spannedTitle = remember { mutableStateOf(state.title) }
    // Keyed on the title, so parsing runs again only when the title changes, not on every
    // recomposition.
    LaunchedEffect(state.title) {
        spannedTitle.value = parseAnnotatedText(state.title, parser)
    }
    val viewState = state.copy(title = spannedTitle.value)

    // Clicks are ignored while isClickable is false. Only the top corners keep the large shape's
    // rounding; the bottom edge stays square.
    Surface(
        modifier = modifier.clickable(viewState.isClickable, onClick = onClick),
        shape = MaterialTheme.shapes.large.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp)
        ),
        color = AppTheme.colors.surface,
        shadowElevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = boxStyle.hPadding, vertical = boxStyle.vPadding),
            verticalArrangement = Arrangement.spacedBy(boxStyle.gap),
            horizontalAlignment = Alignment.Start,
        ) {
            AlsalorLine(viewState)

            // Both values must be non-null; if either one is null, the whole subscription row is
            // hidden.
            if (viewState.conditionLabel != null && viewState.subscriptionName != null) {
                SubscriptionLine(
                    modifier = Modifier,
                    conditionLabel = viewState.conditionLabel,
                    subscriptionName = viewState.subscriptionName,
                    state = viewState
                )
            }

            AlsalorProgressIndicator(viewState)
        }
    }
}

@Composable
private fun SubscriptionLine(
    modifier: Modifier,
    conditionLabel: CharSequence,
    subscriptionName: CharSequence,
    state: AlsalorViewState,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The subscription name and its icon share the bottom-bar style color.
        TextWithImage(
            state = TextWithImageViewState(
                TextViewState(
                    text = subscriptionName,
                    style = MaterialTheme.typography.labelMedium,
                    color = state.alsalorBottomBarStyle.color(),
                    overflow = TextOverflow.Clip
                ),
                imageViewState = ImageViewState.Asset(
                    ImageAsset(
                        drawableRes = DrawableIds.subscriptionIcon,
                        tint = state.alsalorBottomBarStyle.color()
                    )
                )
            )
        )

        // The label fills the remaining width and ends with an ellipsis when too long, while the
        // name beside it is clipped instead.
        Text(
            viewState = TextViewState(
                text = conditionLabel,
                style = MaterialTheme.typography.bodyMedium,
                color = AppTheme.colors.secondary,
                overflow = TextOverflow.Ellipsis
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun AlsalorLine(state: AlsalorViewState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            TextViewState(
                text = state.title,
                style = MaterialTheme.typography.bodyMedium,
                color = AppTheme.colors.onSurface
            )
        )

        // fillMaxWidth gives the image the rest of the row after the title, and Fit with Center
        // puts the icon in the middle of that space. A null iconTint passes no tint.
        Image(
            state = ImageViewState.Asset(
                ImageAsset(
                    drawableRes = state.iconResId,
                    tint = state.iconTint?.value
                ),
                ImagePosition(ContentScale.Fit, Alignment.Center)
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun AlsalorProgressIndicator(state: AlsalorViewState, modifier: Modifier = Modifier) {
    // A full-width bar 3dp high, filled in the same style color as the subscription row.
    ProgressIndicator(
        progress = state.progress,
        progressColor = state.alsalorBottomBarStyle.color(),
        trackColor = AppTheme.colors.progressTrack,
        modifier = modifier.fillMaxWidth().height(3.dp)
    )
}

// Styles every <key> tag found in the text with the given span style.
private fun parseAnnotatedText(
    text: CharSequence,
    parser: SpanStyle
) : AnnotatedString {
    // Holds one entry per matched tag, in text order; a tag that appears twice gets two entries.
    val placeholderList = mutableListOf<Placeholder>()

    text.forEachIndexed { id, ch ->
        if (ch == '<') {
            // Searches from the '<' itself for the first '>' after it; a '<' with no later '>'
            // adds nothing.
            val endIndex = text.indexOf('>', id)
            if (endIndex != -1) {
                // The tag keeps its brackets, and the key drops every bracket inside it. For
                // example, "Add <5 km> more" gives tag "<5 km>" and key "5 km". For "<a<b>", the
                // scan yields "<a<b>" with key "ab" and also "<b>" with key "b".
                val fullTag = text.subSequence(id, endIndex + 1).toString()
                val cleanKey = fullTag.filter { it != '<' && it != '>' }
                placeholderList.add(
                    Placeholder(
                        tag = fullTag,
                        key = cleanKey,
                        parser = parser
                    )
                )
            }
        }
    }

    val string = AnnotatedString.Builder()
    // Fills the builder from the original text and the collected placeholders, each of which
    // carries the same span style.
    PlaceholderFormatter.format(
        spannableStringBuilder = string,
        text = text,
        placeholders = *placeholderList.toTypedArray()
    )

    return string.toAnnotatedString()
}
