/*
 * Handle with cancel and request(long n), handed to a Subscriber through onSubscribe.
 */
package app.reactive;

public interface Subscription2 {
    void cancel();
    void request(long n);
}
