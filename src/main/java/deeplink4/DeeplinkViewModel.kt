/*
 * Resolves one redirect URI when the view model is created and turns the outcome into either a
 * coordinator action or a queued notification. The init block launches processDeeplink, which maps
 * the charge source to an origin and asks the content URI handler to resolve the link. On success
 * it moves to handleResult, and on error to handleError. Email-verification links run their token
 * check first. Deeplink actions may store a named screen route in the key store before the
 * coordinator opens them, and every other outcome ends in Dismiss.
 */
package deeplink4

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ChargeRequest.ChargeSource
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.deeplink.DeepLinkOrigin
import app.deeplink.Deeplink
import app.deeplink.DeeplinkResult
import app.deeplink3.DeeplinkMapper
import app.identity.ContentUriHandler
import app.keystore.KeyStore2
import logging.Logger
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.resources.ResourceIds
import app.route.AppScreen
import app.route.ScreenRoute.DeeplinkRoute
import app.route.ScreenRoute.NamedScreenRoute
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError
import kotlinx.coroutines.launch

class DeeplinkViewModel(
    private val args: ActionModel.Redirect,
    private val emailVerificationInteractor: EmailVerificationInteractor,
    private val notificationManager: OfflineSyncSession,
    private val deeplinkProcessor: ContentUriHandler,
    private val resourceManager: ResourceManager,
    private val deeplinkActionDataMapper: DeeplinkMapper,
    private val navigationSourceCache: KeyStore2,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : ViewModel() {

    init {
        viewModelScope.launch {
            // Resolution runs once per instance, inside viewModelScope, so it ends with the view
            // model's scope.
            processDeeplink(args.uri, args.isExternal, args.source)
        }
    }

    /**
     * If verifyToken throws, the success notification is skipped and the failure text is enqueued
     * instead; the exception is not rethrown to the caller.
     */
    private suspend fun verifyEmailToken(deeplink: Deeplink.ExtraDeeplink.VerifyEmail) {
        runCatching {
            emailVerificationInteractor.verifyToken(deeplink.secretQuery)
            notificationManager.enqueue(
                AppNotification.ColoredNotification(resourceManager.getString(ResourceIds.verifySuccess)),
            )
        }
            .onFailure {
                notificationManager.enqueue(
                    AppNotification.TextNotification(resourceManager.getString(ResourceIds.verifyFailed)),
                )
            }
    }

    private suspend fun processDeeplink(uri: Uri, isExternal: Boolean, source: ChargeSource?) {
        // Only Chat and Push produce an origin, so a null source or any other source resolves with
        // a null origin.
        val origin = when (source) {
            ChargeSource.Chat -> DeepLinkOrigin.CHAT
            ChargeSource.Push -> DeepLinkOrigin.PUSH
            else -> null
        }
        val result = deeplinkProcessor.resolve(uri, isExternal, origin)
        Logger.log("Deeplink result for $uri: $result")
        when (result) {
            is DeeplinkResult.Success -> handleResult(result.deeplink)
            is DeeplinkResult.Error -> handleError(result.error)
        }
    }

    private fun handleError(error: DeeplinkProcessorError) {
        // Errors that have their own idle action are executed directly; DeliveryLocationRequired
        // carries the original uri, external flag and source from args.
        val action: ActionModel.Idle? = when (error) {
            is DeeplinkProcessorError.UserLoginRequired ->
                ActionModel.Idle.LoginRequired()

            is DeeplinkProcessorError.UserAuthorizedRequired ->
                ActionModel.Idle.AuthorizedRequired()

            is DeeplinkProcessorError.DeliveryLocationRequired ->
                ActionModel.Idle.DeliveryLocationRequired(args.uri, args.isExternal, args.source)

            is DeeplinkProcessorError.ForceUpdateRequired ->
                ActionModel.Idle.ForceUpdate(error.versionInfo)

            is DeeplinkProcessorError.MobileSettingsRequired -> null

            is DeeplinkProcessorError.UnexpectedLink,
            is DeeplinkProcessorError.SomethingWentWrong,
                -> null
        }
        // MobileSettingsRequired, UnexpectedLink and SomethingWentWrong all give null, so they
        // share the generic failure text followed by Dismiss.
        if (action != null) {
            coordinator.execute(action)
        } else {
            notificationManager.enqueue(
                AppNotification.TextNotification(resourceManager.getString(ResourceIds.deeplinkFailed)),
            )
            coordinator.execute(ActionModel.Idle.Dismiss())
        }
    }

    private suspend fun handleResult(deeplink: Deeplink) {
        // Verification is awaited before the action check below, so the coordinator runs only
        // after the verification notification has been enqueued.
        if (deeplink is Deeplink.ExtraDeeplink.VerifyEmail) {
            verifyEmailToken(deeplink)
        }
        if (deeplink is Deeplink.DeeplinkAction) {
            val route = when (deeplink) {
                is Deeplink.DeeplinkAction.OpenMerchantDetails -> NamedScreenRoute(AppScreen.MERCHANT_DETAILS)
                is Deeplink.DeeplinkAction.OpenProduct.DigitalProduct2 -> NamedScreenRoute(AppScreen.DIGITAL_PRODUCT_DETAILS)
                is Deeplink.DeeplinkAction.OpenProduct.RegularProduct -> NamedScreenRoute(AppScreen.PRODUCT_DETAILS)
                is Deeplink.DeeplinkAction.OpenCart -> NamedScreenRoute(AppScreen.LOYALTY_SCREEN)
                is Deeplink.DeeplinkAction.OpenHelp -> NamedScreenRoute(AppScreen.REFERRAL_SCREEN)
                else -> null
            }
            // The route is stored under DeeplinkRoute only for the five listed types; for example,
            // OpenCart stores a LOYALTY_SCREEN route. Other actions leave any earlier stored value
            // in place, and the action is still opened through the mapper either way.
            route?.let { navigationSourceCache.put(DeeplinkRoute, it) }
            coordinator.execute(ActionModel.Idle.OpenDeeplink(deeplinkActionDataMapper.toAction(deeplink)))
        } else {
            coordinator.execute(ActionModel.Idle.Dismiss())
        }
    }

    /**
     * The method has an empty body, so calling it changes no state.
     */
    fun clearState() {
    }
}
