/*
 * Callback that receives a LifecycleOwner whose lifecycle has changed.
 */
package app.callbacks4;

public interface LifecycleOwnerListener {
    void onLifecycleChanged(androidx.lifecycle.LifecycleOwner lifecycleOwner);
}
