/*
 * Declares a single method, get, that returns an object.
 */
package app.util5;

public interface Synchronizer {
    Object get();
}
