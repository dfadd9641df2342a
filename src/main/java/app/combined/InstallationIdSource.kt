package app.combined

import installation.InstallationIdInteractor
import rx.Single
import schedulers.SchedulerProvider
import storage.InstallationIdStorage

class InstallationIdSource(
    installationIdStorage: InstallationIdStorage,
    schedulerProvider: SchedulerProvider
) : InstallationIdInteractor {

    /**
     * Storage is read on the cacheStore scheduler, and subscribers receive the id on remoteStore.
     */
    override val installationId: Single<String> = installationIdStorage.getInstallationId()
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)
}
