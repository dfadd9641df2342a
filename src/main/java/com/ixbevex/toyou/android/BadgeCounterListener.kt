/*
 * Drives the launcher badge from two sources merged into one Int stream: the sum of all chat
 * counters and the badge number carried by notifications. Whichever source emitted last sets the
 * value.
 */
package com.ixbevex.toyou.android

import com.ixbevex.badgecounter.BadgeCounter
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class BadgeCounterListener @Inject constructor(
    badgeCounter: BadgeCounter,
    chatInteractor: ChatInteractor,
    notificationManager: NotificationManager
) {
    init {
        val observableFromChat = chatInteractor
            .observeCounters()
            .map { it.counters.values.sum().toInt() }

        val observableFromNotification = notificationManager
            .notifications
            .map { it.badgeNumber ?: -1 }
            .filter { it >= 0 }

        Observable
            .merge(observableFromChat, observableFromNotification)
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) { }

                // An error is only logged; the merged stream then ends and the badge stops
                // updating.
                override fun onError(error: Throwable) { Timber.d(error) }

                override fun onComplete() { }

                override fun onNext(t: Int) {
                    badgeCounter.set(t)
                }
            })
    }
}
