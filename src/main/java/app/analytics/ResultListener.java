/*
 * Callback that receives a single string result through onResult.
 */
package app.analytics;

public interface ResultListener {
    void onResult(String result);
}
