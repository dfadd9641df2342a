package daltetia.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text state for view models.
 */
open class TextViewState(
    // Text
    private val style: TextStyle,
    val text: CharSequence,

    // Color
    val color: Color? = null,

    // Layout
    val overflow: TextOverflow = TextOverflow.Clip,
    val maxLines: Int = Int.MAX_VALUE,
    val minLines: Int = 1,

    // Decoration
    val decoration: TextDecoration = TextDecoration.None,

    // Alignment, unset by default so the style's alignment applies
    val textAlign: TextAlign = TextAlign.Unspecified,
) {
    /**
     * A null color falls back to Color.Unspecified at composition time, not at construction.
     */
    @Composable
    fun resolveColor(): Color = color ?: Color.Unspecified

    /**
     * Open so subclasses can derive the style, and copy picks up that override through its
     * default.
     */
    @Composable
    open fun resolveTextStyle(): TextStyle = style

    // The decoration of the copy is reset to its default.
    @Composable
    fun copy(
        color: Color? = resolveColor(),
        text: CharSequence = this.text,
        style: TextStyle = resolveTextStyle(),
        overflow: TextOverflow = this.overflow,
        maxLines: Int = this.maxLines,
        minLines: Int = this.minLines,
    ): TextViewState = TextViewState(style, text, color, overflow, maxLines, minLines, textAlign = textAlign)
}
