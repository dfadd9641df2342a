/*
 * Decides whether the user is far enough from the chosen delivery point to warn them, and stores
 * whether that warning was dismissed. Each check combines the last known user location and mobile
 * settings, and the property form also combines the selected delivery location. It then compares
 * the straight distance against the settings' alert threshold. Any upstream failure yields false
 * instead of an error, and results are delivered on the injected result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.delivery

import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.corestorage.model.deliverydistance.DeliveryDistanceStorage
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject

@ApplicationScope
@Suppress("RemoveExplicitSuperQualifier")
internal class DeliveryDistanceInteractorImpl @Inject constructor(
    private val deliveryDistanceStorage: DeliveryDistanceStorage,
    private val mobileSettingsInteractor: MobileSettingsInteractor,

    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val locationInteractor: LocationInteractor,

    @ResultScheduler private val resultScheduler: Scheduler
) : DeliveryDistanceInteractor {

    /**
     * Read from storage on every access, so a change made through the setter below takes effect on
     * the next check.
     */
    override val isLocationFarFromDeliveryWarningClosed: Boolean
        get() = deliveryDistanceStorage.isLocationFarFromDeliveryWarningClosed()

    override fun setLocationFarFromDeliveryWarningClosed(value: Boolean) {
        deliveryDistanceStorage.setLocationFarFromDeliveryWarningClosed(value)
    }

    /**
     * A new Single is built on each access. If the cached settings Optional is empty, get()
     * throws, and onErrorReturnItem turns that into false.
     */
    override val isLocationFarFromDelivery: Single<Boolean>
        get() = Single
        .zip(
            locationInteractor.getLastKnownLocation(),
            deliveryLocationsInteractor.selectedDeliveryLocation,
            mobileSettingsInteractor.getCachedMobileSettings(),
            { userLocation: Location,
                deliveryLocation: DeliveryLocation,
                mobileSettings: Optional<MobileSettings> ->
                Triple(userLocation, deliveryLocation, mobileSettings)
            }
        )
        .map { (userLocation, deliveryLocation, mobileSettingsOptional) ->
            isLocationFarFromDelivery(userLocation, deliveryLocation, mobileSettingsOptional.get())
        }
        .onErrorReturnItem(false)
        .observeOn(resultScheduler)

    /**
     * Unlike the property, this ignores the dismissed-warning flag and uses getMobileSettings()
     * rather than the cached settings.
     */
    override fun isLocationFarFromDelivery(
        deliveryLocation: DeliveryLocation.Defined
    ): Single<Boolean> = Single
        .zip(
            locationInteractor.getLastKnownLocation(),
            mobileSettingsInteractor.getMobileSettings(),
            { userLocation: Location, mobileSettings ->
                userLocation to mobileSettings
            }
        )
        .map { (userLocation, mobileSettings) ->
            deliveryLocation.location.distanceTo(userLocation) >
                    // The comparison is strict: with a 1000 m threshold, 1000 m gives false and
                    // 1000.5 m gives true.
                    mobileSettings.alertDeliveryLocationDistanceMeters
        }
        .onErrorReturnItem(false)
        .observeOn(resultScheduler)

    /**
     * Gives false if the warning was dismissed, if the location is not Defined, or if settings are
     * null. The smart cast from the is-check lets the lambda read location.
     */
    private fun isLocationFarFromDelivery(
        userLocation: Location,
        deliveryLocation: DeliveryLocation,
        mobileSettings: MobileSettings?
    ): Boolean = !isLocationFarFromDeliveryWarningClosed &&
            deliveryLocation is DeliveryLocation.Defined &&
            mobileSettings?.let {
                deliveryLocation.location.distanceTo(userLocation) > it
                    .alertDeliveryLocationDistanceMeters
            } ?: false
}
