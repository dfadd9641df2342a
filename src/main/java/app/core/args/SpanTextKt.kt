/*
 * Builds SpannableStrings with color, text appearance, strikethrough and click spans.
 * createSpannable styles a whole sequence as one range. createSpannableFromVariables replaces
 * placeholder names with values and styles each inserted value. Both produce a list of SpanData
 * that applySpans turns into Android spans.
 */
package app.core.args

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
import androidx.core.text.BidiFormatter
import app.card.getColorCompat

/**
 * A single SpanData covering 0 until length styles the entire sequence.
 */
fun CharSequence.createSpannable(
    context: Context,
    isStrikethrough: Boolean = false,
    textAppearance: Int? = null,
    textColor: Int? = null,
    onClickListener: (() -> Unit)? = null,
): SpannableString = applySpans(
    sequence = this,
    context = context,
    data = listOf(
        SpanData(
            startIndex = 0,
            endIndex = length,
            textAppearance = textAppearance,
            textColor = textColor,
            isStrikethrough = isStrikethrough,
            onClickListener = onClickListener
        )
    )
)

/**
 * Variables are applied in argument order, and each replacement can change the text's length, so
 * the span ranges already collected are kept aligned as the text changes.
 */
fun CharSequence.createSpannableFromVariables(
    context: Context,
    vararg stringVariables: StringVariable
): SpannableString {
    val data = mutableListOf<SpanData>()
    val text = SpannableStringBuilder.valueOf(this)
    for (variable in stringVariables) {
        // Isolate the value's text direction from the surrounding text
        val replacement = when (variable.disableRtl) {
            // The wrapped value includes the added direction marks, so its length, and therefore
            // the span range, is longer than the raw value.
            true -> BidiFormatter.getInstance().unicodeWrap(variable.value)

            false -> variable.value
        }
        // Only the first occurrence of each name is replaced; a name that is absent is skipped.
        val startIndex = text.indexOf(variable.name)
        if (startIndex < 0) continue
        val oldEnd = startIndex + variable.name.length
        val newEnd = startIndex + replacement.length
        // delta is how much this replacement shifts the later text; for example, replacing a
        // 3-character name with a 5-character value gives a delta of 2.
        val delta = replacement.length - variable.name.length
        if (delta != 0) {
            for (k in data.indices) {
                val span = data[k]
                // Spans that lie wholly after the name are shifted at both ends. For example, with
                // "{a} {b}" where b was replaced first by "XY" at [4,6), replacing a with "Hello"
                // moves that span to [6,8). Spans that end before the name are left unchanged.
                if (span.endIndex >= oldEnd) {
                    data[k] = span.copy(
                        startIndex = if (span.startIndex >= oldEnd) span.startIndex + delta else span.startIndex,
                        endIndex = span.endIndex + delta
                    )
                }
            }
        }
        // The new span covers exactly the inserted value, [startIndex, newEnd).
        data.add(
            SpanData(
                startIndex = startIndex,
                endIndex = newEnd,
                textAppearance = variable.textAppearance,
                textColor = variable.textColor,
                isStrikethrough = variable.isStrikethrough,
                onClickListener = variable.onClickListener
            )
        )
        // Spans collected earlier were shifted above by the change in length of this replacement.
        text.replace(startIndex, oldEnd, replacement)
    }
    return applySpans(text, context, data)
}

/**
 * Each SpanData adds up to four spans over the same range, one for each styling field that is set.
 * Every span uses SPAN_INCLUSIVE_EXCLUSIVE.
 */
private fun applySpans(
    sequence: CharSequence,
    context: Context,
    data: List<SpanData>
): SpannableString {
    val spannableString = SpannableString(sequence)

    data.forEach { span ->
        span.onClickListener?.let { listener ->
            spannableString.setSpan(
                object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        // Clicks go through the shared Throttler, so a click within 500ms of any
                        // other throttled action is dropped.
                        Throttler.throttle {
                            listener.invoke()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The ClickableSpan defaults from super are kept, except that the
                        // underline is turned off.
                        ds.isUnderlineText = false
                    }
                }, span.startIndex, span.endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        span.textAppearance?.let {
            spannableString.setSpan(
                TextAppearanceSpan(context, it),
                span.startIndex,
                span.endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        span.textColor?.let {
            // textColor is a color resource id, resolved through the context here; it is not a raw
            // color value.
            spannableString.setSpan(
                ForegroundColorSpan(context.getColorCompat(it)),
                span.startIndex,
                span.endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (span.isStrikethrough) {
            spannableString.setSpan(
                StrikethroughSpan(),
                span.startIndex,
                span.endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannableString
}
