/*
 * Adapts installation id storage to the interactor interface, fixing which schedulers the read and
 * its result use.
 */
package app.combined

import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import rx.Single
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.corestorage.model.installationid.InstallationIdStorage

class InstallationIdSource(
    installationIdStorage: InstallationIdStorage,
    schedulerProvider: SchedulerProvider
) : InstallationIdInteractor {

    /**
     * Built once at construction: the storage read runs on cacheStore and its result is delivered
     * on remoteStore.
     */
    override val installationId: Single<String> = installationIdStorage.getInstallationId()
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)
}
