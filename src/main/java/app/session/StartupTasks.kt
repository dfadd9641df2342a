/*
 * Subscribes at startup to the locale action source and to session storage state, discarding their
 * emissions; start creates these two subscriptions.
 */
package app.session

import io.reactivex.Observable
import app.callbacks4.ProviderSet
import app.source.ScreenConfig
import app.util.applySchedulers
import com.ixbevex.corestorage.model.session.SessionStorage

class StartupTasks(
    private val localeStorage: ScreenConfig,
    private val sessionStorage: SessionStorage,
    private val schedulerProvider: ProviderSet
) {

    fun start() {
        observeAndIgnore(localeStorage.actionSource)
        observeAndIgnore(sessionStorage.observeState())
    }

    /**
     * Nothing returned by the chain is kept, so this class holds no handle to either subscription.
     */
    private fun observeAndIgnore(observable: Observable<*>) {
        observable.P().x()
            .applySchedulers()
            .E(schedulerProvider.cacheStore)
            .A()
    }
}
