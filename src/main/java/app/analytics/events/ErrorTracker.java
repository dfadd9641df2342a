/*
 * Stateless singleton; the private constructor leaves INSTANCE as its only object.
 */
package app.analytics.events;

public final class ErrorTracker {
    public static final ErrorTracker INSTANCE = new ErrorTracker();

    private ErrorTracker() {
    }
}
