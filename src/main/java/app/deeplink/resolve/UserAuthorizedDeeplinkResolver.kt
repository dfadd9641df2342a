/*
 * Resolves a deeplink by gating on the Boolean from the user service's logout(). True gives
 * Success, and false gives a UserAuthorizedRequired failure for the uri. Any non-cancellation
 * throwable is wrapped as SomethingWentWrong with the uri and cause.
 */
package app.deeplink.resolve

import android.net.Uri
import app.link.DeepLinkResolver
import app.link.DeeplinkResult
import app.service.UserService
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError
import java.util.concurrent.CancellationException

class UserAuthorizedDeeplinkResolver(
    private val deeplinkInteractor: UserService,
) : DeepLinkResolver {

    override suspend fun resolve(uri: Uri): DeeplinkResult = try {
        checkUserAuthorized(uri)
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        DeeplinkResult.Failure(DeeplinkProcessorError.SomethingWentWrong(uri, t))
    }

    private suspend fun checkUserAuthorized(uri: Uri): DeeplinkResult =
        if (deeplinkInteractor.logout()) DeeplinkResult.Success() else
            DeeplinkResult.Failure(DeeplinkProcessorError.UserAuthorizedRequired(uri))
}
