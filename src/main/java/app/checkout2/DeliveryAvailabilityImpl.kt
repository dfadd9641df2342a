/*
 * Decides whether to warn that the user is far from the selected delivery location, and stores
 * whether that warning was dismissed. Each check zips one value per source, compares distanceTo
 * against alertDeliveryLocationDistanceMeters and maps any error to false. The dismissed flag is
 * written by setWarningClosed and read back from deliveryDistanceStorage.state.
 */
package app.checkout2

import io.reactivex.Observable
import io.reactivex.Single
import app.availability.LocationSelection
import app.callback.Listener
import app.callbacks4.ProviderSet
import cart.recommendation2.DeliveryAvailability
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.core.model.interactor.location.LocationInteractor
import schedule.TimeSlotProvider

class DeliveryAvailabilityImpl(
    private val deliveryDistanceStorage: Listener<Boolean>,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val locationInteractor: LocationInteractor,
    private val schedulerProvider: ProviderSet
) : DeliveryAvailability {

    override val disposable: Observable<Boolean> = deliveryDistanceStorage.state

    override fun setWarningClosed(closed: Boolean) {
        deliveryDistanceStorage.onChanged(closed)
    }

    /**
     * Any failure in a source or in the check yields false, so the warning stays hidden. Results
     * arrive on schedulerProvider.remoteStore.
     */
    override fun observeLocationFarWarning(): Single<Boolean> {
        // Waits for one value from each of the four sources; Container bundles them so that map
        // can destructure them.
        return Single.zip(
            locationInteractor.observeLocation().L(),
            deliveryLocationsInteractor.observeLocationSelection(),
            mobileSettingsInteractor.morningSlot,
            deliveryDistanceStorage.state.P()
        ) { location, deliveryLocation, settings, isWarningClosed ->
            Container(location, deliveryLocation, settings, isWarningClosed)
        }.map { (userLocation, deliveryLocation, settings, isLocationFarFromDeliveryWarningClosed) ->
            isLocationFarFromDelivery(
                userLocation,
                deliveryLocation,
                settings,
                isLocationFarFromDeliveryWarningClosed
            )
        }.onErrorReturnItem(false)
            .observeOn(schedulerProvider.remoteStore)
    }

    /**
     * Ignores the dismissed flag, and needs no selection type check because the caller passes a
     * saved location directly.
     */
    override fun observeDeliveryLocationDistance(deliveryLocation: LocationSelection.SavedLocation): Single<Boolean> {
        return Single.zip(
            locationInteractor.observeLocation().L(),
            mobileSettingsInteractor.morningSlot,
            ::Pair
        ).map { (userLocation, settings) ->
            val distance = deliveryLocation.location.distanceTo(userLocation)
            // The comparison is strictly greater: with a threshold of 500, a distance of 500 gives
            // false and 501 gives true.
            distance > settings.alertDeliveryLocationDistanceMeters
        }.onErrorReturnItem(false).observeOn(schedulerProvider.remoteStore)
    }

    /**
     * True only when the warning is still open, the selection is a SavedLocation and its distance
     * exceeds the threshold. Any other selection type short-circuits to false without measuring.
     */
    private fun isLocationFarFromDelivery(
        location: Location,
        deliveryLocation: LocationSelection,
        settings: MobileSettings,
        isWarningClosed: Boolean
    ) = !isWarningClosed && deliveryLocation is LocationSelection.SavedLocation &&
            deliveryLocation.location.distanceTo(location) > settings.alertDeliveryLocationDistanceMeters

    private data class Container(
        val userLocation: Location,
        val deliveryLocation: LocationSelection,
        val settings: MobileSettings,
        val isLocationFarFromDeliveryWarningClosed: Boolean
    )
}
