/*
 * Builds app-wide startup from the AppComponent obtained for this application and status.
 * initialize runs storage startup tasks, resets the logged-out mode and starts the startup task,
 * SDK initializer and application starter. It then enables crash tracking and wires reactions to
 * session mode, address updates, area updates, logout, session cleanup and delivery address
 * refresh. Most of those subscriptions are gathered in one CompositeDisposable, which shutdown
 * works on before reaching the App container's event bus.
 */
package app.session

import android.app.Application
import com.ixbevex.coreentity.entity.session.SessionMode
import app.component8.AppComponentProvider
import app.di.component.AppComponent
import com.ixbevex.stompclient.utils.Logger
import app.meta.AppStatus
import com.ixbevex.toyou.android.utils.addTo
import app.util.applySchedulers
import com.ixbevex.toyou.android.App

class AppInitializer(private val application: Application, private val appStateInfo: AppStatus) {

    /**
     * Holds the subscriptions from initialize and observeAddressRefresh, whether added through
     * addTo or passed to b.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    fun initialize() {
        // All later steps, including the private helpers, use this same component.
        val appComponent = AppComponentProvider.get(application, appStateInfo)
        val startupTasks = StartupTasks(appComponent.localeStorage, appComponent.sessionStorage, appComponent.schedulerProvider)
        startupTasks.start()
        // This result is not added to disposables.
        appComponent.sessionManager.setLoggedOutMode(false).applySchedulers().A()
        appComponent.startupTask.start()
        appComponent.sdkInitializer.initialize(application)
        appComponent.applicationStarter.start(application)
        // runCatching catches any Throwable, so a failure to enable the crash tracker is only
        // logged and startup continues.
        runCatching {
            appComponent.crashTracker.setEnabled(true)
        }.onFailure { error ->
            Logger.e(error, "Cannot init crashlytics")
        }
        // Every AUTHORIZED emission starts a fresh refreshAddress chain, which is not kept in
        // disposables.
        val subscription =
            appComponent
                .sessionManager
                .sessionMode()
                .P()
                .H(
                    { sessionMode ->
                        if (sessionMode == SessionMode.AUTHORIZED) refreshAddress(appComponent)
                    },
                    { Logger.e(it) }
                )
        subscription.addTo(disposables)
        // Only address wrappers with a non-null value pass the predicate. For each one, the mobile
        // settings' current appConfig value is saved as the address, and errors are sent to
        // crashTracker.error.
        disposables.b(
            appComponent.locationStore.addressUpdates()
                .M { it.value != null }
                .y()
                .U {
                    appComponent.settingsRepository.mobileSettings().s { mobileSettings ->
                        if (mobileSettings.appConfig.currentValue().isNotEmpty())
                            appComponent.preferenceStore.saveAddress(mobileSettings.appConfig.currentValue())
                        else
                            io.reactivex.Completable.complete()
                    }.p(appComponent.crashTracker::error).y()
                }
                .A()
        )
        // The !! on wrapper.value relies on the non-null predicate just above.
        disposables.b(
            appComponent.locationStore.welleLorUpdates()
                .M { it.value != null }
                .U { wrapper ->
                    io.reactivex.Completable.fromAction { appComponent.welleLorStore.setWelleLor(wrapper.value!!.area) }
                }
                .A()
        )
        // The logout observation keeps its own subscription; it is not added to disposables.
        appComponent.restartOnLogout.observeLogout()
        disposables.b(appComponent.sessionCleaner.sessionCleanup().A())
        observeAddressRefresh(appComponent)
    }

    private fun observeAddressRefresh(appComponent: AppComponent) {
        val subscription =
            appComponent.deliveryAddressManager
                .refresh()
                .C(
                    { Logger.i("Delivery address refreshed") },
                    { Logger.e(it, "Failed to refresh delivery address") }
                )
        subscription.addTo(disposables)
    }

    /**
     * Runs the location refresh followed by the delivery address refresh as one chain with
     * schedulers applied.
     */
    private fun refreshAddress(appComponent: AppComponent) {
        appComponent
            .locationStore
            .refreshLocation()
            .d(appComponent.deliveryAddressManager.refresh())
            .applySchedulers()
            .A()
    }

    fun shutdown() {
        disposables.g()
        // The cast throws ClassCastException if the application is not an App.
        val appContainer = (application as App).provide()
        appContainer.eventBus.events().y().A()
    }
}
