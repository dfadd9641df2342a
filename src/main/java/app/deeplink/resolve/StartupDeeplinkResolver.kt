/*
 * Resolves a deeplink by calling the user service's fetchAddresses() and returning Success once
 * the call completes. Its result is ignored, so only a thrown error (other than cancellation)
 * gives a SomethingWentWrong failure.
 */
package app.deeplink.resolve

import android.net.Uri
import app.link.DeepLinkResolver
import app.link.DeeplinkResult
import app.service.UserService
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError
import java.util.concurrent.CancellationException

class StartupDeeplinkResolver(
    private val deeplinkInteractor: UserService,
) : DeepLinkResolver {

    override suspend fun resolve(uri: Uri): DeeplinkResult = try {
        checkStartup()
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        DeeplinkResult.Failure(DeeplinkProcessorError.SomethingWentWrong(uri, t))
    }

    private suspend fun checkStartup(): DeeplinkResult {
        deeplinkInteractor.fetchAddresses()
        return DeeplinkResult.Success()
    }
}
