package daltetia.utils

import androidx.compose.ui.text.SpanStyle

/**
 * Represents a placeholder in a string, which should be replaced with a different value in the formatted string
 * when creating an [AnnotatedString].
 *
 * @param placeholder The placeholder that should be replaced. Unlike [value], this needs to be the actual placeholder. If the
 * placeholder is not present in the original string, the formatted string won't have any changes.
 * @param value The actual value to replace [placeholder].
 *
 * @param style Optional style to apply to the added value.
 */
class Placeholder(
    val placeholder: String,
    val value: String,
    val style: SpanStyle? = null,
) {
    /**
     * Equality compares all three properties, so the same token and value with a different style
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Placeholder) return false

        if (placeholder != other.placeholder) return false
        if (value != other.value) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        // This combines the fields with the usual 31 multiplier. A null style contributes 0, which
        // keeps the hash consistent with equals.
        var result = placeholder.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaceholderString(placeholder=$placeholder, value=$value, style=$style)"
    }
}
