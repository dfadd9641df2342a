/*
 * Ties background work to app visibility and network state. Each switch between FOREGROUND and
 * BACKGROUND runs one batch of Completables: foreground connects STOMP for AUTHORIZED sessions,
 * records analytics and refreshes contacts, BelsaRen and the profile, while background disconnects
 * STOMP. Each time the network becomes available, the profile is refreshed again. Every step ends
 * in onErrorComplete or onErrorLogAndComplete, so one failing step does not end the subscriptions
 * started in init. A profile refresh that fails with an account.deleted server error is turned
 * into an AccountDeleted task notification.
 */
package com.ixbevex.toyou.android

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackLocationPermissionChangedEvent
import com.ixbevex.analytics.events.trackSetPushTokenEvent
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.VisibilityState
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.corestomp.StompService
import com.ixbevex.toyou.android.utils.NetworkConnectionHelper
import io.reactivex.Completable
import timber.log.Timber

class AppStateHelper(
    private val payNowService: PayNowService,
    private val stompService: StompService,
    private val userInteractor: UserInteractor,
    private val notificationManager: NotificationManager,
    networkConnectionHelper: NetworkConnectionHelper,
    private val sessionInteractor: SessionInteractor,
    private val contactInteractor: ContactInteractor,
    private val locationAllowedHelper: LocationAllowedHelper,
    appStateInfo: AppStateInfo
) {
    init {
        // distinctUntilChanged drops repeats of the same state. switchMapCompletable disposes the
        // running batch when the state flips, so FOREGROUND followed by BACKGROUND stops the
        // session-mode watch in connectToStomp before disconnectFromStomp is subscribed.
        appStateInfo
            .getState()
            .distinctUntilChanged()
            .switchMapCompletable {
                when (it) {
                    VisibilityState.BACKGROUND -> onAppStateChangedToBackground()
                    VisibilityState.FOREGROUND -> onAppStateChangedToForeground()
                }
            }
            .onErrorComplete()
            .subscribe()


        // Only true values, meaning the network became available, pass the filter.
        // flatMapCompletable lets refreshes for successive reconnects run side by side, and each
        // refresh swallows its own error.
        networkConnectionHelper
            .networkAvailabilityUpdates
            .filter { it }
            .flatMapCompletable { refreshUserProfileToCheckIfAccountWasDeleted() }
            .subscribe()
    }

    private fun onAppStateChangedToBackground(): Completable = Completable.mergeArray(disconnectFromStomp())

    private fun onAppStateChangedToForeground(): Completable {
        // mergeArray subscribes to all steps at once and completes only after every step
        // completes. mergeArray would dispose the others on the first error, so each step handles
        // its own failure.
        return Completable.mergeArray(
            connectToStomp(),
            trackLocationPermissionState(locationAllowedHelper),
            refreshContacts(contactInteractor),
            refreshBelsaRen(),
            refreshUserProfileToCheckIfAccountWasDeleted(),
            trackPushTokenEventForUnauthorizedMode()
        )
    }

    private fun trackLocationPermissionState(locationAllowedHelper: LocationAllowedHelper): Completable {
        // fromAction reads the permission status only when the batch is subscribed, so each
        // foreground entry reports the status current at that moment.
        return Completable.fromAction {
            Analytics.trackLocationPermissionChangedEvent(locationAllowedHelper.getLocationPermissionStatus())
        }.onErrorComplete()
    }

    private fun refreshContacts(contactInteractor: ContactInteractor): Completable {
        return contactInteractor.refreshContacts()
            .doOnError { Timber.d(it.message) }
            .doOnComplete { Timber.d("Contacts updated") }
            .onErrorComplete()
    }

    private fun connectToStomp(): Completable {
        // Follows the session mode while in the foreground, so a sign-in there connects at once.
        return sessionInteractor
            .getSessionMode()
            .distinctUntilChanged()
            .switchMapCompletable { sessionMode ->
                if (sessionMode == SessionMode.AUTHORIZED) {
                    stompService.connect()
                } else {
                    Completable.complete()
                }
            }
            .onErrorLogAndComplete()
    }

    /**
     * Like connectToStomp, a failed disconnect is logged and swallowed, so the visibility
     * subscription keeps running.
     */
    private fun disconnectFromStomp(): Completable {
        return Completable
            .defer {
                // The mode is read inside defer, so it is taken when the app goes to background
                // rather than when the Completable is built. Unlike connectToStomp, this is a
                // single snapshot.
                val sessionMode = sessionInteractor.getSessionModeValue()

                if (sessionMode == SessionMode.AUTHORIZED) {
                    stompService.disconnect()
                } else {
                    Completable.complete()
                }
            }
            .onErrorLogAndComplete()
    }

    private fun refreshBelsaRen(): Completable {
        return payNowService.refreshBelsaRen().onErrorComplete()
    }

    private fun refreshUserProfileToCheckIfAccountWasDeleted(): Completable {
        return userInteractor
            .refreshUserProfile()
            .doOnError {
                // The server reports a deleted account through this error type
                if (it is ServerError) {
                    // Only this exact type string raises the non-discardable task. Any other
                    // error, ServerError or not, is only logged.
                    if (it.type == "account.deleted") {
                        notificationManager.notify(
                            Notification.Task(
                                null,
                                userTask = UserTask(null, discardable = false, null, data = UserTaskData.AccountDeleted),
                                payload = null
                            )
                        )
                    }
                }
            }
            .onErrorLogAndComplete()
    }

    /**
     * firstOrError takes the session mode once per foreground entry, and the push-token event is
     * sent only for non-AUTHORIZED modes.
     */
    private fun trackPushTokenEventForUnauthorizedMode(): Completable {
        return sessionInteractor
            .getSessionMode()
            .firstOrError()
            .doOnSuccess {
                if (it != SessionMode.AUTHORIZED) {
                    Analytics.trackSetPushTokenEvent()
                }
            }
            .ignoreElement()
            .onErrorLogAndComplete()
    }
}
