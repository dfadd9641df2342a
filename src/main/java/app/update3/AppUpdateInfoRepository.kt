package app.update3

import kotlinx.coroutines.flow.FlowKt
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import app.update2.ClientUpdateSource
import javax.inject.Inject

class AppUpdateInfoRepository @Inject constructor(
    private val appUpdateInfoStorage: ClientUpdateSource
) : AppUpdateInteractor {

    /**
     * Passes the storage update stream through FlowKt.A unchanged in source.
     */
    override fun observeAppUpdateInfo() = FlowKt.A(appUpdateInfoStorage.getUpdates())

}
