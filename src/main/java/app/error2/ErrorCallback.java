/*
 * Callback contract with one method that receives a Throwable.
 */
package app.error2;

public interface ErrorCallback {
    void onError(Throwable error);
}
