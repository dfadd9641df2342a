package daltetia.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Wraps a string in angle brackets ("<" and ">").
 *
 * @return The string wrapped in angle brackets.
 */
fun String.wrapInAngleBrackets(): String = "<$this>"

/**
 * Appends text to a [AnnotatedString.Builder], replacing placeholders with
 * the provided values and styling them.
 *
 * @param source The text that contains the placeholders.
 * @param placeholders The list of placeholders to replace in the text.
 */
fun AnnotatedString.Builder.appendWithPlaceholders(source: CharSequence, vararg placeholders: Placeholder) {
    // Placeholders are applied in the order given, each to the result of the previous one. A value
    // that contains a later placeholder's token will be replaced as well.
    var formattedText = AnnotatedString(source.toString())
    placeholders.forEach { placeholder ->
        formattedText = formattedText.replacePlaceholder(placeholder)
    }

    append(formattedText)
}

private fun AnnotatedString.replacePlaceholder(placeholder: Placeholder): AnnotatedString {
    // Only the first occurrence of the token is replaced. indexOf returns -1 when the token is
    // absent.
    val start = indexOf(placeholder.placeholder)
    val end = start + placeholder.placeholder.length
    // The style covers the inserted value, not the token. For example, "{text}" at 0 replaced by
    // "abc" gives end 6 and newEnd 3.
    val newEnd = start + placeholder.value.length

    if (start != -1 && end != -1) {
        val formattedSequence = replaceRange(start, end, placeholder.value)
        // Existing span styles are copied so that styling from earlier placeholders survives this
        // replacement.
        val spans = ArrayList(this.spanStyles)
        placeholder.style?.let { style -> spans.add(AnnotatedString.Range(style, start, newEnd)) }
        return AnnotatedString(formattedSequence.toString(), spans)
    } else {
        return this
    }
}

/**
 * Builds a [CharSequence] with the provided text formatted with a strikethrough style.
 *
 * @param textLineThrough The text to be formatted with a strikethrough.
 * @param text The text that follows it, without a strikethrough.
 * @return A [CharSequence] formatted with the strikethrough style.
 */
fun buildStrikethroughText(
    textLineThrough: String,
    text: String,
): CharSequence = AnnotatedString.Builder()
    .apply {
        // Only the first part is struck through. The single space and the second part stay
        // unstyled.
        appendWithPlaceholders(
            source = "{textLineThrough} {text}",
            Placeholder("{textLineThrough}", textLineThrough, SpanStyle(textDecoration = TextDecoration.LineThrough)),
            Placeholder("{text}", text)
        )
    }
    .toAnnotatedString()
