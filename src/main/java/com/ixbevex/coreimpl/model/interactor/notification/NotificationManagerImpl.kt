/*
 * Collects notifications from the push data source and from direct notify calls, checks each one
 * against the delegated filter manager, and republishes the accepted ones on a single hot stream.
 * Cleaning, filtering and delaying are delegated to the injected collaborators, so
 * shouldShowNotification here is the filter manager's implementation. The push subscription starts
 * in the constructor and stays open for as long as the instance exists.
 */
package com.ixbevex.coreimpl.model.interactor.notification

import com.ixbevex.core.model.interactor.notification.NotificationCleaner
import com.ixbevex.core.model.interactor.notification.NotificationDelayer
import com.ixbevex.core.model.interactor.notification.NotificationFilterManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.VisibilityState
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreimpl.model.data.system.PushNotificationDataSource
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

@ApplicationScope
class NotificationManagerImpl @Inject constructor(
    private val pushNotificationDataSource: PushNotificationDataSource,
    private val appStateInfo: AppStateInfo,
    notificationDelayer: NotificationDelayer,
    notificationCleaner: NotificationCleaner,
    notificationFilterManager: NotificationFilterManager
) : NotificationCleaner by notificationCleaner,
    NotificationFilterManager by notificationFilterManager,
    NotificationDelayer by notificationDelayer,
    NotificationManager {

    /**
     * Hot relay with no replay, so a notification accepted while nobody subscribes to
     * notifications is lost.
     */
    private val notificationsRelay: PublishRelay<Notification> = PublishRelay.create()

    /**
     * hide() exposes only the Observable side, so callers cannot push into the relay.
     */
    override val notifications: Observable<Notification> = notificationsRelay.hide()

    /**
     * Kotlin initialises properties and init blocks in declaration order, so this must stay below
     * the relay fields; otherwise an early push emission would reach an uninitialised relay.
     */
    init {
        subscribeToPushNotifications()
    }

    override fun notify(notification: Notification) {
        if (shouldShowNotification(notification)) {
            notificationsRelay.accept(notification)
        }
    }

    private fun subscribeToPushNotifications() {
        pushNotificationDataSource.notification.subscribe(object : Observer<Notification> {
            override fun onSubscribe(disposable: Disposable) {
            }

            // Task notifications are dropped only while the app is in the foreground; every other
            // type, and tasks in any other state, still pass through notify and its filter check.
            override fun onNext(notification: Notification) {
                // Filter out task notifications if the app is in the foreground.
                if (appStateInfo.getCurrentState() == VisibilityState.FOREGROUND
                    && notification is Notification.Task
                ) {
                    return
                }
                notify(notification)
            }

            // Under the Rx contract no items follow an error, so after this log no more push
            // notifications reach this instance.
            override fun onError(error: Throwable) {
                Timber.d(error)
            }

            override fun onComplete() {
            }

        })
    }
}
