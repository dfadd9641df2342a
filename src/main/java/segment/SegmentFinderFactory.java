/*
 * Adapts a BoundaryFinder to the platform android.text.SegmentFinder by forwarding each of the
 * four boundary queries unchanged. The adapter is passed through SegmentFinderCompat.wrap before
 * it is returned. The constructor is private, so the shared INSTANCE is the only way to reach
 * createSegmentFinder.
 */
package segment;

import android.text.SegmentFinder;

import compat.SegmentFinderCompat;

public final class SegmentFinderFactory {
    public static final SegmentFinderFactory INSTANCE = new SegmentFinderFactory();

    private SegmentFinderFactory() {
    }

    /**
     * The anonymous finder holds on to boundaryFinder, so each later query is answered by whatever
     * state that finder has at the time of the call.
     */
    public final SegmentFinder createSegmentFinder(final BoundaryFinder boundaryFinder) {
        return SegmentFinderCompat.wrap(new SegmentFinder() {
            @Override
            public int nextEndBoundary(int position) {
                return boundaryFinder.nextEndBoundary(position);
            }

            @Override
            public int nextStartBoundary(int position) {
                return boundaryFinder.nextStartBoundary(position);
            }

            @Override
            public int previousEndBoundary(int position) {
                return boundaryFinder.previousEndBoundary(position);
            }

            @Override
            public int previousStartBoundary(int position) {
                return boundaryFinder.previousStartBoundary(position);
            }
        });
    }
}
