/*
 * Stores the user's WelleLor, a flag for whether the default WelleLor is selected, and the recent
 * WelleLor ids. The user's WelleLor can be read as an Optional stream or as a nullable value.
 */
package com.ixbevex.corestorage.model.wellelor

import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

interface WelleLorStorage {
    /**
     * Accepts null so that no WelleLor is stored.
     */
    fun setWelleLor(welleLor: WelleLor?): Completable
    fun getUserWelleLor(): Observable<Optional<WelleLor>>
    fun getUserWelleLorValue(): WelleLor?
    fun isDefaultWelleLorSelected(): Observable<Boolean>
    fun setIsDefaultWelleLorSelected(isSelected: Boolean): Completable

    fun getRecentWelleLorIds(): Observable<RecentWelleLorIds>
    fun clearRecentWelleLorIds(): Completable
    /**
     * Adds one id at a time to the recent ids.
     */
    fun addRecentWelleLorIds(id: String): Completable
}
