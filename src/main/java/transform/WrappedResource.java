package transform;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class WrappedResource<T> implements Resource<T> {

    protected final T value;

    public WrappedResource(T value) {
        // The value goes through Preconditions.e before being stored and is held for the object's lifetime.
        this.value = Preconditions.e(value);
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
