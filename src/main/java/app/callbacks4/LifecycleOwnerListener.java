package app.callbacks4;

public interface LifecycleOwnerListener {
    void onLifecycleChanged(androidx.lifecycle.s_2 lifecycleOwner);
}
