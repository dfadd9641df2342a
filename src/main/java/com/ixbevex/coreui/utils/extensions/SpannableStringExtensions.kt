/*
 * Builders that wrap whatever text a lambda appends in styling spans: a themed text appearance,
 * optionally with a foreground color or a rounded background. Each records the builder's length
 * before running the lambda and spans from there to the new length. Spans are added only after the
 * lambda returns, and each function returns the same builder.
 */
package com.ixbevex.coreui.utils.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.ixbevex.coreui.utils.RoundedBackgroundSpan

fun SpannableStringBuilder.textAppearance(
    context: Context,
    @AttrRes attrId: Int,
    builderAction: (SpannableStringBuilder) -> Unit
): SpannableStringBuilder {
    val spanAppearanceId = context.resolveId(attrId)
    val span = TextAppearanceSpan(context, spanAppearanceId)

    // Example: if the builder holds 5 chars and the action appends "abc", the span covers 5 to 8.
    val spanAttachingPartStart = length
    builderAction(this)

    // INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not for text appended
    // after its end.
    setSpan(span, spanAttachingPartStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.textAppearanceWithColor(
    context: Context,
    @AttrRes attrId: Int,
    @ColorRes textColorRes: Int,
    builderAction: (SpannableStringBuilder) -> Unit
): SpannableStringBuilder {
    val colorSpan = ForegroundColorSpan(context.getCompatColor(textColorRes))

    // Both start offsets equal the length before the action, so the color and appearance spans
    // cover the same range.
    val colorSpanAttachingPartStart = length
    val spanAppearanceId = context.resolveId(attrId)
    val span = TextAppearanceSpan(context, spanAppearanceId)

    val textAppearanceSpanAttachingPartStart = length
    builderAction(this)

    setSpan(span, textAppearanceSpanAttachingPartStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // The color span is attached after the appearance span over that same range.
    setSpan(colorSpan, colorSpanAttachingPartStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.textAppearanceWithRoundedBackground(
    context: Context,
    @AttrRes attrId: Int,
    @ColorInt textColor: Int,
    @ColorInt bkgColor: Int,
    padding: Int = context.dpToPx(6),
    radius: Float = context.dpToPx(3f),
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // The padding and radius defaults are 6dp and 3dp, converted to pixels for this context.
    val span = RoundedBackgroundSpan(
        context, textColor, bkgColor, padding, radius
    )

    val spanAttachingPartStart = length
    val spanAppearanceId = context.resolveId(attrId)
    val textAppearanceSpan = TextAppearanceSpan(context, spanAppearanceId)
    val textAppearanceSpanAttachingPartStart = length
    // Unlike textAppearance, the action runs with the builder as its receiver.
    builderAction()

    setSpan(textAppearanceSpan, textAppearanceSpanAttachingPartStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(span, spanAttachingPartStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
