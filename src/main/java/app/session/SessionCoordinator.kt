/*
 * Ties session side effects to app visibility and to network state. At construction it hooks the
 * app state stream. Moving to the background disconnects the driver location service. Moving to
 * the foreground runs a merged set of jobs: reconnecting, reporting location permission, syncing
 * contacts, retrying the pay-now sync, refreshing the user and watching the session mode. Connect
 * and disconnect each read the session mode again when they run, so the stomp service is only
 * called for an authorized session.
 */
package app.session

import io.reactivex.Completable
import io.reactivex.CompletableSource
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
import com.ixbevex.core.model.data.service.PayNowService
import app.push4.AppNotification
import app.push4.UserTask
import app.screen.ScreenComponents
import app.user.UserInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.util3.applySchedulers
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import timber.log.Timber
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.RxConvertKt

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

    /**
     * Both chains are set up here, at construction. Only BACKGROUND and FOREGROUND are handled,
     * and each maps to the Completable that its handler returns.
     */
    init {
        appStateInfo.state.y()
            .V0 { state ->
                when (state) {
                    Visibility.BACKGROUND -> handleBackground()
                    Visibility.FOREGROUND -> handleForeground()
                }
            }.y().A()

        // Re-checks the user account every time the network comes back online
        RxConvertKt.d(networkConnectionHelper.observeIsOnline().filter { it }, coroutineDispatcherProvider.userService)
            .U { handleAccountDeleted() }
            .A()
    }

    /**
     * Completable.defer builds the inner chain anew on each subscription, so the session mode is
     * read at each foreground rather than once. When the session is authorized the result is
     * stompService.freeDrivers; otherwise it is an already completed Completable.
     */
    private fun connectStompWhenAuthorized(): Completable = Completable.defer { connectStompIfAuthorized() }.applySchedulers()

    private fun connectStompIfAuthorized(): CompletableSource =
        sessionInteractor.observeSessionMode().P().s {
            if (it == AuthState.AUTHORIZED) stompService.freeDrivers else Completable.complete()
        }

    private fun disconnectStompIfAuthorized(): Completable = Completable.defer { disconnectStompIfAuthorizedOnce() }

    private fun disconnectStompIfAuthorizedOnce(): CompletableSource =
        sessionInteractor.observeSessionMode().P().s {
            if (it == AuthState.AUTHORIZED) stompService.disconnect() else Completable.complete()
        }

    private fun handleBackground(): Completable = Completable.mergeArray(disconnectStompIfAuthorized())

    /**
     * mergeArray subscribes to all six sources at once and completes only when all of them
     * complete. By RxJava's rules, an error from any one source ends the merged Completable and
     * disposes the rest.
     */
    private fun handleForeground(): Completable = Completable.mergeArray(
        connectStompWhenAuthorized(),
        updateLocationPermission(locationAllowedHelper),
        syncContacts(contactInteractor),
        retryPayNow(),
        handleAccountDeleted(),
        handleSessionModeChanges()
    )

    private fun syncContacts(contacts: ScreenComponents): Completable =
        contacts.syncContacts()
            .doOnError { Timber.a.a(it.message) }
            .o { Timber.a.a("Contacts updated") }
            .y()

    private fun retryPayNow(): Completable = payNowService.sync().y()

    /**
     * Only a ServerError whose code is "account.deleted" produces a notification: a mandatory
     * UserTask carrying AccountDeleted data is enqueued on the OfflineSyncSession. Other errors
     * enqueue nothing here. Besides running on foreground, this method also runs from init each
     * time the network comes back online.
     */
    private fun handleAccountDeleted(): Completable = userInteractor.refreshUser()
        .p { error ->
            if (error is ServerError && error.code == "account.deleted") {
                notificationManager.enqueue(AppNotification.UserTaskNotification(
                    null,
                    userTask = UserTask(null, isMandatory = true, null, data = UserTaskData.AccountDeleted),
                    payload = null
                ))
            }
        }
        .applySchedulers()

    /**
     * fromAction delays the isLocationAllowed read until subscription, so each foreground reports
     * the current permission to analytics.
     */
    private fun updateLocationPermission(flagSource: FlagSource): Completable =
        Completable.fromAction { AnalyticsManager.setLocationAllowed(flagSource.isLocationAllowed()) }.y()

    /**
     * For any session mode other than AUTHORIZED, the lambda logs a push-token-set event to
     * analytics.
     */
    private fun handleSessionModeChanges(): Completable = sessionInteractor
        .observeSessionMode()
        .P()
        .m { sessionMode ->
            if (sessionMode != AuthState.AUTHORIZED) AnalyticsManager.logPushTokenSet()
        }
        .x()
        .applySchedulers()
}
