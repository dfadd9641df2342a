/*
 * Singleton with no state or behaviour; the private constructor makes INSTANCE the only object.
 */
package app.noop;

public final class NoOpTracker {
    public static final NoOpTracker INSTANCE = new NoOpTracker();

    private NoOpTracker() {
    }
}
