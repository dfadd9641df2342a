package text.style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Immutable pair of indents; equality and hash cover both fields, so instances with equal values
 * are interchangeable.
 */
class TextIndent(
    /** Indent of the first line of text. */
    val firstLine: TextUnit = 0.sp,

    /** Text indent of the rest of the lines. */
    val restLine: TextUnit = 0.sp
) {
    companion object {

        /** No text indent, restLine = 0.sp, firstLine = 0.sp. */
        val Default = TextIndent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false
        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields so indents that differ only in restLine still hash apart in most
        // cases.
        return firstLine.hashCode() * 31 + restLine.hashCode()
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }
}
