package app.util3;

import bB.c_2;

public abstract class DisposableUtils {
    /**
     * A null handle counts as inactive, the same as a disposed one.
     */
    public static final boolean isActive(c_2 disposable) {
        return disposable != null && !disposable.isDisposed();
    }
}
