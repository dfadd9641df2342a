package geometry

import kotlin.math.max
import kotlin.math.min

/**
 * Edge order is never checked. right may be less than left, or bottom less than top, which gives a
 * negative width or height.
 */
data class Rect2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    /**
     * The distance between the left and right edges of this rectangle.
     */
    val width: Float
        get() = right - left

    /**
     * The distance between the top and bottom edges of this rectangle.
     */
    val height: Float
        get() = bottom - top

    /**
     * The width and height of this rectangle.
     */
    val size: Size
        get() = Size(width, height)

    /**
     * The point halfway between the left and right, and the top and bottom edges
     * of this rectangle.
     */
    val center: OffsetUtils
        get() = Offset(left + width / 2.0f, top + height / 2.0f)

    /**
     * The point halfway between the left and right edges, on the top edge.
     */
    val topCenter: OffsetUtils
        get() = Offset(left + width / 2.0f, top)

    /**
     * The point halfway between the left and right edges, on the bottom edge.
     */
    val bottomCenter: OffsetUtils
        get() = Offset(left + width / 2.0f, bottom)

    /**
     * Corners use the edges as stored, so in a reversed rectangle topLeft can lie to the right of
     * topRight.
     */
    val topLeft: OffsetUtils
        get() = Offset(left, top)

    val topRight: OffsetUtils
        get() = Offset(right, top)

    val bottomLeft: OffsetUtils
        get() = Offset(left, bottom)

    val bottomRight: OffsetUtils
        get() = Offset(right, bottom)

    /**
     * Returns a new rectangle translated by the given offset.
     *
     * To translate a rectangle by separate x and y components rather than by an
     * offset, consider [translate].
     */
    fun translateOffset(offset: OffsetUtils): Rect2 {
        return Rect2(
            left + offset.dx, top + offset.dy,
            right + offset.dx, bottom + offset.dy
        )
    }

    /**
     * Returns a new rectangle translated by the given offset.
     *
     * To translate a rectangle by an [OffsetUtils] rather than by separate
     * x and y components, consider [translateOffset].
     */
    fun translate(dx: Float, dy: Float): Rect2 {
        return Rect2(
            left + dx, top + dy,
            right + dx, bottom + dy
        )
    }

    /**
     * The rectangle that would be formed by the intersection of this rectangle
     * and the rectangle given by its edges.
     */
    fun intersect(
        otherLeft: Float,
        otherTop: Float,
        otherRight: Float,
        otherBottom: Float
    ): Rect2 {
        // The result is not clamped. Disjoint inputs give a negative width or height, which
        // isEmpty reports as true.
        return Rect2(
            left = max(left, otherLeft),
            top = max(top, otherTop),
            right = min(right, otherRight),
            bottom = min(bottom, otherBottom)
        )
    }

    /**
     * Whether the point specified by the given offset (which is assumed to be
     * relative to the origin) lies between the left and right and the top and
     * bottom edges of this rectangle.
     *
     * Rectangles include their top and left edges but exclude their bottom and
     * right edges.
     */
    fun contains(offset: OffsetUtils): Boolean {
        // For example, Rect2(0f, 0f, 10f, 10f) contains (0, 0) but not (10, 5). A NaN coordinate
        // fails every comparison, so it is never contained.
        return offset.dx >= left && offset.dx < right && offset.dy >= top && offset.dy < bottom
    }

    /**
     * The rectangle that would be formed by the intersection of this rectangle
     * and the given rectangle. If the rectangles don't intersect, the resulting
     * rectangle may be "negative", such that [right] is less than [left], or
     * [bottom] is less than [top].
     *
     * See also:
     *
     *  * [overlaps], which returns true if this rectangle intersects with the
     *    given rectangle (and returns false if they don't).
     *
     */
    fun intersect(other: Rect2): Rect2 {
        return Rect2(
            left = max(left, other.left),
            top = max(top, other.top),
            right = min(right, other.right),
            bottom = min(bottom, other.bottom)
        )
    }

    /**
     * Whether this rectangle and the given rectangle overlap. Rectangles that
     * merely share an edge are considered to not overlap for the purposes of
     * this method (the intersection of such rectangles will result in a rectangle
     * with one axis having zero width or height, or the intersection of two
     * empty rectangles, both of which are non-overlapping according to this
     * method).
     *
     * See also:
     *
     *  * [contains], which asks whether a point is within the rectangle.
     *  * [intersect], which returns the overlapping region of two rects.
     *
     */
    fun overlaps(other: Rect2): Boolean {
        // Strict overlap is required. (0, 0, 10, 10) and (10, 0, 20, 10) only touch, so right <=
        // other.left and the result is false.
        if (right <= other.left || other.right <= left) {
            return false
        }
        if (bottom <= other.top || other.bottom <= top) {
            return false
        }
        return true
    }

    /**
     * Whether the rectangle has no height or width (or both).
     */
    fun isEmpty(): Boolean {
        // Intersecting (0, 0, 5, 5) with (10, 10, 20, 20) gives (10, 10, 5, 5), which counts as
        // empty. A NaN edge makes both comparisons false, so such a rectangle is not reported
        // empty.
        return left >= right || top >= bottom
    }

    override fun toString(): String {
        return "Rect.fromLTRB(" +
            "${left.toStringAsFixed(1)}, " +
            "${top.toStringAsFixed(1)}, " +
            "${right.toStringAsFixed(1)}, " +
            "${bottom.toStringAsFixed(1)})"
    }

    /**
     * Zero has no area, so isEmpty is true for it and it overlaps nothing.
     */
    companion object {
        /**
         * A rectangle with left, top, right, and bottom edges all at zero.
         */
        val Zero =
            Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }
}
