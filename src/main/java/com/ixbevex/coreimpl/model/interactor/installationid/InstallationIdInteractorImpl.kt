/*
 * Exposes the stored installation id as a Single, widening its type to nullable, reading it on the
 * io scheduler and delivering the result on the result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.installationid

import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.installationid.InstallationIdStorage

import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class InstallationIdInteractorImpl @Inject constructor(
        installationIdStorage: InstallationIdStorage,
        schedulerProvider: SchedulerProvider,
) : InstallationIdInteractor {

    /**
     * The chain is built once per instance, and the map only widens String to String? without
     * changing the value.
     */
    override val installationId: Single<String?> = installationIdStorage.getInstallationId().map { it as String? }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

}
