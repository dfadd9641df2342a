/*
 * Exposes first-launch state from a ComponentHolder. observeFirstLaunch returns the module
 * captured once at construction. observeFirstLaunchOnMain reads settings on each call and passes
 * it two schedulers taken from the ProviderSet.
 */
package app.services

import io.reactivex.Completable
import app.callbacks4.ProviderSet
import app.component4.ComponentHolder
import launch.FirstLaunchObserver

class ServiceBundle(private val firstLaunchStorage: ComponentHolder,
                    private val schedulerProvider: ProviderSet) :
    FirstLaunchObserver {

    private val firstLaunchState = firstLaunchStorage.module

    override fun observeFirstLaunch() = firstLaunchState

    override fun observeFirstLaunchOnMain(): Completable {
        return firstLaunchStorage.settings
            .E(schedulerProvider.cacheStore)
            .x(schedulerProvider.remoteStore)
    }
}
