package app.update3

import KB.i_2
import app.update.AppUpdateInteractor
import app.update2.ClientUpdateSource
import javax.inject.Inject

class AppUpdateInfoRepository @Inject constructor(
    private val appUpdateInfoStorage: ClientUpdateSource
) : AppUpdateInteractor {

    /**
     * Passes the storage update stream through i_2.A unchanged in source.
     */
    override fun observeAppUpdateInfo() = i_2.A(appUpdateInfoStorage.getUpdates())

}
