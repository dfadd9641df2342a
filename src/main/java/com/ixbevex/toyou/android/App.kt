package com.ixbevex.toyou.android

import analytics2.ValueSource
import android.app.Application
import android.content.res.Configuration
import android.util.Log
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import app.chat.di.ChatDependencies
import com.google.firebase.perf.metrics.Trace
import com.ixbevex.universalcore.UniversalComponentProvider
import app.crash.installHandler
import app.crash.installSuppressingHandler
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import java.util.Locale
import libraries.LibraryInitializer
import logging.Logger
import mediaviewer.MediaViewerFeature
import app.meta.Environment2
import com.google.firebase.perf.FirebasePerformance
import reactive.AsyncJob
import resources.ResourceConfigurator
import rxadapter.adapt
import io.reactivex.plugins.RxJavaPlugins
import app.session.ActivityTracker
import app.session.AppInitializer
import app.session.DefaultEnvironment
import app.session.RxErrorHandler
import app.session.SessionCoordinator
import androidx.work.WorkManager

class App : Application(), ValueSource, UniversalComponentProvider {

    private var appComponent: SessionCoordinator? = null

    override fun provide() = AppComponentHolder.getOrDie()

    override fun getComponent(): Any = provide()

    override fun onCreate() {
        // The whole startup is traced. The order matters: libraries first, then the component
        // graph, which the later steps read through provide().
        val trace = FirebasePerformance.startTrace("App.onCreate")
        super.onCreate()
        initLibraries()
        initAppComponent()
        logBuildInfo()
        initCore()
        initProcessInitializers()
        initWorkManager()

        // These providers are lambdas, so each dependency is fetched from the component when it is
        // requested rather than captured now.
        MediaViewerFeature.setDependencyProvider { workManagerConfig }
        ChatDependencies.setDependencyProvider { analyticsConfig }
        ResourceConfigurator.configure(provide().resourceRegistry)

        trace.stop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The resolved locale replaces the system one before the superclass handles the change,
        // and observers are notified only after that.
        val next = ConfigurationCompat.getLocales(newConfig)
        val locale = applyLocale(next)
        val config = Configuration(newConfig).also { it.setLocale(locale) }
        super.onConfigurationChanged(config)
        provide().configurationObserver.notifyChanged()
    }

    private fun applyLocale(localeList: LocaleListCompat): Locale {
        val settings = provide().localeSettings
        val formatterJob = provide().dateFormatter
        val locale = settings.resolveLocale(localeList)
        // Both locale updates are started and not awaited; the locale is returned before they
        // finish.
        AsyncJob.merge(
            formatterJob.withLocale(locale),
            settings.createLocaleContext(locale).adapt()
        ).subscribe()
        return locale
    }

    private fun setupLogging() {
        provide().crashReporter.also { reporter -> RxJavaPlugins.setErrorHandler(RxErrorHandler(reporter)) }
    }

    private fun installExceptionHandler() {
        installHandler { thread, e -> logUncaughtException(thread, e) }
    }

    private fun initAppComponent() {
        val trace = FirebasePerformance.startTrace("App.initAppComponent")
        val tracker = ActivityTracker()
        val statusProvider = AppStateProvider(tracker)
        val loader = AppInitializer(this, statusProvider)

        // Deferred startup work runs when the tracker reports idle. The tracker must be registered
        // before initialize2 so it sees the first activities.
        tracker.setIdleAction { loader.runStartup() }

        registerActivityLifecycleCallbacks(tracker)
        loader.initialize2()

        val component = provide()
        appComponent = SessionCoordinator(
            component.sessionApi,
            component.accountApi,
            component.backendSync,
            component.sessionStorage,
            component.authManager,
            component.deviceInfo,
            component.userRepository,
            component.locationPresenter,
            component.eventTracker,
            statusProvider
        )
        trace.stop()
    }

    private fun initLibraries() {
        LibraryInitializer.initialize(this)
    }

    private fun initCore() {
        // The suppressing handler is installed before the logging one, so the handler that logs
        // the exception is set last.
        installSuppressingHandler()
        installExceptionHandler()
        setupLogging()
    }

    private fun logBuildInfo() {
        Logger.info(provide().buildInfo)
    }

    private fun initProcessInitializers() {
        // The trace is stopped in finally so that a failing initializer still closes it.
        val trace = Trace.create("Process lifecycle initializables")
        trace.start()
        try {
            with(provide()) {
                set.forEach { it.onLifecycleChanged(lifecycleOwner) }
            }
        } finally {
            trace.stop()
        }
    }

    private fun initWorkManager() {
        // WorkManager logs at DEBUG only in the sandbox environment and at ERROR everywhere else.
        val logLevel = if (DefaultEnvironment.defaultEnvironment == Environment2.SANDBOX) {
            Log.DEBUG
        } else {
            Log.ERROR
        }
        val builder = androidx.work.Configuration.Builder()
            .setMinimumLoggingLevel(logLevel)
            .setWorkerFactory(provide().workerFactory)
            .build()
        WorkManager.initialize(this, builder)
    }

    private val workManagerConfig: MediaViewerFeature.ViewerDependencies
        get() = provide().mediaViewerDependencies

    private val analyticsConfig: ChatDependencies.FileSourceProvider
        get() = provide().chatDependencies

    private fun logUncaughtException(thread: Thread, e: Throwable) {
        val trace = thread.stackTrace

        val sb = StringBuilder()
        // Skip the frames that belong to the thread group's own dispatching
        val start = trace.indexOfLast {
            it.className == "java.lang.ThreadGroup" && it.methodName == "uncaughtException"
        }

        (start + 1..trace.lastIndex).forEach { sb.append("\n").append(trace[it]) }

        val reporter = provide().crashReporter

        // Suppressed exceptions are recorded on their own, because the final report holds only the
        // message and thread stack.
        e.suppressedExceptions.forEach {
            Logger.error(it, "Suppressed for $e")
            reporter.recordException(it)
        }

        val msg = "Uncaught exception in thread $thread stack trace:$sb"
        Logger.fatal(msg)
        reporter.log(msg)
    }

    private companion object
}
