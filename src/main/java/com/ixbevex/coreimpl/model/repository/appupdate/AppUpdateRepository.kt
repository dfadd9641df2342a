/*
 * Loads the update configuration once per request and exposes the force and chat version entries
 * for the platform's mobile services. Both getters map the same cached chain, so the network call
 * runs on the IO scheduler and results arrive on the result scheduler. A subscriber arriving after
 * the request finishes starts a fresh request.
 */
package com.ixbevex.coreimpl.model.repository.appupdate

import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.MobileConfigApi
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.universalcore.entity.service.MobileServices

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
internal class AppUpdateRepository @Inject constructor(
    appUpdateApi: MobileConfigApi,
    private val mobileServices: MobileServices,
    @ResultScheduler private val resultScheduler: Scheduler
) {

    // Concurrent subscribers share a single in-flight config request
    private val updateInfoSingle: Single<ClientUpdateInfo> = appUpdateApi.getVersionsConfig()
        .map {
            // Chooses the platform branch of the client config: GMS reads the google entry and HMS
            // reads the huawei entry.
            when (mobileServices) {
                MobileServices.GMS -> it.client.google
                MobileServices.HMS -> it.client.huawei
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)
        .toObservable()
        .share()
        .firstOrError()

    /**
     * Emits only the force entry of the shared platform config; errors from the config request
     * pass through unchanged.
     */
    fun getForceUpdateInfo(): Single<VersionInfo> {
        return updateInfoSingle.map { it.force }
    }

    fun getChatUpdateInfo(): Single<VersionInfo> {
        return updateInfoSingle.map { it.chat }
    }
}
