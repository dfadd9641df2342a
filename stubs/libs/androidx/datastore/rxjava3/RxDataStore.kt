// Stand-in for datastore-rxjava3 (androidx.datastore.rxjava3.RxDataStore), which the registry does not serve.
// Written from the app's callers (data(), updateDataAsync(transform)); works over the served androidx.datastore
// 1.1.1 DataStore, with kotlinx-coroutines-rx3 as the bridge.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

class RxDataStore<T : Any> internal constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope
) {
    // The rx builders take the dispatcher only: their lifecycle is the subscription's, not the scope's job.
    private val dispatcher: CoroutineContext = scope.coroutineContext.minusKey(Job)

    /** The stored value, then every new value. */
    fun data(): Flowable<T> = delegate.data.asFlowable(dispatcher)

    /** Replaces the stored value with the one the transform gives for the current value; emits the stored value. */
    fun updateDataAsync(transform: io.reactivex.rxjava3.functions.Function<T, Single<T>>): Single<T> =
        rxSingle(dispatcher) { delegate.updateData { current -> transform.apply(current).await() } }

    /** Stops the store's work; it must not be used after. */
    fun dispose() {
        scope.cancel()
    }
}
