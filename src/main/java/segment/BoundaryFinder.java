/*
 * Contract for finding segment start and end boundaries before or after a cursor offset.
 */
package segment;

public interface BoundaryFinder {
    int nextStartBoundary(int cursor);

    int previousStartBoundary(int cursor);

    int nextEndBoundary(int cursor);

    int previousEndBoundary(int cursor);
}
