package text.style

/**
 * Describes how text is expected to change over time: either static, or animated (for example
 * through value animation or character by character animation).
 */
class TextMotion private constructor(
    val linearity: Linearity,

    /** Indicates if the text is animated as a value or not. */
    val animated: Boolean
) {

    companion object {
        /**
         * Fraction linearity with no animation is the mode reported as static by toString.
         */
        val Static = TextMotion(linearity = Linearity.Fraction, animated = false)
        /**
         * Kept private, so outside code can reach only Static; toString still recognises this
         * value.
         */
        private val Animated = TextMotion(linearity = Linearity.Linear, animated = true)
    }

    @kotlin.jvm.JvmInline
    value class Linearity private constructor(@Suppress("unused") private val int: Int) {

        companion object {
            val Linear = Linearity(1)
            val Fraction = Linearity(2)
            val Stepped = Linearity(3)
        }
    }

    /**
     * Equality is by value, so a copy with the same fields prints as Static or Animated too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (linearity != other.linearity) return false
        return animated == other.animated
    }

    override fun hashCode(): Int {
        return linearity.hashCode() * 31 + animated.hashCode()
    }

    override fun toString(): String {
        // Matching goes through equals, so any other combination of linearity and animated prints
        // "Invalid".
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }
}
