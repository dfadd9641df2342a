/*
 * Declares the STOMP operations the app uses: connecting and disconnecting, and streams of user
 * tasks, per-order driver info and driver route, and free driver locations. Free driver locations
 * arrive through their own subscription, while a separate call takes coordinates, a service type,
 * an ETA flag that is off by default and a proximity in kilometres that is 100 by default.
 */
package com.ixbevex.corestomp

import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.corestomp.entity.StompCurrentDriverRoute
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.corestomp.entity.StompFreeDriversLocation

import io.reactivex.Completable
import io.reactivex.Observable

interface StompService {

    // Basics
    fun connect(): Completable

    fun disconnect(): Completable

    // Tasks
    fun subscribeToUserTasks(): Observable<UserTask>

    // Order Driver Info
    fun subscribeToStompDriverInfo(orderId:String): Observable<StompDriverInfo>

    // Free Driver Position
    fun requestFreeDriversLocationByCurrentUserPosition(
        lat: Double,
        lon: Double,
        serviceType: String,
        isRequestEta: Boolean = false,
        proximityInKm:Double = 100.0
    ): Completable

    fun subscribeToFreeDriversLocation(): Observable<StompFreeDriversLocation>

    // Current Driver Route
    fun subscribeToCurrentDriverRoute(
        orderId: String
    ): Observable<StompCurrentDriverRoute>
}
