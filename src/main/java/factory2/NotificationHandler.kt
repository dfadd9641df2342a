/*
 * Filters incoming push notifications and republishes those that pass as both an Rx Observable and
 * a Flow. Each notification first goes through the foreground check in handleIncoming. enqueue
 * then drops repeated non-discardable user tasks and anything isReady rejects, and relays the
 * rest. Store and session members are delegated to the injected objects. Every app state change
 * clears the handled-id record, so a repeated task can be delivered again.
 */
package factory2

import app.device.PushNotificationHandler
import app.meta.AppStatus
import app.meta.Visibility
import app.offline.OfflineSession
import app.offline.OfflineStore
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.rx.asFlow
import com.ixbevex.coreentity.entity.notification.UserTaskData
import kotlinx.coroutines.flow.Flow
import logging.Logger
import io.reactivex.Observable
import relays.EventRelay

class NotificationHandler constructor(
  private val pushNotificationDataSource: PushNotificationHandler,
  private val appStateInfo: AppStatus,
  private val notificationCleaner: OfflineStore,
  private val notificationFilterManager: OfflineSession
) : OfflineStore by notificationCleaner,
  OfflineSession by notificationFilterManager, OfflineSyncSession {

  private val notificationSubject: EventRelay<AppNotification> = EventRelay.create()
  private val visibleNotificationsObservable = notificationSubject.hide()
  /**
   * This must stay below visibleNotificationsObservable, because snapshot's getter returns that
   * field and it would still be null if read earlier.
   */
  private val sharedNotificationFlow = snapshot.asFlow()
  /**
   * Holds the ids of non-discardable user tasks delivered since the last app state change.
   */
  private val handledNotificationIds = mutableSetOf<String>()

  override val snapshot: Observable<AppNotification>
    get() = visibleNotificationsObservable

  override val state
    get() = notificationFilterManager.state

  override val queue: Flow<AppNotification>
    get() = sharedNotificationFlow

  // Non-discardable user tasks are delivered only once until the app state changes
  private fun AppNotification.UserTaskNotification.isDuplicate(): Boolean {
    // add returns false when the id is already present. For example, with id "a" arriving twice,
    // the first add succeeds and the task passes, and the second add fails and the task counts as
    // a duplicate. Non-discardable tasks must have a non-null id.
    if (!userTask.isDiscardable &&
      handledNotificationIds.add(userTask.id!!).not()) {
      return true
    }
    return false
  }

  /**
   * This block comes after the property declarations so the relay and the id set exist before any
   * subscription can deliver a notification.
   */
  init {
    subscribeToNotifications()
    subscribeToAppState()
  }

  private fun subscribeToNotifications() {
    pushNotificationDataSource
      .notificationStream
      .subscribe {
        handleIncoming(it)
      }
  }

  // In the foreground, discardable user tasks are dropped unless they are live activities
  private fun handleIncoming(notification: AppNotification) {
    if (appStateInfo.visibility == Visibility.FOREGROUND &&
      notification is AppNotification.UserTaskNotification) {
      // Non-discardable tasks also pass in the foreground. In any other case, every notification
      // reaches enqueue.
      if (notification.userTask.data is UserTaskData.LiveActivity ||
        !notification.userTask.isDiscardable) {
        enqueue(notification)
      }
    } else {
      enqueue(notification)
    }
  }

  private fun subscribeToAppState() {
    appStateInfo.state
      .changes()
      .subscribe {
        clearHandledIds(it)
      }
  }

  private fun clearHandledIds(visibility: Visibility) {
    handledNotificationIds.clear()
  }

  override fun enqueue(notification: AppNotification) {
    Logger.log("Received notification: $notification")
    if (notification is AppNotification.UserTaskNotification && notification.isDuplicate()) {
      Logger.log("Filtered out $notification as it has been handled before.")
    } else {
      // Only notifications that isReady accepts reach subscribers of snapshot and queue.
      if (isReady(notification)) {
        notificationSubject.accept(notification)
      } else Logger.log("Filtered out $notification.")
    }
  }
}
