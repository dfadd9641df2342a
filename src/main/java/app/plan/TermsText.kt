/*
 * Shows terms text collapsed to five lines, with a read-more or read-less link when the text does
 * not fit. TermsText holds the expanded and overflow flags. ExpandableTermsText reports overflow
 * after each layout, and the link flips the expanded flag and passes the new value to
 * onReadMoreClick.
 */
package app.plan

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.resources.ColorIds
import app.resources.ResourceIds
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.clickable
import app.theme5.AppTheme
import app.theme5.bodyText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.theme5.BrandTheme
import z1.ResColorResolver
import compose.material.internal.StringResources

@Composable
fun TermsText(
    termsOfUse: String,
    onReadMoreClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    var isExpanded by remember { mutableStateOf(false) }
    // Starts false, so the link stays hidden until a layout reports overflow; a three-line text
    // never sets it.
    var hasOverflow by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ExpandableTermsText(
            text = termsOfUse,
            isExpanded = isExpanded,
            onHasOverflow = { hasOverflow = it },
        )

        // For example, an eight-line text cut to five lines overflows, so the link shows; once
        // expanded, isExpanded keeps the flag true.
        if (hasOverflow) {
            // The handler flips the local flag itself, so the caller receives true on expand and
            // false on collapse.
            TermsTextReadMore(
                isExpanded = isExpanded,
                onToggle = { expanded ->
                    isExpanded = !isExpanded
                    onReadMoreClick(isExpanded)
                },
            )
        }
    }
}

@Composable
private fun ExpandableTermsText(
    text: String,
    isExpanded: Boolean,
    onHasOverflow: (Boolean) -> Unit,
) {
    val style = AppTheme.typography.bodyText
    val color = BrandTheme.colors.bodyText

    // Collapsed terms show at most five lines
    val maxLines = if (isExpanded) Int.MAX_VALUE else 5
    val viewState = TextViewState(
        style = style,
        text = text,
        color = color,
        maxLines = maxLines,
    )

    // animateContentSize animates the height change when maxLines switches between five and
    // unlimited.
    Text(
        viewState = viewState,
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth(),
        onTextLayout = { layout ->
            // An expanded text still counts as overflowing so the toggle stays visible
            onHasOverflow(layout.hasVisualOverflow || isExpanded)
        },
    )
}

@Composable
private fun TermsTextReadMore(
    isExpanded: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    // The label names the next action: read less while expanded, read more while collapsed.
    val text = StringResources.getString(
        if (isExpanded) ResourceIds.readLess else ResourceIds.readMore
    )
    val style = AppTheme.typography.bodyText
    val color = ResColorResolver.resolve(ColorIds.actionText)

    val viewState = TextViewState(
        style = style,
        text = text,
        color = color,
    )

    // Tap feedback is hidden, and the padding comes after clickable, so the tap area includes it.
    Text(
        viewState = viewState,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(showIndication = false, onClick = { onToggle(!isExpanded) })
            .padding(vertical = 9.dp),
    )
}
