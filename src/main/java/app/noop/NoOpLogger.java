/*
 * Singleton with no state or behaviour; the private constructor makes INSTANCE the only object.
 */
package app.noop;

public final class NoOpLogger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    private NoOpLogger() {
    }
}
