/*
 * Exposes force-update and chat-update version info by delegating straight to AppUpdateRepository.
 * Both properties use custom getters, so every read calls the repository anew rather than keeping
 * a stored Single.
 */
package com.ixbevex.coreimpl.model.interactor.appupdate

import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreimpl.model.repository.appupdate.AppUpdateRepository
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
internal class AppUpdateInteractorImpl @Inject constructor(private val appUpdateRepository: AppUpdateRepository) : AppUpdateInteractor {

    override val forceUpdateInfo: Single<VersionInfo> get() = appUpdateRepository.getForceUpdateInfo()

    override val chatUpdateInfo: Single<VersionInfo> get() = appUpdateRepository.getChatUpdateInfo()
}
