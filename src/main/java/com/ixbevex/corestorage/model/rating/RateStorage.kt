/*
 * Tracks the count of successfully rated orders and a list of last rated dates held as Long
 * values. reset is declared alongside the setters.
 */
package com.ixbevex.corestorage.model.rating

import io.reactivex.Completable
import io.reactivex.Observable

interface RateStorage {

    fun getCountSuccessRatedOrder(): Observable<Int>
    fun setCountSuccessRatedOrder(count: Int): Completable

    fun setLastRatedDates(dates: List<Long>): Completable
    fun getLastRatedDates(): Observable<List<Long>>

    fun reset(): Completable
}
