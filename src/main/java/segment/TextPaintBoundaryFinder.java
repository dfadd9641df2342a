package segment;

import android.text.TextPaint;

/**
 * Run boundaries come from TextPaint cursor movement across the whole text.
 */
public final class TextPaintBoundaryFinder extends RunBoundaryFinder {
    private final CharSequence text;
    private final TextPaint paint;

    public TextPaintBoundaryFinder(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    // Cursor option 0 moves forward to the next cursor position.
    @Override
    public int nextRunCursor(int offset) {
        // The context is always the full text, laid out left to right (isRtl is false).
        return paint.getTextRunCursor(text, 0, text.length(), false, offset, 0);
    }

    // Cursor option 2 moves back to the previous cursor position.
    @Override
    public int previousRunCursor(int cursor) {
        return paint.getTextRunCursor(text, 0, text.length(), false, cursor, 2);
    }
}
