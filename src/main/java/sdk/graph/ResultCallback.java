/*
 * Single-method callback that receives a v_2 response through onResult.
 */
package sdk.graph;

public interface ResultCallback {
    public void onResult(v_2 response);
}
