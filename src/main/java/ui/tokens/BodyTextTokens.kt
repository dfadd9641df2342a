/*
 * Holds six text styles, a regular and a strong variant at each of three sizes, as one value. The
 * styles are private, so outside code cannot read them back and instances are only compared,
 * hashed and printed; equals and hashCode cover the same six fields, so equal instances always get
 * equal hashes.
 */
package ui.tokens

import androidx.compose.ui.text.TextStyle

class BodyTextTokens(
    private val large:        TextStyle,
    private val largeStrong:  TextStyle,
    private val medium:       TextStyle,
    private val mediumStrong: TextStyle,
    private val small:        TextStyle,
    private val smallStrong:  TextStyle,
) {
    /**
     * Stops at the first style that differs, so separately built instances with equal TextStyle
     * values still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BodyTextTokens) return false

        if (large != other.large) return false
        if (largeStrong != other.largeStrong) return false
        if (medium != other.medium) return false
        if (mediumStrong != other.mediumStrong) return false
        if (small != other.small) return false
        if (smallStrong != other.smallStrong) return false

        return true
    }

    override fun hashCode(): Int {
        var result = large.hashCode()
        result = 31 * result + largeStrong.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + mediumStrong.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + smallStrong.hashCode()
        return result
    }

    override fun toString(): String =
        "BodyTextTokens(large=$large, largeStrong=$largeStrong, medium=$medium, mediumStrong=$mediumStrong, small=$small, smallStrong=$smallStrong)"
}
