/*
 * Sends the installation id to the analytics manager once on start and again after every emission
 * of resetEvents. The work runs in a private scope on the cacheService dispatcher, and destroy
 * cancels that scope, which also stops the collection.
 */
package app.analytics4

import app.analytics2.AnalyticsManager
import app.analytics3.ResourceHandle
import app.callbacks4.ServiceProvider
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import kotlinx.coroutines.rx2.await

class InstallationIdAnalyticsObserver(
    private val installationIdInteractor: InstallationIdInteractor,
    private val analyticsManager: AnalyticsManager,
    coroutineDispatcherProvider: ServiceProvider
) : ResourceHandle {

    /**
     * Once destroy has cancelled this scope, a later onStart launches a coroutine that is
     * cancelled at once and never sends anything.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.cacheService)

    override fun onStart() {
        scope.launch {
            sendInstallationId()
            analyticsManager.resetEvents.collect { sendInstallationId() }
        }
    }
    
    override fun destroy() {
        scope.cancel()
    }

    private suspend fun sendInstallationId() {
        try {
            // A null id ends the call without touching the analytics manager.
            val sessionId = installationIdInteractor.installationId.await() ?: return
            analyticsManager.setInstallationId(sessionId)
        } catch (e: Exception) {
            Logger.warn(e,"Failed to set installation id to analytics manager")
        }
    }
}
