/*
 * Reports the selected delivery location to analytics each time it changes. onStart subscribes to
 * the interactor's observable, subscribing on the cacheStore scheduler and delivering on
 * remoteStore, and passes each value's coordinates, or null, to trackDeliveryLocation. destroy
 * disposes that subscription.
 */
package app.analytics4

import app.analytics2.AnalyticsManager
import app.analytics3.ManagedResource
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import app.callbacks4.ProviderSet
import io.reactivex.disposables.Disposable
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.geo.Location
import io.reactivex.functions.Consumer
import logging.Logger

class DeliveryLocationAnalyticsObserver(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val analyticsManager: AnalyticsManager,
    private val schedulerProvider: ProviderSet
) : ManagedResource {

    private var deliverySubscription: Disposable? = null

    override fun onStart() {
        // Disposing any earlier subscription first keeps a repeated onStart from leaving two
        // subscriptions that would both track each change.
        deliverySubscription?.dispose()
        deliverySubscription = deliveryLocationsInteractor.selectedDeliveryLocationObservable
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)
            .subscribe(
                { deliveryLocation ->
                    analyticsManager.trackDeliveryLocation(deliveryLocation.extractLocationFrom())
                },
                LogErrorHandler
            )
    }

    override fun destroy() {
        deliverySubscription?.dispose()
    }

    /**
     * Only a defined location carries coordinates; every other state clears the value by sending
     * null.
     */
    private fun DeliveryLocation.extractLocationFrom(): Location? {
        return when (this) {
            is DeliveryLocation.Defined -> this.addressPlace.location
            else -> null
        }
    }

    /**
     * An RxJava error ends the subscription after it is logged, so no further locations are
     * tracked until onStart subscribes again.
     */
    private object LogErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) = Logger.error(t)
    }
}
