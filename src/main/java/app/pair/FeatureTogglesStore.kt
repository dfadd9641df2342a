/*
 * Exposes stored feature toggles as a settings component: reads come from the storage's settings
 * stream, either as an Observable delivered on the provider's observe scheduler or as a coroutine
 * Flow, and writes go through the storage's resolve.
 */
package app.pair

import io.reactivex.Completable
import io.reactivex.Observable
import com.ixbevex.core.model.utils.SchedulerProvider
import app.settings.SettingsComponent
import app.toggles.TogglesStorage
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class FeatureTogglesStore(
    private val togglesStorage: TogglesStorage,
    schedulerProvider: SchedulerProvider
) : SettingsComponent {

    /**
     * Built once at construction, so every featureFlags call returns this same Observable rather
     * than a new chain.
     */
    private val observedToggles =
        togglesStorage.settings.observeOn(schedulerProvider.observeScheduler())
    private val togglesFlow =
        togglesStorage.settings.e1(io.reactivex.BackpressureStrategy.LATEST).asFlow()

    override fun featureFlags(): Observable<FeatureToggles> {
        return observedToggles
    }

    override fun toggles(toggles: FeatureToggles): Completable {
        return togglesStorage.resolve(toggles)
    }

    override fun settingsStore(): Flow<FeatureToggles> {
        return togglesFlow
    }
}
