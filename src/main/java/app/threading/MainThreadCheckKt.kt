package app.threading

import android.os.Looper
import io.reactivex.disposables.Disposable
import reactive.ValueObserver

/**
 * Check if current thread is the main thread and fail if not.
 */
fun ensureMainThread(observer: ValueObserver<*>): Boolean {
    val isMainThread = Looper.myLooper() == Looper.getMainLooper()

    val passesCheck = isMainThread

    if (!passesCheck) {
        // Observers expect onSubscribe before onError, so a disposed handle is delivered first.
        observer.onSubscribe(Disposable.disposed())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
    }

    return passesCheck
}
