/*
 * isActive is true only for a non-null Disposable that has not been disposed.
 */
package app.util3;

import io.reactivex.disposables.Disposable;

public abstract class DisposableUtils {
    public static final boolean isActive(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }
}
