/*
 * Turns a CharSequence into a SpannableString styled by SpanData ranges. The first overload styles
 * the whole text. The second replaces each StringVariable name with its value in a builder and
 * keeps earlier ranges aligned as lengths change. Both end in the private toSpannableString, which
 * sets click, appearance, color and strikethrough spans for each range.
 */
package com.ixbevex.coreui.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.text.BidiFormatter
import com.ixbevex.coreui.utils.extensions.getCompatColor

/**
 * Covers the whole text, index 0 to length, with one SpanData. With every default kept, no span is
 * set.
 */
fun CharSequence.getSpannableString(
    context: Context,
    isStrikethrough: Boolean = false,
    @StyleRes textAppearance: Int? = null,
    @ColorRes textColor: Int? = null,
    onClickListener: (() -> Unit)? = null,
): SpannableString {
    return this.toSpannableString(
        context = context, spanDataAccumulator = listOf(
            SpanData(
                startIndex = 0,
                endIndex = this.length,
                textAppearance = textAppearance,
                textColor = textColor,
                isStrikethrough = isStrikethrough,
                onClickListener = onClickListener
            )
        )
    )
}

fun CharSequence.getSpannableString(
    context: Context,
    vararg stringVariables: StringVariable
): SpannableString {
    val mutableSpans = mutableListOf<SpanData>()
    // If the receiver already is a SpannableStringBuilder, valueOf returns it as is, so the
    // replacements below edit it directly.
    val stringBuilder = SpannableStringBuilder.valueOf(this)
    // Replace each placeholder name with its value and remember the resulting range for styling
    stringVariables.forEach { stringVariable ->
        val stringVariableValue = if (stringVariable.disableRtl) {
            BidiFormatter.getInstance().unicodeWrap(stringVariable.value)
        } else {
            stringVariable.value
        }
        // Only the first occurrence of the name is replaced; a name that is absent is skipped.
        val startIndex = stringBuilder.indexOf(stringVariable.name)
        if (startIndex < 0) return@forEach
        // Uses the inserted value's length, including any direction marks from wrapping. Example:
        // name "{p}" found at 6 with value "12.50" gives range 6 to 11.
        val endIndex = startIndex + stringVariableValue.length
        val spanData = SpanData(
            startIndex = startIndex,
            endIndex = endIndex,
            textAppearance = stringVariable.textAppearance,
            textColor = stringVariable.textColor,
            isStrikethrough = stringVariable.isStrikethrough,
            onClickListener = stringVariable.onClickListener
        )
        // Ranges recorded earlier that lie after the name move by the change in length.
        val oldEnd = startIndex + stringVariable.name.length
        // Example: a 3-char name replaced by a 5-char value gives shift 2. An earlier range 10..14
        // after the name moves to 12..16, and one spanning it, 0..20, grows to 0..22.
        val shift = stringVariableValue.length - stringVariable.name.length
        mutableSpans.forEachIndexed { k, span ->
            if (span.endIndex >= oldEnd) mutableSpans[k] = span.copy(
                startIndex = if (span.startIndex >= oldEnd) span.startIndex + shift else span.startIndex,
                endIndex = span.endIndex + shift
            )
        }
        // Added after the shift loop so the new range, already in post-replacement coordinates, is
        // not shifted again.
        mutableSpans.add(spanData)
        // Replacement comes after the range math so startIndex still points at the name; later
        // variables search the updated text.
        stringBuilder.replace(
            startIndex, startIndex + stringVariable.name.length, stringVariableValue
        )
    }
    return stringBuilder.toSpannableString(
        context = context, spanDataAccumulator = mutableSpans
    )
}

/**
 * Applies each SpanData in list order. Every range must lie within the text, or setSpan throws.
 */
private fun CharSequence.toSpannableString(
    context: Context,
    spanDataAccumulator: List<SpanData>
): SpannableString {
    return SpannableString(this).apply {
        spanDataAccumulator.forEach { spanData ->
            val (startIndex, endIndex, textAppearance, textColor, isStrikethrough, onClickListener) = spanData
            // INCLUSIVE_EXCLUSIVE means text later inserted at a range's start joins the span,
            // while text inserted at its end does not.
            onClickListener?.let { listener ->
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            AppUtils.executeThrottledAction { listener() }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The super call applies the link color; only the underline is then
                            // removed.
                            ds.isUnderlineText = false
                        }
                    }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            textAppearance?.let { style ->
                setSpan(
                    TextAppearanceSpan(context, style), startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The color is a resource id, resolved to a color int through getCompatColor.
            textColor?.let { color ->
                setSpan(
                    ForegroundColorSpan(context.getCompatColor(color)), startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            if (isStrikethrough) {
                setSpan(
                    StrikethroughSpan(), startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
