/*
 * Declares a generic supplier whose get returns a value of type T.
 */
package app.provide;

public interface Provider<T> {
    public T get();
}
