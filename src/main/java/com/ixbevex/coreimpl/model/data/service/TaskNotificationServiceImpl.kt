/*
 * Delivers user tasks to the notification manager while the app is in the foreground and the
 * session is authorized, first from a fetched task list and then from a STOMP stream. init watches
 * visibility and session mode, records non-discardable tasks that pass through notifications, and
 * forces a refetch on WelleLor updates; terminate disposes all of that and disconnects.
 * Non-discardable tasks are notified once until disconnect clears the set of their ids, while
 * discardable tasks are passed on every time. hasActualState lets
 * ensureNonDiscardableTasksDispatched skip a fetch when the list is already current.
 */
package com.ixbevex.coreimpl.model.data.service

import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.utils.rx.OnNextLogErrorObserver
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.VisibilityState
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.utils.extensions.isNotDisposed
import com.ixbevex.corestomp.StompService
import com.ixbevex.corestorage.model.session.SessionStorage
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

@ApplicationScope
class TaskNotificationServiceImpl @Inject constructor(
    private val stompService: StompService,
    userTasksInteractor: UserTaskInteractor,
    private val sessionStorage: SessionStorage,
    private val notificationManager: NotificationManager,
    private val appStateInfo: AppStateInfo,
    private val welleLorInteractor: WelleLorInteractor,
) : TaskNotificationService {

    /**
     * Handle of a standalone task fetch started by updateNonDiscardableTasks.
     */
    private var actualStateRequestDisposable: Disposable? = null
    private var appStateInfoDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    private var notificationsDisposable: Disposable? = null
    private var welleLorDisposable: Disposable? = null

    /**
     * True after the last task fetch succeeded and false after it failed or the state was cleared.
     */
    private var hasActualState = false
    /**
     * Ids of non-discardable tasks already notified, also while not connected; cleared on
     * disconnect so they can show again after reconnecting.
     */
    private val dispatchedNonDiscardableTasksIds = mutableSetOf<String>()

    /**
     * Each subscription runs a new fetch; connect and updateNonDiscardableTasks both use it, and
     * both update hasActualState through it.
     */
    private val fetchUserTasks = userTasksInteractor
        .getUserTasks()
        .doOnSuccess {
            hasActualState = true
        }
        .doOnError {
            hasActualState = false
        }

    override fun init() {
        // This guard keeps repeated init calls from stacking subscriptions.
        if (appStateInfoDisposable == null || appStateInfoDisposable?.isDisposed == true) {
            // combineLatest waits for both sources, then connects on foreground plus authorized
            // and disconnects on any other pair; errors are ignored.
            appStateInfoDisposable = Observable
                .combineLatest(
                    appStateInfo.getState().distinctUntilChanged(),
                    sessionStorage.getSessionMode(),
                    ::Pair
                )
                .subscribe({ (state, sessionMode) ->
                    val visible = state == VisibilityState.FOREGROUND
                    val authorized = sessionMode == SessionMode.AUTHORIZED
                    if (visible && authorized) {
                        connect()
                    } else {
                        disconnect()
                    }
                }, { })

            // Tasks notified by onTaskReceived pass through this stream too; adding their ids
            // again changes nothing.
            notificationManager
                .notifications
                .doOnSubscribe { notificationsDisposable = it }
                .subscribe(OnNextLogErrorObserver({
                    val userTask = (it as? Notification.Task)?.userTask
                    userTask?.let {
                        if (!it.discardable) {
                            val taskId = it.id
                            // Notified ids are recorded so a later fetch does not notify them again.
                            if (taskId != null) {
                                dispatchedNonDiscardableTasksIds.add(taskId)
                            }
                        }
                    }
                }))

            // Each update forces a new fetch, even when the state is already current.
            welleLorInteractor
                .getUserWelleLorUpdates()
                .doOnSubscribe { welleLorDisposable = it }
                .subscribe(OnNextLogErrorObserver({ updateNonDiscardableTasks(true) }))
        }
    }

    /**
     * Clearing the handles lets a later init set everything up again.
     */
    override fun terminate() {
        appStateInfoDisposable?.dispose()
        appStateInfoDisposable = null
        notificationsDisposable?.dispose()
        notificationsDisposable = null
        welleLorDisposable?.dispose()
        welleLorDisposable = null
        disconnect()
    }

    override fun proceedTask(task: UserTask) {
        onTaskReceived(task)
    }

    override fun ensureNonDiscardableTasksDispatched() {
        updateNonDiscardableTasks(false)
    }

    /**
     * Forced: clears the flag, disposes any fetch in progress and fetches again. Unforced: returns
     * when the state is current or a fetch or connection is still live, so it fetches only when
     * nothing else will.
     */
    private fun updateNonDiscardableTasks(forced: Boolean) {
        if (forced) {
            hasActualState = false
        }

        if (hasActualState) {
            return
        }

        if (!forced && (actualStateRequestDisposable.isNotDisposed || connectionDisposable.isNotDisposed)) {
            return
        }

        actualStateRequestDisposable?.dispose()
        actualStateRequestDisposable = fetchUserTasks
            .flattenAsObservable { it }
            .subscribe(
                ::onTaskReceived,
                Timber.Forest::e
            )

    }

    /**
     * A fetch error is logged and replaced with an empty list so the STOMP stream still starts;
     * concatWith subscribes to STOMP only after the fetched tasks have been emitted.
     */
    private fun connect() {
        if (connectionDisposable == null || connectionDisposable?.isDisposed == true) {
            connectionDisposable = fetchUserTasks
                .onErrorReturn {
                    Timber.e(it, "Failed to load user tasks")
                    emptyList()
                }
                .flattenAsObservable { it }
                .concatWith(stompTask())
                .subscribe({ task ->
                    onTaskReceived(task)
                }, { e ->
                    Timber.e(e, "Failed to load user tasks")
                })
        }
    }

    /**
     * Clearing the ids lets non-discardable tasks be notified again after reconnecting.
     */
    private fun disconnect() {
        clearState()
        connectionDisposable?.dispose()
        connectionDisposable = null
    }

    private fun clearState() {
        dispatchedNonDiscardableTasksIds.clear()
        hasActualState = false
        actualStateRequestDisposable?.dispose()
    }

    /**
     * Set.add returns false for an id already present. Example: non-discardable task t1 arriving
     * twice is notified on the first add, which returns true, and skipped on the second.
     */
    private fun onTaskReceived(task: UserTask) {
        if (
            task.discardable
            || dispatchedNonDiscardableTasksIds.add(task.id!!)
        ) {
            notificationManager.notify(Notification.Task(null, userTask = task, payload = null))
        }
    }

    private fun stompTask(): Observable<UserTask> {
        return stompService
            .subscribeToUserTasks()
    }
}
