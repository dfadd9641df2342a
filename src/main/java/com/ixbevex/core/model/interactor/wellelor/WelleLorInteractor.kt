/*
 * Declares reading, refreshing and selecting WelleLor values: by coordinates with a precision
 * flag, by id, as a default, or as the user's choice. The user's choice is exposed through
 * NullableWrapper streams, because RxJava 2 cannot emit null, so an unset value can still be
 * emitted.
 */
package com.ixbevex.core.model.interactor.wellelor

import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface WelleLorInteractor {

    fun getOperationAreas(): Single<List<WelleLor>>
    fun refresh(): Completable
    fun getWelleLor(lat: Double, lon: Double, isPrecise: Boolean): Single<WelleLor>
    fun getDefaultWelleLor(): Single<WelleLor>
    fun getWelleLorById(welleLorId: String): Single<WelleLor>
    fun getRecentlyUsedWelleLorIds(): Observable<RecentWelleLorIds>
    fun addRecentWelleLor(id: String): Completable

    fun setUserWelleLor(welleLor: WelleLor, isDefault: Boolean = false): Completable
    fun getUserWelleLor(): Observable<NullableWrapper<WelleLor>>
    fun isDefaultUserWelleLorSelected(): Observable<Boolean>

    fun clear(): Completable
    fun getUserWelleLorUpdates(): Observable<NullableWrapper<WelleLor>>

    /**
     * Synchronous counterpart of the user getters, returning WelleLor? directly rather than a
     * stream.
     */
    fun getUserWelleLorValue(): WelleLor?

    fun isDefaultWelleLorSelectedValue(): Boolean

    /**
     * A mutable nullable property that every implementation must allow to be read and written.
     */
    var userWelleLorByLocation: WelleLor?
}
