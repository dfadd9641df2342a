/*
 * Stores FeatureToggles as one whole object: setFeatureToggles writes it and getFeatureToggles
 * emits it as an Observable.
 */
package com.ixbevex.corestorage.model.settings

import com.ixbevex.coreentity.entity.settings.FeatureToggles
import io.reactivex.Completable
import io.reactivex.Observable

interface FeatureTogglesStorage {
    fun setFeatureToggles(featureToggles: FeatureToggles): Completable
    fun getFeatureToggles(): Observable<FeatureToggles>
}
