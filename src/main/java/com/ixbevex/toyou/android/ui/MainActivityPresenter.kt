/*
 * Runs the main activity's startup, resume and navigation logic. onCreate reports the app language
 * for an authorized session. onResume fetches the forced-update and chat-update versions and
 * publishes them into the AppUpdateInfoWrapper relays. A zip of those two relays then sets how the
 * NotificationManager filters notifications. Subscriptions made in onResume are cleared in
 * onPause, and all others are cleared in onStop. The view is attached with bindView and detached
 * with unbindView, and every view callback goes through a safe call.
 */
package com.ixbevex.toyou.android.ui

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackPushOpenedEvent
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.toyou.android.app.model.interactors.notification.filter.DisallowChatNotificationFilter
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.toyou.android.utils.toV1Completable
import com.ixbevex.toyou.android.utils.toV1Single

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import javax.inject.Inject

import kotlin.Pair

import rx.subscriptions.CompositeSubscription

import ru.terrakok.cicerone.Router

import timber.log.Timber

@ActivityScope
class MainActivityPresenter @Inject constructor(private val router: Router,
                                                private val appUpdateInteractor: AppUpdateInteractor,
                                                private val appSessionInteractor: AppSessionInteractor,
                                                private val orderInteractor: OrderInteractor,
                                                private val userInteractor: UserInteractor,
                                                private val appInfo: AppInfo,
                                                private val appUpdateInfoWrapper: AppUpdateInfoWrapper,
                                                private val notificationManager: NotificationManager,
                                                private val taskNotificationService: TaskNotificationService,
                                                private val localeManager: LocaleManager) {

    /**
     * Nullable, so results that arrive after unbindView are dropped by the `view?.` calls instead
     * of reaching a detached activity.
     */
    private var view: MainActivityView? = null
    /**
     * Holds the RxJava 2 disposables from onCreate, order loading, logout and push tracking, and
     * is cleared in onStop.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the RxJava 1 subscriptions made in onResume, and is cleared in onPause so that each
     * resume starts a new set.
     */
    private var compositeResumeSubscription = CompositeSubscription()

    private val disallowChatNotificationFilter = DisallowChatNotificationFilter()

    fun onCreate() {
        // Only an authorized session sends its language, so guest sessions make no call.
        if (appSessionInteractor.sessionModeValue == SessionMode.AUTHORIZED) {
            userInteractor.changeUserAppLanguage(localeManager.language)
                    .subscribe(
                            {
                                Timber.i("App language is sent successfully.")
                            },
                            { throwable ->
                                Timber.e(throwable, "App language isn't sent.")
                            }
                    )
                    .addTo(compositeDisposable)
        }
    }

    fun bindView(activity: MainActivity) {
        this.view = activity as MainActivityView
    }

    fun unbindView() {
        this.view = null
    }

    fun onResume(forceUpdateShowing: Boolean) {
        // While the force-update screen is already showing, both fetches are skipped, but the
        // relay zip below is still subscribed.
        if (!forceUpdateShowing) {
            appUpdateInteractor.forceUpdateInfo
                    .toV1Single()
                    .subscribe(
                            { versionInfo ->
                                appUpdateInfoWrapper.appUpdateInfoRelay.call(versionInfo)
                                // The version is published to the relay before this check, so the
                                // zip gets a value even when no update is required.
                                if (versionInfo.isNewerThan(appInfo.applicationVersion)) {
                                    view?.showForceUpdateRequired(versionInfo)
                                }
                            },
                            { throwable ->
                                Timber.e(throwable)
                            }
                    )
                    .addTo(compositeResumeSubscription)

            appUpdateInteractor.chatUpdateInfo
                    .flatMapCompletable { versionInfo ->
                        appUpdateInfoWrapper.chatUpdateInfoRelay.call(versionInfo)
                        // Brings the chat connection in line with the chat-update version, but
                        // only while the session is authorized.
                        return@flatMapCompletable if (appSessionInteractor.sessionModeValue == SessionMode.AUTHORIZED) {
                            val isNeedToUpdate = versionInfo.isNewerThan(appInfo.applicationVersion)
                            val chatEnabled = appSessionInteractor.isChatEnabledValue()
                            when {
                                // A newer chat version with chat enabled disconnects and logs out
                                // of chat.
                                isNeedToUpdate && chatEnabled -> appSessionInteractor.disconnectAndLogoutChat()
                                // A current chat version with chat disabled logs back in. Mixed
                                // cases, such as a newer version with chat already off, fall
                                // through to complete.
                                !isNeedToUpdate && !chatEnabled -> appSessionInteractor.loginAndConnectChat()
                                else -> Completable.complete()
                            }
                        } else {
                            Completable.complete()
                        }
                    }
                    .toV1Completable()
                    .subscribe(
                            { },
                            { throwable ->
                                Timber.e(throwable)
                            }
                    )
                    .addTo(compositeResumeSubscription)
        }

        // Pairs emissions of the two relays in order, so the block below runs only after both
        // relays have emitted.
        appUpdateInfoWrapper.appUpdateInfoRelay
                .zipWith(appUpdateInfoWrapper.chatUpdateInfoRelay) { appUpdateInfo, chatUpdateInfo ->
                    return@zipWith Pair(appUpdateInfo, chatUpdateInfo)
                }
                .subscribe(
                        {
                            // A newer app version takes precedence and turns notifications off
                            // entirely, whatever the chat version is.
                            if (it.first.isNewerThan(appInfo.applicationVersion)) {
                                notificationManager.apply {
                                    clearFilters()
                                    isNotificationEnabled = false
                                }
                            } else {
                                // With the app current, a newer chat version keeps notifications
                                // on but hides chat ones through the filter.
                                if (it.second.isNewerThan(appInfo.applicationVersion)) {
                                    notificationManager.apply {
                                        setFilter(disallowChatNotificationFilter)
                                        isNotificationEnabled = true
                                    }
                                } else {
                                    // If both versions are current, all notifications are shown
                                    // with no filter.
                                    notificationManager.apply {
                                        clearFilters()
                                        isNotificationEnabled = true
                                    }
                                }
                            }
                        },
                        {
                            Timber.e(it)
                        }
                )
                .addTo(compositeResumeSubscription)
    }

    fun onPause() {
        // clear() rather than unsubscribe() keeps the composite usable for the next onResume.
        compositeResumeSubscription.clear()
    }

    fun onStop() {
        // This also cancels the language request from onCreate if it has not finished.
        compositeDisposable.clear()
    }

    fun onUpdateClick(url: String) {
        // Passes the update url as the data for the "app_update_screen" key.
        router.navigateTo("app_update_screen", url)
    }

    fun onUpdateCloseClick() {
        router.finishChain()
    }

    /**
     * The order is converted with the locale's currency code before it is passed to the view.
     */
    fun onRequestOrder(orderId: String, isOpenInSeparateFlow: Boolean = false) {
        orderInteractor.getOrder(orderId)
                .subscribe(
                        {
                            view?.openOrderScreen(it.toOld(localeManager.currency.code), isOpenInSeparateFlow)
                        },
                        {
                            Timber.e(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    fun openPaymentRequired(orderId: String) {
        // A fresh random UUID is used each time, so repeated calls create distinct tasks for the
        // same order.
        taskNotificationService.proceedTask(
                UserTask(
                        UUID.randomUUID().toString(),
                        false,
                        null,
                        UserTaskData.PaymentRequired(orderId)
                )
        )
    }

    fun onLogoutClicked() {
        // terminate runs only after logout completes. Its own failure is swallowed by
        // onErrorComplete, but a logout error still reaches the error branch.
        appSessionInteractor.logout()
                .andThen(Completable.fromAction { taskNotificationService.terminate() }.onErrorComplete())
                .subscribe(
                        {
                            // Both branches navigate to "guest_stub", so the user leaves the
                            // screen even when logout fails.
                            router.navigateTo("guest_stub")
                        },
                        { throwable ->
                            router.navigateTo("guest_stub")
                            Timber.e(throwable)
                        })
                .addTo(compositeDisposable)
    }

    fun trackPushOpenedEvent(params: Map<String, String>, deeplinkUrl: String?) {
        // An empty user id is reported to Analytics as not logged in.
        appSessionInteractor
                .sessionUserId
                .subscribe(
                        { userId -> Analytics.trackPushOpenedEvent(params, deeplinkUrl, userId.isNotEmpty()) },
                        { throwable -> Timber.e(throwable) })
                .addTo(compositeDisposable)
    }
}
