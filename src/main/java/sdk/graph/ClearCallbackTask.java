/*
 * Runnable whose run() calls g_2.b with the stored owner and a null second argument.
 */
package sdk.graph;

public final class ClearCallbackTask implements Runnable {
    public final g_2 owner;

    public ClearCallbackTask(g_2 owner, a_2.a_3 content) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        g_2.b(this.owner, null);
    }
}
