/*
 * Moves an offset to a nearby segment boundary. It first peeks at the adjacent run boundary to
 * choose between a start lookup and an end lookup, and returns the input offset when that lookup
 * gives -1.
 */
package segment;

public abstract class SegmentUtils {
    public static final int nextStartOrSelf(TextSegments textSegments, int offset) {
        int cursor;
        int next = textSegments.nextRunBoundary(offset);
        if (textSegments.isSegmentStart(next)) {
            cursor = textSegments.nextStartBoundaryOf(offset);
        } else {
            cursor = textSegments.nextEndBoundaryOf(offset);
        }

        // -1 means no boundary was found; returning offset leaves the cursor where it was instead
        // of passing -1 on.
        return cursor == -1 ? offset : cursor;
    }

    public static final int previousStartOrSelf(TextSegments textSegments, int offset) {
        int previous;
        int cursor = textSegments.previousRunBoundary(offset);
        // Peeks one step back: if that stop is a segment end, the previous end is used; otherwise
        // the previous start is used.
        if (textSegments.isSegmentEnd(cursor)) {
            previous = textSegments.previousEndBoundaryOf(offset);
        } else {
            previous = textSegments.previousStartBoundaryOf(offset);
        }

        return previous == -1 ? offset : previous;
    }
}
