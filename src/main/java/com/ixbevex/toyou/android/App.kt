/*
 * Starts the application: it initializes libraries, builds the dependency component, then installs
 * crash and Rx error handling, sets up WorkManager and initializes the feature modules, timing the
 * whole with a performance trace. The component is read through provide(), so the steps that call
 * it must run after initAppComponent. Locale changes pass through the component's locale manager
 * before the framework sees the new configuration. Uncaught exceptions are logged with the
 * thread's stack below the thread group's dispatch frames, and their suppressed exceptions are
 * recorded one by one.
 */
package com.ixbevex.toyou.android

import analytics2.ValueSource
import android.app.Application
import android.content.res.Configuration
import android.util.Log
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.ixbevex.chat.coreui.ChatBackgroundServiceFeature
import com.ixbevex.chat.ui.ChatUILibrary
import com.ixbevex.universalcore.UniversalComponentProvider
import com.ixbevex.coredi.ComponentOwner
import app.crash.installHandler
import app.crash.installSuppressingHandler
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import java.util.Locale
import libraries.LibraryInitializer
import logging.Logger
import com.ixbevex.mediaviewer.MediaViewerFeature
import app.meta.Environment2
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.plugins.RxJavaPlugins
import app.session.DefaultEnvironment
import androidx.work.WorkManager

class App : Application(), ValueSource, UniversalComponentProvider, ComponentOwner {

    /**
     * Set once in initAppComponent; nothing in this class reads it afterwards.
     */
    private var appComponent: AppStateHelper? = null

    override fun provide() = AppComponentHolder.getOrDie()

    // The one component for both lookups: the universal libraries (push, SMS) and the screens and
    // views that ask the application as a ComponentOwner.
    override val component: Any get() = provide()

    override fun onCreate() {
        val trace = FirebasePerformance.startTrace("App.onCreate")
        super.onCreate()
        initLibraries()
        initAppComponent()
        logBuildInfo()
        initCore()
        initWorkManager()

        // Dependencies are handed over as lambdas that read the component each time they are
        // called, not as values captured here.
        MediaViewerFeature.init { workManagerConfig }
        ChatBackgroundServiceFeature.init { analyticsConfig }
        ChatUILibrary.init(provide().chatUiResourcesProvider)

        trace.stop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val next = ConfigurationCompat.getLocales(newConfig)
        val locale = applyLocale(next)
        // The framework gets a copy of the configuration whose locale is replaced by the one the
        // locale manager chose from the system list.
        val config = Configuration(newConfig).also { it.setLocale(locale) }
        super.onConfigurationChanged(config)
        provide().localeManager.updateApplicationLocale()
    }

    private fun applyLocale(localeList: LocaleListCompat): Locale {
        val settings = provide().localeManager
        val locale = settings.chooseLocale(localeList)
        // The locale update is started and not awaited; the locale is returned before it
        // finishes.
        settings.setLocale(locale).subscribe()
        return locale
    }

    private fun setupLogging() {
        // Rx errors that reach the global handler go to RxJavaErrorHandler together with the crash
        // tracker.
        provide().crashTracker.also { reporter -> RxJavaPlugins.setErrorHandler(RxJavaErrorHandler(reporter)) }
    }

    private fun installExceptionHandler() {
        installHandler { thread, e -> logUncaughtException(thread, e) }
    }

    private fun initAppComponent() {
        val trace = FirebasePerformance.startTrace("App.initAppComponent")
        val tracker = AppLifecycle()
        val statusProvider = AppStateProvider(tracker)
        val loader = AppComponentInitializer(this, statusProvider)

        // Deferred startup work runs when the tracker reports idle. The tracker must be registered
        // before init so it sees the first activities.
        tracker.setOnAppClosedCallback { loader.release() }

        registerActivityLifecycleCallbacks(tracker)
        loader.init()

        val component = provide()
        appComponent = AppStateHelper(
            component.payNowService,
            component.stompService,
            component.userInteractor,
            component.notificationManager,
            component.networkConnectionHelper,
            component.sessionInteractor,
            component.contactInteractor,
            component.locationAllowedHelper,
            statusProvider
        )
        trace.stop()
    }

    private fun initLibraries() {
        LibraryInitializer.initialize(this)
    }

    private fun initCore() {
        installSuppressingHandler()
        installExceptionHandler()
        setupLogging()
    }

    private fun logBuildInfo() {
        Logger.info(provide().appInfo.toString())
    }

    private fun initWorkManager() {
        // Sandbox builds log WorkManager at DEBUG; every other environment logs only at ERROR.
        val logLevel = if (DefaultEnvironment.defaultEnvironment == Environment2.SANDBOX) {
            Log.DEBUG
        } else {
            Log.ERROR
        }
        val builder = androidx.work.Configuration.Builder()
            .setMinimumLoggingLevel(logLevel)
            .build()
        // WorkManager allows one initialize per process, and a second call throws.
        WorkManager.initialize(this, builder)
    }

    /**
     * Returns the media viewer dependencies from the component on each read.
     */
    private val workManagerConfig: MediaViewerFeature.Dependencies
        get() = provide().mediaViewerDependencies

    private val analyticsConfig: ChatBackgroundServiceFeature.Dependencies
        get() = provide().chatFeatureDependencies

    /**
     * Builds the text from the thread's current stack, not from the exception's own trace; the
     * exception itself appears only through its toString.
     */
    private fun logUncaughtException(thread: Thread, e: Throwable) {
        val trace = thread.stackTrace

        val sb = StringBuilder()
        // Skip the frames that belong to the thread group's own dispatching
        val start = trace.indexOfLast {
            it.className == "java.lang.ThreadGroup" && it.methodName == "uncaughtException"
        }

        (start + 1..trace.lastIndex).forEach { sb.append("\n").append(trace[it]) }

        val reporter = provide().crashTracker

        // Suppressed exceptions reach the tracker as exceptions, while the main one is sent only
        // as a message.
        e.suppressedExceptions.forEach {
            Logger.error(it, "Suppressed for $e")
            reporter.recordException(it)
        }

        val msg = "Uncaught exception in thread $thread stack trace:$sb"
        Logger.error(msg)
        reporter.logMessage(msg)
    }

    private companion object
}
