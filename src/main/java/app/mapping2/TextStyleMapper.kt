/*
 * Converts C3TextAttributes into a text view state. When the attributes name a style, a
 * StyledTextViewState keeps it and passes size and weight alongside; otherwise a plain TextStyle
 * is built from size and weight. Both branches use the same line-limit rules and enum mappings.
 */
package app.mapping2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.promo.FontWeight
import app.ui.promo.TextAlignment
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import daltetia.text.TextViewState
import typography.StyledTextViewState

/**
 * Chooses the minimum line count: an explicit value wins, then numberOfLines unless it is
 * Int.MAX_VALUE, else 1; explicit null with numberOfLines 3 gives 3, with Int.MAX_VALUE gives 1.
 */
private fun resolveLineLimit(explicit: Int?, numberOfLines: Int?): Int = when {
    explicit != null -> explicit
    numberOfLines != null && numberOfLines != Int.MAX_VALUE -> numberOfLines
    else -> 1
}

/**
 * The two lightest names shift by one step: ULTRA_LIGHT becomes Thin and THIN becomes ExtraLight,
 * while HEAVY becomes ExtraBold.
 */
private fun FontWeight.toFontWeight(): ComposeFontWeight = when (this) {
    FontWeight.ULTRA_LIGHT -> ComposeFontWeight.Thin
    FontWeight.THIN -> ComposeFontWeight.ExtraLight
    FontWeight.LIGHT -> ComposeFontWeight.Light
    FontWeight.REGULAR -> ComposeFontWeight.Normal
    FontWeight.MEDIUM -> ComposeFontWeight.Medium
    FontWeight.SEMI_BOLD -> ComposeFontWeight.SemiBold
    FontWeight.BOLD -> ComposeFontWeight.Bold
    FontWeight.HEAVY -> ComposeFontWeight.ExtraBold
    FontWeight.BLACK -> ComposeFontWeight.Black
}

private fun TextAlignment.toTextAlignment(): TextAlign = when (this) {
    TextAlignment.LEADING -> TextAlign.Start
    TextAlignment.TRAILING -> TextAlign.End
    TextAlignment.CENTER -> TextAlign.Center
}

/**
 * Arguments override the attributes: maxLines falls back to numberOfLines, then Int.MAX_VALUE, and
 * minLines is capped at that maximum, so minLines 4 with maxLines 2 yields 2, and all nulls yield
 * 1 and Int.MAX_VALUE.
 */
fun C3TextAttributes.toTextStyle(
    minLines: Int? = null,
    maxLines: Int? = null
): TextViewState {
    // Стиль задан явно
    val style = this.style
    return if (style != null) {
        StyledTextViewState(
            currentColor = color?.parseColor(),
            style = style,
            text = text,
            align = alignment.toTextAlignment(),
            maxLines = maxLines ?: numberOfLines ?: Int.MAX_VALUE,
            minLines = resolveLineLimit(minLines, numberOfLines)
                .coerceAtMost(maxLines ?: numberOfLines ?: Int.MAX_VALUE),
            size = size?.sp,
            weight = weight?.toFontWeight(),
        )
    } else {
        // Стиль не задан: TextStyle собирается из размера и веса
        TextViewState(
            style = TextStyle(
                fontSize = size?.sp ?: TextUnit.Unspecified,
                fontWeight = weight?.toFontWeight()
            ),
            text = text,
            color = color?.parseColor(),
            align = alignment.toTextAlignment(),
            maxLines = maxLines ?: numberOfLines ?: Int.MAX_VALUE,
            minLines = resolveLineLimit(minLines, numberOfLines)
                .coerceAtMost(maxLines ?: numberOfLines ?: Int.MAX_VALUE),
        )
    }
}
