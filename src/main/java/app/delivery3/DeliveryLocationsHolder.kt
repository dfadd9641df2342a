/*
 * Serves delivery locations as a Loader. load suspends until the interactor's locations() Rx
 * source completes and discards the result. source exposes locationsObservable as a Flow through a
 * Flowable with LATEST backpressure, so a slow collector sees only the newest emission.
 */
package app.delivery3

import app.async.Loader
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.rx2.await

internal class DeliveryLocationsHolder(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor
) : Loader {

    override suspend fun load() {
        deliveryLocationsInteractor.locations().await()
    }

    override fun source(): Flow<*> = locationsFlow

    private val locationsFlow: Flow<*> = deliveryLocationsInteractor
        .locationsObservable()
        .toFlowable(BackpressureStrategy.LATEST)
        .asFlow()
}
