package transform;

import ft.c_2;
import xt.k_2;

public abstract class WrappedResource<T> implements c_2<T> {

    protected final T value;

    public WrappedResource(T value) {
        // The value goes through k_2.e before being stored and is held for the object's lifetime.
        this.value = k_2.e(value);
    }

    // Size reported for the wrapped value.
    @Override
    public final int b() {
        // Always reports 1 whatever the wrapped value.
        return 1;
    }

    // Nothing to release.
    @Override
    public void c() {
    }

    // Runtime class of the wrapped value.
    @Override
    public Class<T> d() {
        // Unchecked cast; returns the runtime class, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }
}
