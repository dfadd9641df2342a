/*
 * Answers questions about the user's selected WelleLor area: whether it matches the area detected
 * from coordinates, what its center is as an Android Location, and whether a point lies inside it.
 * No result is stored in a field. Each method reads the current selection from WelleLorInteractor
 * when it is called, so the answers follow changes made elsewhere.
 */
package com.ixbevex.toyou.android.controller.interactor.address

import android.location.Location
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.toyou.android.utils.toV1Single
import com.ixbevex.universalmap.entity.LatLng
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FilteredLocationsInteractor @Inject constructor(
    private val welleLorInteractor: WelleLorInteractor,
    private val locationHelper: LocationHelper
) {

    /**
     * This is also true when both are null, because null == null in Kotlin.
     */
    fun isTheSameArea() =
        welleLorInteractor.userWelleLorByLocation?.id ==
                welleLorInteractor.getUserWelleLorValue()?.id

    val hasUserDetectedAreaByCoordinates: Boolean
        get() = welleLorInteractor.userWelleLorByLocation != null

    fun getUserWelleLor(): WelleLor? {
        return welleLorInteractor.getUserWelleLorValue()
    }

    fun getDefaultLocation(): Location? {
        return welleLorInteractor.getUserWelleLorValue()?.center?.let { latLng ->
            Location("").apply {
                longitude = latLng.lng
                latitude = latLng.lat
            }
        }
    }

    /**
     * Fetches the selected area by id on the io scheduler and delivers on the main thread. If the
     * fetch errors, it falls back to the center of the locally held selection.
     */
    fun selectedAreaCenter(): Observable<Location> =
        welleLorInteractor.getWelleLorById(
            welleLorInteractor.getUserWelleLorValue()?.id!!
        ).toV1Single()
            .toObservable()
            .map { it.center }
            .onErrorResumeNext { Observable.just(welleLorInteractor.getUserWelleLorValue()?.center!!) }
            .map { center ->
                Location("").apply {
                    latitude = center!!.lat
                    longitude = center.lng
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Runs the check on each subscription, after converting the map LatLng into the core Location
     * type.
     */
    fun isCoordinatesInWelleLor(latLng: LatLng): Observable<Boolean> {
        return Observable.fromCallable {
            isCurrentAreaLocation(com.ixbevex.coreentity.entity.geo.Location(latLng.latitude, latLng.longitude))
        }
    }

    /**
     * Returns false when no area is selected, and otherwise leaves the containment test to
     * LocationHelper.
     */
    fun isCurrentAreaLocation(location: com.ixbevex.coreentity.entity.geo.Location): Boolean =
        welleLorInteractor.getUserWelleLorValue()?.let { currentWelleLor ->
            locationHelper.isLocationInWelleLor(location, currentWelleLor)
        } ?: false
}
