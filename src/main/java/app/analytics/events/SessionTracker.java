/*
 * Stateless singleton; the private constructor leaves INSTANCE as its only object.
 */
package app.analytics.events;

public final class SessionTracker {
    public static final SessionTracker INSTANCE = new SessionTracker();

    private SessionTracker() {
    }
}
