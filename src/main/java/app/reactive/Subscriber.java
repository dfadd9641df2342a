/*
 * Receives a subscription handle, data items, completion, or an error.
 */
package app.reactive;

public interface Subscriber {
    void onNext(Object data);
    void onSubscribe(Subscription2 subscription);
    void onComplete();
    void onError(Throwable t);
}
