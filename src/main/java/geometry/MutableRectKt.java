/*
 * Copies a MutableRect's current four edges into a new Rect2.
 */
package geometry;

public abstract class MutableRectKt {
    public static final Rect2 toRect(MutableRect mutableRect) {
        return new Rect2(mutableRect.getLeft(), mutableRect.getTop(), mutableRect.getRight(), mutableRect.getBottom());
    }
}
