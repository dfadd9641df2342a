/*
 * Resolves a deeplink by gating on the Boolean from the user service's fetchBalance(). True gives
 * Success, and false gives a UserLoginRequired failure carrying the uri. Other thrown errors,
 * except cancellation, become SomethingWentWrong.
 */
package app.deeplink.resolve

import android.net.Uri
import app.link.DeepLinkResolver
import app.link.DeeplinkResult
import app.service.UserService
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError
import java.util.concurrent.CancellationException

class UserLoginDeeplinkResolver(
    private val deeplinkInteractor: UserService,
) : DeepLinkResolver {

    override suspend fun resolve(uri: Uri): DeeplinkResult = try {
        checkUserLogin(uri)
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        DeeplinkResult.Failure(DeeplinkProcessorError.SomethingWentWrong(uri, t))
    }

    private suspend fun checkUserLogin(uri: Uri): DeeplinkResult {
        return if (deeplinkInteractor.fetchBalance()) DeeplinkResult.Success() else
            DeeplinkResult.Failure(DeeplinkProcessorError.UserLoginRequired(uri))
    }
}
