/*
 * Renders a TextViewState with Material 3 Text, passing its line limits, overflow, decoration,
 * alignment and resolved color and style, and forwarding the layout callback.
 */
package daltetia.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun Text(
    viewState: TextViewState,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val styledText = viewState.text
    // An AnnotatedString goes to the AnnotatedString overload, so its span styles and annotations
    // stay in the rendered text.
    if (styledText is AnnotatedString) {
        Text(
            text = styledText,
            maxLines = viewState.maxLines,
            modifier = modifier,
            color = viewState.resolveColor(),
            style = viewState.resolveTextStyle(),
            textDecoration = viewState.decoration,
            textAlign = viewState.textAlign,
            overflow = viewState.overflow,
            minLines = viewState.minLines,
            onTextLayout = onTextLayout,
        )
    } else {
        // Any other CharSequence is flattened with toString, so only its characters reach the
        // String overload; for example, a Spanned with bold ranges renders as plain text.
        Text(
            text = viewState.text.toString(),
            modifier = modifier,
            color = viewState.resolveColor(),
            style = viewState.resolveTextStyle(),
            textDecoration = viewState.decoration,
            textAlign = viewState.textAlign,
            overflow = viewState.overflow,
            maxLines = viewState.maxLines,
            minLines = viewState.minLines,
            onTextLayout = onTextLayout,
        )
    }
}
