/*
 * Reads the preferred driver list or checks one driver id through Single values, and adds or
 * removes a driver by id through Completable calls.
 */
package com.ixbevex.core.model.interactor.driver

import com.ixbevex.coreentity.entity.driver.Driver

import io.reactivex.Completable
import io.reactivex.Single

interface PreferredDriversInteractor {

    val preferredDrivers: Single<List<Driver>>

    fun addPreferredDriver(driverId: String): Completable

    fun isPreferredDriver(driverId: String): Single<Boolean>

    fun removePreferredDriver(driverId: String): Completable

}
