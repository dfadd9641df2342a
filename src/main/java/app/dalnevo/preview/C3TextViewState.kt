/*
 * Text state whose style comes from a Material 3 typography slot chosen by a TierUi value,
 * optionally overridden by an explicit font size or weight. resolveTextStyle builds its style from
 * the theme rather than from the TextStyle() passed to the superclass.
 */
package app.dalnevo.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import daltetia.text.TextViewState
import app.ui.promo.TierUi
import androidx.compose.ui.graphics.Color

class C3TextViewState(
    color: Color?,
    private val c3style: TierUi,
    text: CharSequence,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    decoration: TextDecoration = TextDecoration.None,
    private val fontSize: TextUnit? = null,
    private val fontWeight: FontWeight? = null,
) : TextViewState(
    style = TextStyle(),
    text = text,
    color = color,
    overflow = overflow,
    maxLines = maxLines,
    minLines = minLines,
    decoration = decoration
) {
    /**
     * Composable because MaterialTheme.typography is read from the current composition.
     */
    @Composable
    override fun resolveTextStyle(): TextStyle {
        // There is no else branch, so every TierUi value must be listed; a new value breaks
        // compilation here until it is mapped.
        var style = when (c3style) {
            TierUi.DISPLAY_LARGE -> MaterialTheme.typography.displayLarge
            TierUi.DISPLAY_MEDIUM -> MaterialTheme.typography.displayMedium
            TierUi.DISPLAY_SMALL -> MaterialTheme.typography.displaySmall
            TierUi.HEADLINE_LARGE -> MaterialTheme.typography.headlineLarge
            TierUi.HEADLINE_MEDIUM -> MaterialTheme.typography.headlineMedium
            TierUi.HEADLINE_SMALL -> MaterialTheme.typography.headlineSmall
            TierUi.TITLE_LARGE -> MaterialTheme.typography.titleLarge
            TierUi.TITLE_MEDIUM -> MaterialTheme.typography.titleMedium
            TierUi.TITLE_SMALL -> MaterialTheme.typography.titleSmall
            TierUi.BODY_LARGE -> MaterialTheme.typography.bodyLarge
            TierUi.BODY_MEDIUM -> MaterialTheme.typography.bodyMedium
            TierUi.BODY_SMALL -> MaterialTheme.typography.bodySmall
            TierUi.LABEL_LARGE -> MaterialTheme.typography.labelLarge
            TierUi.LABEL_MEDIUM -> MaterialTheme.typography.labelMedium
            TierUi.LABEL_SMALL -> MaterialTheme.typography.labelSmall
        }
        // Skips the copy when neither override is set, so the theme style is returned as is.
        if (fontSize != null || fontWeight != null) {
            // When fontSize is given, lineHeight is cleared to Unspecified so the theme's line
            // height, set for its own size, does not carry over. For example, fontSize 24.sp with
            // no weight gives the slot's style at 24.sp with the slot's weight and an unspecified
            // line height. A weight alone keeps the slot's line height.
            style = style.copy(
                fontSize = fontSize ?: style.fontSize,
                fontWeight = fontWeight ?: style.fontWeight,
                lineHeight = fontSize?.let { TextUnit.Unspecified } ?: style.lineHeight
            )
        }
        return style
    }
}
