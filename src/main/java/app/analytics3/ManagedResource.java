/*
 * Lifecycle contract with a start hook and a destroy hook.
 */
package app.analytics3;

public interface ManagedResource {
    void destroy();

    void onStart();
}
