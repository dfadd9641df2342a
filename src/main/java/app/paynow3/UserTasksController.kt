/*
 * Turns user tasks into app notifications from two sources: a loaded list and the status stream of
 * the location service. Activation and auth state decide the flow: tasks are subscribed to only
 * while the app is both active and authorized, and both subscriptions are dropped otherwise. Two
 * Disposable fields and the tasksLoaded flag are shared by the lifecycle, auth, and refresh paths,
 * and they stop tasks from loading twice. onLifecycleChanged wires up these state streams, and
 * handleTask sends a single task straight to notifications.
 */
package app.paynow3

import app.tasks.GeoLocationProvider
import androidx.lifecycle.LifecycleOwner
import app.auth.AuthState
import app.callbacks4.LifecycleOwnerListener
import app.driver.DriverLocationService
import app.lookup.ResourceResolver
import app.observers.ConsumerObserver
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.push4.UserTask
import app.state.ActivationState
import app.util3.DisposableUtils
import area.service.AreaService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import logging.Logger
import app.session.SessionStorage
import app.uistate.ActiveStateProvider

internal class UserTasksController(
    private val stompService: DriverLocationService,
    private val userTasksInteractor: ResourceResolver,
    private val sessionStorage: SessionStorage,
    private val notificationManager: OfflineSyncSession,
    private val welleLorInteractor: AreaService,
    private val uiLifecycleStateProvider: ActiveStateProvider
) : GeoLocationProvider,
    LifecycleOwnerListener {

    /**
     * Holds the refresh load, which waits for an ACTIVE activation state before loading.
     */
    private var activeTasksSubscription: Disposable? = null
    /**
     * Holds the initial load joined with the status stream; a null or disposed value means no
     * subscription is live.
     */
    private var tasksSubscription: Disposable? = null
    /**
     * Set and cleared by the callbacks in loadTasks, and reset when stopping or forcing a refresh.
     */
    private var tasksLoaded = false

    /**
     * Clearing the flag lets the next subscribe or refresh load again.
     */
    private fun stopActiveTasks() {
        tasksLoaded = false
        activeTasksSubscription?.dispose()
    }

    private fun subscribeToTasks() {
        // A null value gives null != false, which is true, and a disposed one gives true too, so
        // only one live subscription exists at a time.
        if (tasksSubscription?.isDisposed() != false) {
            // The initial load is skipped while tasks are already loaded or still loading
            val loadAndAttach = if (DisposableUtils.isActive(activeTasksSubscription) || tasksLoaded) {
                Observable.empty()
            } else {
                // The error handler logs the error and supplies an empty list, so a failed load
                // yields no tasks.
                loadTasks()
                    .D { error ->
                        Logger.sink.logError(error, "Failed to load user tasks")
                        emptyList()
                    }
                    .v(TasksFlattener)
            }
            tasksSubscription = loadAndAttach
                .u(getStompFlow())
                .subscribe({ task -> notifyTask(task) }, TasksLoadErrorLogger)
        }
    }

    /**
     * Nulling the field lets subscribeToTasks pass its null check and subscribe again later.
     */
    private fun stopTaskLoading() {
        stopActiveTasks()
        tasksSubscription?.dispose()
        tasksSubscription = null
    }

    private fun loadTasks() =
        userTasksInteractor.getSettings()
            .m { tasksLoaded = true }
            .j { tasksLoaded = false }

    /**
     * For example, AUTHORIZED with ACTIVE subscribes, while AUTHORIZED with any other activation
     * state stops loading.
     */
    private fun onAuthAndActiveState(pair: Pair<ActivationState, AuthState>) {
        val (activationState, authState) = pair
        if (authState == AuthState.AUTHORIZED && activationState == ActivationState.ACTIVE) {
            subscribeToTasks()
        } else {
            stopTaskLoading()
        }
    }

    /**
     * The state value is unused, and every call forces a reload.
     */
    private fun onAuthorizedState(authState: AuthState) {
        refreshActiveTasks(force = true)
    }

    private fun notifyTask(task: UserTask) {
        notificationManager.enqueue(AppNotification.UserTaskNotification(null, userTask = task, payload = null))
    }

    private fun getStompFlow(): Observable<UserTask> = stompService.getStatus()

    /**
     * force clears tasksLoaded so the loaded check passes. Without force, the method returns early
     * if tasks are loaded or either subscription is active; for example, force=false with a live
     * tasksSubscription does nothing.
     */
    private fun refreshActiveTasks(force: Boolean) {
        if (force) {
            tasksLoaded = false
        }
        if (tasksLoaded) {
            return
        }
        if (!force && (DisposableUtils.isActive(activeTasksSubscription) || DisposableUtils.isActive(tasksSubscription))) {
            return
        }
        // The previous refresh is disposed first, so at most one refresh is pending.
        activeTasksSubscription?.dispose()
        activeTasksSubscription = uiLifecycleStateProvider.observeActivationState()
            .M(ActiveStatePredicate)
            .P()
            .u {
                loadTasks().v(ActiveTasksFlattener)
            }
            .subscribe({ task -> notifyTask(task) }, ErrorForwarder(Logger.sink))
    }

    override fun handleTask(task: UserTask) {
        notifyTask(task)
    }

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        // Combining pairs the latest activation state with the latest auth state, so a change in
        // either stream sends a pair to onAuthAndActiveState.
        Observable.combineLatest(
            uiLifecycleStateProvider.observeActivationState().y(),
            sessionStorage.observeAuthState().y(),
            TaskStateZipper
        ).subscribe(ConsumerObserver { onAuthAndActiveState(it) })

        // Only AUTHORIZED values pass the predicate, and each one triggers a forced refresh.
        welleLorInteractor.getFavorites().y()
            .Y { sessionStorage.observeAuthState().P() }
            .M(AuthorizedStatePredicate)
            .d(ConsumerObserver { onAuthorizedState(it) })
    }

    /**
     * Not forced, so the call is skipped while tasks are loaded or a load is running.
     */
    override fun refresh() {
        refreshActiveTasks(force = false)
    }

    /**
     * The pair's order, activation first and auth second, matches the destructuring in
     * onAuthAndActiveState.
     */
    private object TaskStateZipper : BiFunction<ActivationState, AuthState, Pair<ActivationState, AuthState>> {
        override fun apply(t: ActivationState, u: AuthState): Pair<ActivationState, AuthState> = t to u
    }

    private object ActiveStatePredicate : Predicate<ActivationState> {
        override fun b(it: ActivationState): Boolean = it == ActivationState.ACTIVE
    }

    private object AuthorizedStatePredicate : Predicate<AuthState> {
        override fun b(it: AuthState): Boolean = it == AuthState.AUTHORIZED
    }

    /**
     * Returns the list itself as an Iterable.
     */
    private object TasksFlattener : Function<List<UserTask>, Iterable<UserTask>> {
        override fun apply(tasks: List<UserTask>): Iterable<UserTask> = tasks
    }

    private object ActiveTasksFlattener : Function<List<UserTask>, Iterable<UserTask>> {
        override fun apply(tasks: List<UserTask>): Iterable<UserTask> = tasks
    }

    /**
     * Logs with a fixed message, unlike ErrorForwarder, which passes the error to the given sink.
     */
    private object TasksLoadErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.sink.logError(t, "Failed to load user tasks")
        }
    }

    private class ErrorForwarder(private val logSink: Logger.LogSink) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            logSink.e(error)
        }
    }
}
