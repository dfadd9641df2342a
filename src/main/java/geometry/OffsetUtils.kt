package geometry

import kotlin.math.sqrt

/**
 * A 2D offset whose x and y components are packed as two floats into [packedValue].
 */
@kotlin.jvm.JvmInline
value class OffsetUtils
internal constructor(
    val packedValue: Long
) {
    /**
     * [dx] component of the offset.
     */
    val dx: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * [dy] component of the offset.
     */
    val dy: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * The length of this offset seen as a vector from the origin.
     */
    fun getDistance(): Float {
        val x = dx
        val y = dy
        // Large components overflow when squared. For example, dx = 1e20 gives 1e40, which exceeds
        // the Float range, so the distance is Infinity.
        return sqrt(x * x + y * y)
    }

    /**
     * The square of [getDistance].
     */
    fun getDistanceSquared(): Float {
        val x = dx
        val y = dy
        return x * x + y * y
    }

    /**
     * Returns false when either component is NaN.
     */
    fun isValid(): Boolean {
        // Checks both packed components at once with the sign bits cleared
        val magnitude = packedValue and 0x7fffffff7fffffffL
        // Clearing the sign bits makes a component and its negation give the same result, so
        // unaryMinus never changes validity.
        return (magnitude.inv() and (magnitude - 9187343246269874177L) and -9223372034707292160L) ==
            -9223372034707292160L
    }

    /**
     * Subtraction operator.
     *
     * Returns an [OffsetUtils] which is the component-wise difference of this offset and
     * [other].
     */
    operator fun minus(other: OffsetUtils): OffsetUtils {
        val x = dx - other.dx
        val y = dy - other.dy
        // y's raw bits are masked so that a negative y does not sign-extend over x. For example,
        // -1f becomes 0xFFFFFFFFBF800000 as a Long before masking.
        return OffsetUtils((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Addition operator.
     *
     * Returns an [OffsetUtils] which is the component-wise sum of this offset and [other].
     */
    operator fun plus(other: OffsetUtils): OffsetUtils {
        val x = dx + other.dx
        val y = dy + other.dy
        return OffsetUtils((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Multiplication operator.
     *
     * Returns an [OffsetUtils] whose coordinates are the coordinates of this offset multiplied by
     * [operand].
     */
    operator fun times(operand: Float): OffsetUtils {
        val x = dx * operand
        val y = dy * operand
        return OffsetUtils((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Division operator.
     *
     * Returns an [OffsetUtils] whose coordinates are the coordinates of this offset divided by [operand].
     */
    operator fun div(operand: Float): OffsetUtils {
        // Division by zero follows IEEE float rules rather than throwing. For example, (1, 0) / 0f
        // gives (Infinity, NaN).
        val x = dx / operand
        val y = dy / operand
        return OffsetUtils((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Unary negation operator.
     *
     * Returns an offset with both coordinates negated.
     */
    operator fun unaryMinus(): OffsetUtils {
        // Flips the sign bit of both packed components
        return OffsetUtils(packedValue xor -9223372034707292160L)
    }

    /**
     * Returns a human-readable string for this offset.
     */
    override fun toString(): String {
        return if (isSpecified) {
            "Offset(${dx.toStringAsFixed(1)}, ${dy.toStringAsFixed(1)})"
        } else {
            "Offset.Unspecified"
        }
    }

    /**
     * Returns a new offset copied from this one with the given components replaced.
     */
    fun copy(x: Float = dx, y: Float = dy): OffsetUtils {
        // The defaults read the current components, so copy(y = 0f) keeps dx and zeroes only dy.
        return OffsetUtils((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    // Equality compares packedValue bits. Unspecified therefore equals itself despite its NaN
    // components, while a negated Zero (negative zeros) does not equal Zero.
    companion object {
        /**
         * An offset representing "zero" or "origin" whose [dx] and [dy] are `0.0`.
         */
        val Zero = OffsetUtils(0L)

        /**
         * An offset with infinite x and y components.
         */
        val Infinite = OffsetUtils(0x7f8000007f800000L)

        /**
         * An offset with NaN x and y components, usually a replacement for `null`
         * when a primitive value is desired.
         */
        val Unspecified = OffsetUtils(0x7fc000007fc00000L)
    }
}
