/*
 * Callback interface exposing a start hook and a finish hook, nothing else.
 */
package app.transition;

public interface TransitionCallback {
    void start();
    void finish();
}
