/*
 * Stateless singleton; the private constructor leaves INSTANCE as its only object.
 */
package app.analytics.events;

public final class ScreenTracker {
    public static final ScreenTracker INSTANCE = new ScreenTracker();

    private ScreenTracker() {
    }
}
