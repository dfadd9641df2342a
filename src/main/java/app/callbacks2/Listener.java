/*
 * Callback contract that delivers each event as a pair of string arguments.
 */
package app.callbacks2;

public interface Listener {
    void onEvent(String first, String second);
}
