/*
 * Mutable axis-aligned rectangle stored as four float edges. The edges can be overwritten one at a
 * time or all together, or narrowed by intersection. toString prints each edge rounded to one
 * decimal through FloatFormatKt.format.
 */
package geometry;

public final class MutableRect {
    private float bottom;
    private float left;
    private float right;
    private float top;

    public MutableRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getTop() {
        return this.top;
    }

    /**
     * Narrows this rectangle in place to its overlap with the given edges. Example: (0,0,10,10)
     * with (5,5,20,20) becomes (5,5,10,10). With (20,0,30,10) it becomes (20,0,10,10); the edges
     * are not reset, and isEmpty reports the result as empty.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    /**
     * Zero width or height counts as empty, as does any inverted rectangle.
     */
    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    public final void setTop(float top) {
        this.top = top;
    }

    @Override
    public String toString() {
        return "MutableRect(" + FloatFormatKt.format(this.left, 1) + ", " + FloatFormatKt.format(this.top, 1) + ", " + FloatFormatKt.format(this.right, 1) + ", " + FloatFormatKt.format(this.bottom, 1) + ')';
    }
}
