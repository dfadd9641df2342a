/*
 * Creates a TextPaintBoundaryFinder for the given text and paint, returned as a plain
 * BoundaryFinder.
 */
package segment;

import android.text.TextPaint;

public abstract class BoundaryFinders {
    public static final BoundaryFinder create(CharSequence sequence, TextPaint paint) {
        return new TextPaintBoundaryFinder(sequence, paint);
    }
}
