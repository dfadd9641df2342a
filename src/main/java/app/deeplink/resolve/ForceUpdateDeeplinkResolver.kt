/*
 * Resolves a deeplink by asking the user service's fetchHistory() for an UpdateStatus and mapping
 * it. UpToDate passes, and UpdateRequired fails with ForceUpdateRequired, which carries the uri
 * and that status's versionInfo. Errors other than cancellation become SomethingWentWrong.
 */
package app.deeplink.resolve

import android.net.Uri
import app.deeplink.UpdateStatus
import app.link.DeepLinkResolver
import app.link.DeeplinkResult
import app.service.UserService
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError
import java.util.concurrent.CancellationException

class ForceUpdateDeeplinkResolver(
    private val deeplinkInteractor: UserService,
) : DeepLinkResolver {

    override suspend fun resolve(uri: Uri): DeeplinkResult = try {
        checkForceUpdate(uri)
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        DeeplinkResult.Failure(DeeplinkProcessorError.SomethingWentWrong(uri, t))
    }

    private suspend fun checkForceUpdate(uri: Uri): DeeplinkResult =
        when (val result = deeplinkInteractor.fetchHistory()) {
            is UpdateStatus.UpToDate -> DeeplinkResult.Success()
            is UpdateStatus.UpdateRequired -> DeeplinkResult.Failure(
                DeeplinkProcessorError.ForceUpdateRequired(uri, result.versionInfo)
            )
        }
}
