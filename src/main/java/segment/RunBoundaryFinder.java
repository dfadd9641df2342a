/*
 * Maps segment boundaries onto cursor stops produced by two abstract steps, nextRunCursor and
 * previousRunCursor, where -1 means there is no stop.
 */
package segment;

public abstract class RunBoundaryFinder implements BoundaryFinder {
    @Override
    public int nextStartBoundary(int offset) {
        int next = nextRunCursor(offset);
        if (next == -1) {
            return -1;
        }

        int end = nextRunCursor(next);
        return end == -1 ? -1 : next;
    }

    @Override
    public int previousStartBoundary(int offset) {
        return previousRunCursor(offset);
    }

    @Override
    public int nextEndBoundary(int cursor) {
        return nextRunCursor(cursor);
    }

    @Override
    public int previousEndBoundary(int offset) {
        int previous = previousRunCursor(offset);
        if (previous == -1) {
            return -1;
        }

        int start = previousRunCursor(previous);
        return start == -1 ? -1 : previous;
    }

    public abstract int nextRunCursor(int offset);

    public abstract int previousRunCursor(int offset);
}
