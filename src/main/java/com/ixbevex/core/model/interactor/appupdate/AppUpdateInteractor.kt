/*
 * Exposes version info for forced updates and for chat updates, each as a Single.
 */
package com.ixbevex.core.model.interactor.appupdate

import com.ixbevex.coreentity.entity.appinfo.VersionInfo

import io.reactivex.Single

interface AppUpdateInteractor {
    val forceUpdateInfo: Single<VersionInfo>
    val chatUpdateInfo: Single<VersionInfo>
}
