/*
 * Exposes the user's selected WelleLor, a default-selection flag and a list of recent WelleLor ids
 * as RxJava streams, and writes them back as Completables. The selected WelleLor and the recent
 * ids come from injected Storage objects. The flag comes from PreferencesStorage. Storage writes
 * go through updateData, and ignoreElement drops the updated value that updateData emits.
 */
package com.ixbevex.corestorageimpl.model.wellelor

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage
import com.ixbevex.corestorageimpl.base.Storage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Optional

import javax.inject.Inject

@ApplicationScope
class WelleLorStorageImpl @Inject constructor(
    private val welleLorStorage: Storage<Optional<WelleLor>>,
    private val recentWelleLorIdsStorage: Storage<RecentWelleLorIds>,
    private val preferencesStorage: PreferencesStorage
) : WelleLorStorage {

    /**
     * The stream is captured once at construction, so getUserWelleLor and getUserWelleLorValue
     * read the same Observable.
     */
    private val userWelleLor: Observable<Optional<WelleLor>> = welleLorStorage.data

    override fun getUserWelleLor(): Observable<Optional<WelleLor>> = userWelleLor

    override fun isDefaultWelleLorSelected(): Observable<Boolean> =
        preferencesStorage.get(PreferencesStorage.IS_DEFAULT_OPERATION_AREA)
            .map { it.orElse(false) }

    override fun getRecentWelleLorIds(): Observable<RecentWelleLorIds> = recentWelleLorIdsStorage.data

    override fun getUserWelleLorValue(): WelleLor? {
        // Blocks the calling thread until the storage emits its first value; an empty Optional is
        // returned as null.
        return userWelleLor.blockingFirst().orElse(null)
    }

    override fun setWelleLor(welleLor: WelleLor?): Completable {
        // A null argument is stored as an empty Optional, which clears the selection.
        return welleLorStorage.updateData { Optional.ofNullable(welleLor) }
            .ignoreElement()
    }

    override fun setIsDefaultWelleLorSelected(isSelected: Boolean): Completable {
        return preferencesStorage.set(PreferencesStorage.IS_DEFAULT_OPERATION_AREA, isSelected)
    }

    override fun addRecentWelleLorIds(id: String): Completable {
        return recentWelleLorIdsStorage.updateData {
            // If the current value already contains the id, it is returned unchanged, so a known
            // id is not moved to the front.
            if (it.contains(id)) it
            else RecentWelleLorIds(
                buildList {
                    // A new id goes first and the list is cut to RECENT_CITIES_LIMIT; for example,
                    // [a,b,c,d,e] plus f gives [f,a,b,c,d].
                    add(id)
                    addAll(it)
                }.take(RECENT_CITIES_LIMIT)
            )
        }.ignoreElement()
    }

    override fun clearRecentWelleLorIds(): Completable {
        return recentWelleLorIdsStorage.updateData { RecentWelleLorIds() }
            .ignoreElement()
    }

    private companion object {
        const val RECENT_CITIES_LIMIT = 5
    }
}
