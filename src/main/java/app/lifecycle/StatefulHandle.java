/*
 * Declares start and stop operations plus an isActive query reporting current state.
 */
package app.lifecycle;

public interface StatefulHandle {
    void start();

    void stop();

    boolean isActive();
}
