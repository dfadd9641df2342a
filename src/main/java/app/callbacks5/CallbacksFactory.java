/*
 * Produces a Callbacks instance for the name passed as keyFragmentName.
 */
package app.callbacks5;

public interface CallbacksFactory {
    Callbacks create(String keyFragmentName);
}
