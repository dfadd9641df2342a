/*
 * Singleton with no state or behaviour; the private constructor makes INSTANCE the only object.
 */
package app.noop;

public final class NoOpReporter {
    public static final NoOpReporter INSTANCE = new NoOpReporter();

    private NoOpReporter() {
    }
}
