/*
 * Start and destroy lifecycle hooks, matching ManagedResource method for method.
 */
package app.analytics3;

public interface ResourceHandle {
    void onStart();

    void destroy();
}
