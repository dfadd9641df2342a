/*
 * Looks up the route for a URI and runs it only after its gate checks pass. Gates resolve one at a
 * time in list order, and the first failure ends the run with that error. The route's handler then
 * runs, and its deeplink or any non-cancellation error is wrapped in a result.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.DeeplinkResult
import app.link.AppResult
import app.link.GateState
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError
import deeplink.DeepLinkRoute
import java.util.concurrent.CancellationException

class DeeplinkProcessorHelper(
    private val pathHandlers: DeeplinkPathHandlers,
    private val preconditionsMapper: DeeplinkPreconditionsMapper,
) {

    fun findHandler(uri: Uri): DeepLinkRoute? {
        return pathHandlers.findHandler(uri)
    }

    suspend fun checkPreconditions(
        uri: Uri,
        route: DeepLinkRoute
    ): DeeplinkResult {
        // The force update check applies to every route, besides its own preconditions.
        val preconditions = with(route) {
            methods + GateState.FORCE_UPDATE_REQUIRED
        }
        preconditions
            .toList()
            .map {
                preconditionsMapper.createPrecondition(it)
            }.forEach {
                // An exception thrown by a resolver is not caught here and reaches the caller.
                val result = it.resolve(uri)
                if (result is AppResult.Failure) {
                    return DeeplinkResult.Failure(result.error)
                }
            }
        return try {
            val deeplink = route.handle(uri)
            DeeplinkResult.Success(deeplink)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            val deeplinkProcessorError = DeeplinkProcessorError.SomethingWentWrong(uri, t)
            DeeplinkResult.Failure(deeplinkProcessorError)
        }
    }

}
