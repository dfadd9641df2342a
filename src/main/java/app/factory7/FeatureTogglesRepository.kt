/*
 * Exposes the stored feature toggles as a stream and replaces them on request, backed by a
 * MappedStore of the entity. A private fallback function maps any Throwable to the built-in
 * default toggles.
 */
package app.factory7

import io.reactivex.Completable
import io.reactivex.Observable
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import io.reactivex.functions.Function
import features.FeatureGateFactory
import app.datastore.MappedStore

class FeatureTogglesRepository(
    private val storage: MappedStore<FeatureToggles>
): FeatureGateFactory {

    override fun getSettings(): Observable<FeatureToggles> {
        return storage.getData()
            .x0(FeatureTogglesFallback)
    }

    override fun resolve(
        featureToggles: FeatureToggles
    ): Completable {
        // The update lambda ignores the current value and returns the given toggles, so the whole
        // set is replaced rather than merged.
        return storage.update {
            featureToggles
        }.x()
    }

    /**
     * Returns the defaults whatever the error is.
     */
    private object FeatureTogglesFallback : Function<Throwable, FeatureToggles> {
        override fun apply(it: Throwable): FeatureToggles {
            return FeatureTogglesDefaults.getToggles()
        }
    }

}
