/*
 * Walks the run boundaries of a TextSegments source one at a time and keeps only those next to
 * non-whitespace. A start must sit on a non-whitespace character, and an end must follow one. Each
 * method loops until it finds such a boundary or the source returns -1.
 */
package segment;

public final class WhitespaceSkippingFinder implements BoundaryFinder {
    private final CharSequence text;
    private final TextSegments segmentFinder;

    public WhitespaceSkippingFinder(CharSequence text, TextSegments segmentFinder) {
        this.text = text;
        this.segmentFinder = segmentFinder;
    }

    @Override
    public int nextStartBoundary(int offset) {
        int result = offset;
        while (true) {
            result = segmentFinder.nextRunBoundary(result);
            // A boundary equal to text.length() has no character to test, so it cannot be a start
            // and the search ends with -1.
            if (result == -1 || result == text.length()) {
                return -1;
            }

            if (!Character.isWhitespace(text.charAt(result))) {
                return result;
            }
        }
    }

    @Override
    public int previousStartBoundary(int offset) {
        int result = offset;
        while (true) {
            result = segmentFinder.previousRunBoundary(result);
            if (result == -1) {
                return -1;
            }

            if (!Character.isWhitespace(text.charAt(result))) {
                return result;
            }
        }
    }

    @Override
    public int nextEndBoundary(int offset) {
        int result = offset;
        while (true) {
            result = segmentFinder.nextRunBoundary(result);
            if (result == -1) {
                return -1;
            }

            // Ends test the character before the boundary. Example: in "ab  cd", if run boundaries
            // fall at 2, 3 and 4, then 3 and 4 follow spaces and are skipped, while 2 follows 'b'
            // and is returned.
            if (!Character.isWhitespace(text.charAt(result - 1))) {
                return result;
            }
        }
    }

    @Override
    public int previousEndBoundary(int offset) {
        int result = offset;
        while (true) {
            result = segmentFinder.previousRunBoundary(result);
            // Stopping at 0 keeps charAt(result - 1) in range, and offset 0 cannot be an end
            // because no character comes before it.
            if (result == -1 || result == 0) {
                return -1;
            }

            if (!Character.isWhitespace(text.charAt(result - 1))) {
                return result;
            }
        }
    }
}
