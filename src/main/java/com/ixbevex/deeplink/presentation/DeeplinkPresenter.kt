/*
 * Records analytics when a notification or deep link is opened: a push-opened event with the
 * payload, the deep link and whether a user id exists, plus a widget-tap event when the tracking
 * data holds one. The push event waits for the session's first user id, while the widget event is
 * logged at once.
 */
package com.ixbevex.deeplink.presentation

import analytics5.AnalyticsManager
import io.reactivex.functions.Consumer
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.analytics.events.LiveActivityEvents
import app.analytics.events.LiveActivityTapOnWidgetEvent
import com.ixbevex.analytics.events.PushEvents
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import logging.Logger
import moxy.InjectViewState
import com.ixbevex.core.model.interactor.session.SessionInteractor
import tracking.DeepLinkParams

@InjectViewState
class DeeplinkPresenter(
    private val sessionInteractor: SessionInteractor
) : RxMvpPresenter<Any>() {

    /**
     * Both trackers run on each tap, so the push event may be logged after the widget event
     * because it waits on the user id.
     */
    fun trackNotificationTap(notificationTrackingData: DeepLinkParams, deeplink: String?) {
        trackWithUserId(notificationTrackingData, deeplink)
        trackLiveActivityTap(notificationTrackingData)
    }

    private fun trackLiveActivityTap(notificationTrackingData: DeepLinkParams) {
        val liveActivityEvent: LiveActivityTapOnWidgetEvent? =
            notificationTrackingData.liveActivityEvent()
        liveActivityEvent?.let {
            LiveActivityEvents.logWidgetTapped(AnalyticsManager, it)
            Logger.info("Live activity tap on widget event tracked: $it")
        } ?: Logger.warn("Invalid live activity event")
    }

    private fun trackWithUserId(notificationTrackingData: DeepLinkParams, deeplink: String?) {
        // No push event is logged when there is no payload.
        notificationTrackingData.payload()?.let {
            // firstOrError takes one user id and ends the subscription, and a stream that
            // completes without a value goes to the error consumer.
            val disposable = sessionInteractor.userId.firstOrError()
                .subscribe(
                    DeeplinkTrackingConsumer(it, deeplink),
                    DeeplinkErrorConsumer,
                )
            addDisposable(disposable)
        }
    }

    private class DeeplinkTrackingConsumer(
        private val map: Map<*, *>,
        private val deeplink: String?,
    ) : Consumer<Optional<String>> {
        override fun accept(userId: Optional<String>) {
            PushEvents.logPushOpened(
                analyticsManager = AnalyticsManager,
                payload = map,
                deeplink = deeplink,
                hasUid = !userId.getOrNull().isNullOrEmpty(),
            )
        }
    }

    private object DeeplinkErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.error(error)
        }
    }
}
