/*
 * Adapts a generic Storage of FeatureToggles to the FeatureTogglesStorage interface.
 */
package com.ixbevex.corestorageimpl.model.settings

import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.corestorage.model.settings.FeatureTogglesStorage
import com.ixbevex.corestorageimpl.base.Storage
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class FeatureTogglesStorageImpl @Inject constructor(
    private val storage: Storage<FeatureToggles>
) : FeatureTogglesStorage {

    override fun getFeatureToggles(): Observable<FeatureToggles> = storage.data

    /**
     * Replaces the whole record regardless of its current value. ignoreElement drops the emitted
     * result, leaving callers only completion or error.
     */
    override fun setFeatureToggles(featureToggles: FeatureToggles): Completable =
        storage.updateData { featureToggles }.ignoreElement()
}
