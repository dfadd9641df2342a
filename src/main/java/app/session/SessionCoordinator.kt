package app.session

import aB.b_2
import aB.f_2
import analytics5.AnalyticsManager
import app.analytics.events.logPushTokenSet
import app.analytics.events.setLocationAllowed
import app.auth.AuthState
import app.callbacks4.FlagSource
import app.callbacks4.ServiceProvider
import app.driver.DriverLocationService
import app.factory3.NetworkMonitor
import app.meta.AppStatus
import app.meta.Visibility
import app.offline.OfflineSyncSession
import app.paynow.PayNowService
import app.push4.AppNotification
import app.push4.UserTask
import app.screen.ScreenComponents
import app.user.UserInteractor
import app.usersession.SessionInteractor
import app.util3.applySchedulers
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import kE.a_2
import kotlinx.coroutines.flow.filter
import PB.i_2

/**
 * Ties the realtime driver-location connection, contact sync, pay-now retry and account checks to
 * app visibility and network changes; subscriptions start in init and are never disposed here.
 */
class SessionCoordinator(
    private val payNowService: PayNowService,
    private val stompService: DriverLocationService,
    private val userInteractor: UserInteractor,
    private val notificationManager: OfflineSyncSession,
    networkConnectionHelper: NetworkMonitor,
    private val sessionInteractor: SessionInteractor,
    private val contactInteractor: ScreenComponents,
    private val locationAllowedHelper: FlagSource,
    private val coroutineDispatcherProvider: ServiceProvider,
    appStateInfo: AppStatus,
) {

    init {
        appStateInfo.state.y()
            .V0 { state ->
                when (state) {
                    // Going to background only disconnects the location stream, and only when the
                    // session is authorized.
                    Visibility.BACKGROUND -> handleBackground()
                    // Each foreground switch reruns every step below together.
                    Visibility.FOREGROUND -> handleForeground()
                }
            }.y().A()

        // Re-checks the user account every time the network comes back online
        i_2.d(networkConnectionHelper.observeIsOnline().filter { it }, coroutineDispatcherProvider.userService)
            .U { handleAccountDeleted() }
            .A()
    }

    private fun connectStompWhenAuthorized(): b_2 = b_2.l { connectStompIfAuthorized() }.applySchedulers()

    /**
     * Reads the session mode once, so a later login does not connect; the next foreground switch
     * checks again.
     */
    private fun connectStompIfAuthorized(): f_2 =
        sessionInteractor.observeSessionMode().P().s {
            if (it == AuthState.AUTHORIZED) stompService.freeDrivers else b_2.i()
        }

    private fun disconnectStompIfAuthorized(): b_2 = b_2.l { disconnectStompIfAuthorizedOnce() }

    private fun disconnectStompIfAuthorizedOnce(): f_2 =
        sessionInteractor.observeSessionMode().P().s {
            if (it == AuthState.AUTHORIZED) stompService.disconnect() else b_2.i()
        }

    private fun handleBackground(): b_2 = b_2.w(disconnectStompIfAuthorized())

    private fun handleForeground(): b_2 = b_2.w(
        connectStompWhenAuthorized(),
        updateLocationPermission(locationAllowedHelper),
        syncContacts(contactInteractor),
        retryPayNow(),
        handleAccountDeleted(),
        handleSessionModeChanges()
    )

    private fun syncContacts(contacts: ScreenComponents): b_2 =
        contacts.syncContacts()
            .p { a_2.a.a(it.message) }
            .o { a_2.a.a("Contacts updated") }
            .y()

    private fun retryPayNow(): b_2 = payNowService.sync().y()

    /**
     * Only a ServerError with code "account.deleted" queues the mandatory account-deleted task;
     * other errors are dropped here.
     */
    private fun handleAccountDeleted(): b_2 = userInteractor.refreshUser()
        .p { error ->
            if (error is ServerError && error.code == "account.deleted") {
                // The task is mandatory, so the user cannot dismiss it.
                notificationManager.enqueue(AppNotification.UserTaskNotification(
                    null,
                    userTask = UserTask(null, isMandatory = true, null, data = UserTaskData.AccountDeleted),
                    payload = null
                ))
            }
        }
        .applySchedulers()

    /**
     * The permission is read when the completable runs, not when it is built, so each foreground
     * reports the current value.
     */
    private fun updateLocationPermission(flagSource: FlagSource): b_2 =
        b_2.u { AnalyticsManager.setLocationAllowed(flagSource.isLocationAllowed()) }.y()

    /**
     * Reads the mode once per foreground and logs the push-token event only when the user is not
     * authorized.
     */
    private fun handleSessionModeChanges(): b_2 = sessionInteractor
        .observeSessionMode()
        .P()
        .m { sessionMode ->
            if (sessionMode != AuthState.AUTHORIZED) AnalyticsManager.logPushTokenSet()
        }
        .x()
        .applySchedulers()
}
