/*
 * Keeps rating bookkeeping in preferences: a count of successfully rated orders and a list of
 * rating timestamps. Reads come back as Observables with defaults, and writes and the reset return
 * Completables.
 */
package com.ixbevex.corestorageimpl.model.rating

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.rating.RateStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage.Companion.COUNT_SUCCESS_RATED_ORDER_KEY
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage.Companion.LAST_RATED_DATES_KEY
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

@ApplicationScope
class RateStorageImpl @Inject constructor(
    private val preferencesStorage: PreferencesStorage
) : RateStorage {

    /**
     * An absent stored value reads as 0.
     */
    override fun getCountSuccessRatedOrder(): Observable<Int> =
        preferencesStorage.get(COUNT_SUCCESS_RATED_ORDER_KEY).map { it.orElse(0) }
    /**
     * Dates are stored as a string set, so their order is lost and duplicates collapse. Reading
     * therefore sorts ascending, so a stored {"30","5"} comes back as [5, 30].
     */
    override fun getLastRatedDates(): Observable<List<Long>> =
        preferencesStorage.get(LAST_RATED_DATES_KEY).map { set -> set.orElse(emptySet()).map(String::toLong).sorted() }

    override fun setCountSuccessRatedOrder(count: Int): Completable =
        preferencesStorage.set(COUNT_SUCCESS_RATED_ORDER_KEY, count)

    override fun setLastRatedDates(dates: List<Long>): Completable =
        preferencesStorage.set(LAST_RATED_DATES_KEY, dates.map(Long::toString).toSet())

    /**
     * Completes only after both writes complete, and fails if either write fails.
     */
    override fun reset(): Completable =
        Completable.merge(listOf(setCountSuccessRatedOrder(0), setLastRatedDates(emptyList())))
}
