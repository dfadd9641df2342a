/*
 * Creates the application's DI component and runs start-up work against it: preloading storages,
 * resetting the splash flag, running the initialization helper and configuring crash tracking. For
 * authorized sessions it also refreshes welleLor data and mobile settings. Long-lived
 * subscriptions are collected in compositeDisposable so that release() can cancel them. release()
 * then stops downloads and, for authorized sessions, terminates the task notification service.
 * release() reads the component through App.provide(), so the application must be an App.
 */
package com.ixbevex.toyou.android

import android.app.Application
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AppComponentInitializer(
    private val application: Application,
    private val appStateInfo: AppStateInfo
) {

    private var compositeDisposable = CompositeDisposable()

    fun init() {
        // The component must exist before anything below, because every later step reads its
        // dependencies from it.
        val component = AppComponentHolder.createComponent(application, appStateInfo)

        StoragePreloadManager(
            component.localeStorage,
            component.sessionStorage,
            component.schedulerProvider
        ).load()

        // Runs without waiting for completion, and its errors are logged instead of stopping
        // initialization.
        component.sessionInteractor.setIsSplashAnimated(false)
            .onErrorLogAndComplete()
            .subscribe()

        component.initializationHelper.init()

        // A failure while configuring the crash tracker is only logged, so the remaining
        // initialization still runs.
        try {
            component.crashTracker.setEnabled(component.environment == AppEnvironment.PRODUCTION)

        } catch (e: Throwable) {
            Timber.e(e, "Cannot init crashlytics")
        }

        // The session mode is checked only once, here, so a user who logs in later does not get
        // this block from init.
        if (component.appSessionInteractor.sessionModeValue == SessionMode.AUTHORIZED) {
            component.welleLorInteractor
                    .refresh()
                    .onErrorComplete()
                    .subscribe()

            // This chain is not subscribed on its own. The apply block below subscribes to it for
            // each welleLor change, so the settings refresh repeats per change.
            component.mobileSettingsInteractor
                    .refreshMobileSettings()
                    .flatMapCompletable { mobileSettings ->
                        if (mobileSettings.orderVideo.videoUrl.isNotEmpty()) {
                            component.orderVideoManager.updateDefaultVideo(mobileSettings.orderVideo.videoUrl)
                        } else {
                            Completable.complete()
                        }
                    }
                    .doOnError { component.crashTracker.recordException(it) }
                    .onErrorComplete()
                    .apply {
                        // Inside apply, "this" is the settings Completable above. It runs again
                        // for each non-null user welleLor that differs from the previous one.
                        compositeDisposable.add(component.welleLorInteractor.getUserWelleLor()
                                .filter { it.value != null }
                                .distinctUntilChanged()
                                .flatMapCompletable { this }
                                .subscribe())
                    }
        }

        // Send operation area changes to analytic manager
        compositeDisposable.add(component.welleLorInteractor.getUserWelleLorUpdates()
                .filter { it.value != null }
                .flatMapCompletable {
                    Completable.fromAction {
                        // The filter above drops null values, so it.value is non-null here.
                        component.analyticsManager.setCurrentWelleLorId(it.value!!.id)
                    }
                }
                .subscribe())

        // Starts listening for account-deleted tasks now that the component and session state are
        // ready.
        component.accountDeletedTaskListener.subscribeToLogoutTasks()
    }

    fun release() {
        // clear() cancels the collected subscriptions but keeps the container usable for later
        // adds.
        compositeDisposable.clear()

        val component = (application as App).provide()

        // Download stop errors are ignored, since the app is shutting down.
        component.downloadManager.stopAllDownloads()
                .onErrorComplete()
                .subscribe()

        // The task notification service is only started for authorized sessions, so it is only
        // terminated in that mode.
        if (component.appSessionInteractor.sessionModeValue == SessionMode.AUTHORIZED) {
            AppComponentHolder.getOrDie().taskNotificationService.terminate()
        }
    }

}
