/*
 * Declares a two-method callback contract for start and stop notifications.
 */
package app.di.modules;

public interface LifecycleCallbacks {

    void onStart();

    void onStop();
}
