/*
 * Source contract whose subscribe registers a Subscriber to receive its signals.
 */
package app.reactive;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
