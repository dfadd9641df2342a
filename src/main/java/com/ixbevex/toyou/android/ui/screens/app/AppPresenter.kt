/*
 * Presenter for the app's root screen. On first attach it chooses between splash, the
 * authorization screen, main and a deeplink, and it sends the results of authorize, area change
 * and logout to the view. A pending destination is stored in screenState before the authorization
 * screen is shown. It is consumed once authorization or the area change completes, and is then
 * reset to a placeholder. On every view attach it restarts collection of client update info, which
 * drives the force-update UI, the notification pause state and, for authorized sessions, the chat
 * connection.
 */
package com.ixbevex.toyou.android.ui.screens.app

import app.action2.Destination
import app.auth.AuthState
import com.ixbevex.auth.ui.authflow.AuthFlowFragment.FlowStartPoint as StartPoint
import app.chat.model.ChatEffect.Announcement as AnnouncementRule
import app.chat.model.ChatEffect.Banner as BannerRule
import app.chat.model.ChatEffect.ChatBotAnnouncement as ChatAnnouncement
import app.chat.model.ChatEffect.LoyaltyRedeem as Redeem
import app.command.DeeplinkModule
import app.lifecycle.LifecycleContract
import com.ixbevex.stompclient.utils.Logger
import app.meta.AppInfo
import app.navigation.AppView
import app.navigation.FavoriteAddressSource
import app.notifications.NotDismissedFilter
import app.offline.OfflineSyncSession
import app.presenter.InitialDataLoader
import app.presenter.SessionSync
import app.session.ChatSessionInteractor
import app.session.LogoutInteractor
import interactor.SessionRevampInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import app.update.AppUpdateInteractor
import app.util3.CompletableAdapter
import app.util3.isUpdateRequired
import app.work.PeriodicWorkerTaskManager
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.toyou.android.ui.screens.app.AppDestination.DeeplinkDestination
import com.ixbevex.toyou.android.ui.screens.app.AppDestination.FallbackDestination
import com.ixbevex.toyou.android.ui.screens.app.AppDestination.PlaceholderDestination
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppScreenArgs
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppScreenArgs.DeeplinkArgs
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppScreenArgs.MainArgs
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppScreenArgs.SplashArgs
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class AppPresenter(
    private val args: AppScreenArgs,
    private val authDelegate: FavoriteAddressSource,
    private val sessionInteractor: SessionRevampInteractor,
    private val chatSessionInteractor: ChatSessionInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val appInfo: AppInfo,
    private val notificationManager: OfflineSyncSession,
    private val bottomSheetInteractor: LifecycleContract,
    private val appInitialDataInteractor: InitialDataLoader,
    private val sessionParametersRefresher: SessionSync,
    private val periodicWorkerTaskManager: PeriodicWorkerTaskManager,
    private val errorHandler: ErrorHandler,
) : RxMvpPresenter<AppView>() {

    /**
     * Pending destination to show after authorization. takeScreenState hands it out once and
     * resets it, so each destination renders at most once, and a placeholder renders as main.
     */
    private var screenState: AppDestination = PlaceholderDestination()

    /**
     * Holds the running update collection so observeAppUpdates can cancel it before launching
     * another, leaving at most one collector.
     */
    private var appUpdatesJob: Job? = null

    override fun onFirstViewAttach() {
        // For SplashArgs only the splash is shown here. checkAuthState, which refreshAuthState
        // also calls, handles SplashArgs as well.
        when (args) {
            is SplashArgs -> viewState.showSplash()
            else -> checkAuthState()
        }
        // These three start once per presenter, unlike observeAppUpdates, which restarts on each
        // attach.
        subscribeSessionRefresh()
        refreshSession()
        observeBottomSheetActions()
    }

    fun refreshSession() {
        // Runs in presenterScope, so it is cancelled with the presenter, and nothing is done with
        // its result here.
        presenterScope.launch { appInitialDataInteractor.loadInitialData() }
    }

    fun observeAppUpdates() {
        appUpdatesJob?.cancel()
        appUpdatesJob = presenterScope.launch {
            appUpdateInteractor.observeUpdates()
                .collect { info ->
                    if (info.force.isUpdateRequired(appInfo)) viewState.showForceUpdate(info.force)
                    else viewState.hideForceUpdate()

                    // Runs on every emission, before the auth check, so the notification state
                    // follows update info even for guests.
                    info.handleUpdateInfo()

                    // If the session flow completes without emitting, firstOrNull gives null,
                    // which is not AUTHORIZED, so the chat sync is skipped.
                    if (sessionInteractor.sessionStateFlow.firstOrNull() != AuthState.AUTHORIZED) return@collect
                    // Chat stays enabled unless a chat update is required. For example, a required
                    // chat update gives enabled = false, which disconnects if the connection
                    // reports online.
                    syncChatConnection(enabled = !info.chat.isUpdateRequired(appInfo))
                }
        }
    }

    /**
     * Called on every attach, so each reattached view replaces the earlier update collection in
     * presenterScope with a new one.
     */
    override fun attachView(view: AppView?) {
        super.attachView(view)
        observeAppUpdates()
    }

    /**
     * A null destination becomes FallbackDestination, which renderScreenState turns into
     * viewState.back().
     */
    fun setDeeplinkState(deeplinkData: Destination? = null) = setScreenState(
        if (deeplinkData != null) DeeplinkDestination(deeplinkData) else FallbackDestination()
    )

    fun resetScreenState() = setScreenState(PlaceholderDestination())

    /**
     * Unlike setDeeplinkState, this starts at CHECK_LOCATION_SCREEN and always passes true.
     */
    fun openDeeplink(deeplinkData: Destination) {
        screenState = DeeplinkDestination(deeplinkData)
        viewState.showAuthorizationScreen(StartPoint.CHECK_LOCATION_SCREEN, true)
    }

    fun authorizeUser(userProfile: UserProfile, welleLor: WelleLor, isNewUser: Boolean) {
        // On completion the pending destination is consumed: a deeplink is shown, a fallback goes
        // back, and a placeholder shows main.
        authDelegate.authorize(userProfile, welleLor, isNewUser)
            .subscribe(::renderScreenState, errorHandler::handle)
            .disposeOnDestroy()
    }

    fun changeWelleLor(welleLor: WelleLor) {
        // The screen state is rendered once the area change completes, and errors from it are
        // passed to errorHandler.
        authDelegate.changeWelleLor(welleLor)
            .subscribe(::renderScreenState, errorHandler::handle)
            .disposeOnDestroy()
    }

    /**
     * Logout leaves screenState untouched, so a pending destination remains until the next render
     * or reset.
     */
    fun logout() {
        // The guest screen is shown once logout completes; errors are passed to errorHandler.
        CompletableAdapter.adapt(logoutInteractor.logout())
            .subscribe({ viewState.showAuthorizationScreen(StartPoint.GUEST_SCREEN, true) }, errorHandler::handle)
            .disposeOnDestroy()
    }

    fun refreshAuthState() = checkAuthState()

    fun checkChatAvailability(id: String) {
        presenterScope.launch {
            // CancellationException is rethrown so coroutine cancellation propagates. Any other
            // failure is logged, and the story is not shown.
            val isAuthorized = try {
                sessionInteractor.sessionStateFlow.first() == AuthState.AUTHORIZED
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.e(e)
                return@launch
            }
            viewState.showStory(id, isAuthorized)
        }
    }

    private fun subscribeSessionRefresh() {
        // Subscribed without callbacks, and kept only until the presenter is destroyed.
        sessionParametersRefresher.syncSessionMode()
            .subscribe()
            .disposeOnDestroy()
    }

    private fun observeBottomSheetActions() {
        presenterScope.launch {
            // The when has no else branch, so an effect of any other type produces no view call.
            bottomSheetInteractor.handle.collect { action ->
                when (action) {
                    is BannerRule -> viewState.showBannerRule(action.rule)
                    is AnnouncementRule -> viewState.showAnnouncementRule(action.rule)
                    is ChatAnnouncement ->
                        viewState.showChatAnnouncement(action.chatAnnouncement, action.screenName)
                    is Redeem.LoyaltyRedeemSuccess -> viewState.showRedeemSuccessBottomSheetDialog(action)
                    is Redeem.LoyaltyRedeemFailed -> viewState.showRedeemFailedBottomSheetDialog(action)
                }
            }
        }
    }

    private fun ClientUpdateInfo.handleUpdateInfo() {
        when {
            // Order matters: force is checked before chat, so when both updates are required, only
            // the force branch runs. The branches differ in which call comes first and in the
            // value passed to setPaused: false for force, true otherwise.
            force.isUpdateRequired(appInfo) -> {
                notificationManager.pause()
                notificationManager.setPaused(false)
            }
            chat.isUpdateRequired(appInfo) -> {
                notificationManager.notifyListener(NotDismissedFilter())
                notificationManager.setPaused(true)
            }
            else -> {
                notificationManager.pause()
                notificationManager.setPaused(true)
            }
        }
    }

    /**
     * also returns the old value, so the caller gets the destination that was pending while the
     * field is cleared in the same step.
     */
    private fun takeScreenState(): AppDestination =
        screenState.also { screenState = PlaceholderDestination() }

    private fun renderScreenState() {
        when (val destinationScreenState = takeScreenState()) {
            is FallbackDestination -> viewState.back()
            is DeeplinkDestination -> viewState.showDeeplink(destinationScreenState.args)
            is PlaceholderDestination -> viewState.showMain()
        }
    }

    private fun setScreenState(screenState: AppDestination) {
        this.screenState = screenState
        // The second argument is true only when the new state is a deeplink.
        // setDeeplinkState(null) stores a fallback and passes false.
        viewState.showAuthorizationScreen(StartPoint.ENTER_PHONE_SCREEN, screenState is DeeplinkDestination)
    }

    /**
     * Connects only when enabled and the connection reports offline, and disconnects only when
     * disabled and it reports online; other combinations leave the connection as is. Failures are
     * logged and swallowed so the update collection keeps running.
     */
    private suspend fun syncChatConnection(enabled: Boolean) {
        try {
            // awaitFirst takes the first emission as the current connection status.
            val isOnline = chatSessionInteractor.observeChatConnection().awaitFirst()
            when {
                enabled && !isOnline -> chatSessionInteractor.connect().await()
                !enabled && isOnline -> chatSessionInteractor.disconnect().await()
            }
        } catch (e: Throwable) {
            Logger.d("Failed to change chat connection state.")
        }
    }

    private fun checkAuthState() {
        when (val appArgs = args) {
            // SplashArgs and MainArgs are matched by equality and read the first session state.
            // DeeplinkArgs skips the auth check and opens the deeplink together with its
            // notification tracking data.
            SplashArgs, MainArgs -> presenterScope.launch {
                val authState = try {
                    sessionInteractor.sessionStateFlow.first()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Logger.e(e)
                    return@launch
                }
                // UNAUTHORIZED opens the guest entry point. AUTHORIZED and GUEST schedule periodic
                // work before main is shown.
                when (authState) {
                    AuthState.UNAUTHORIZED -> viewState.showAuthorizationScreen(StartPoint.GUEST_SCREEN, true)
                    AuthState.AUTHORIZED, AuthState.GUEST -> {
                        // For authorized user and guest, call ensureScheduled().
                        periodicWorkerTaskManager.ensureScheduled()
                        viewState.showMain()
                    }
                }
            }
            is DeeplinkArgs ->
                viewState.showDeeplink(DeeplinkModule.DeeplinkArgs(appArgs.deeplinkData, appArgs.notificationTrackingData))
        }
    }
}
