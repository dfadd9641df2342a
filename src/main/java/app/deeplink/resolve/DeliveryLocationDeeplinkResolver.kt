/*
 * Resolves a deeplink by checking the user service's clearSession() result. A non-null value gives
 * Success, and null gives a DeliveryLocationRequired failure for the uri. Any other thrown error
 * becomes SomethingWentWrong.
 */
package app.deeplink.resolve

import android.net.Uri
import app.link.DeepLinkResolver
import app.link.DeeplinkResult
import app.service.UserService
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError
import java.util.concurrent.CancellationException

class DeliveryLocationDeeplinkResolver(
    private val deeplinkInteractor: UserService,
) : DeepLinkResolver {

    override suspend fun resolve(uri: Uri): DeeplinkResult = try {
        checkDeliveryLocation(uri)
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        DeeplinkResult.Failure(DeeplinkProcessorError.SomethingWentWrong(uri, t))
    }

    // Any stored value counts as a present delivery location.
    private suspend fun checkDeliveryLocation(uri: Uri): DeeplinkResult =
        if (deeplinkInteractor.clearSession() != null) DeeplinkResult.Success() else
            DeeplinkResult.Failure(DeeplinkProcessorError.DeliveryLocationRequired(uri))
}
