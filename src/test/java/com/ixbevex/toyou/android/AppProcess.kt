package com.ixbevex.toyou.android

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFragment
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * App.onCreate initialises WorkManager and sets RxJava's and the threads' error handlers, once per process on a
 * device. Robolectric creates App again for every test in the same JVM while these stay: a second initialise
 * throws, and App's handlers would take the errors of later tests that run without App. A test that starts App
 * lets them go when it ends (@After).
 */
fun endAppProcess() {
    WorkManagerImpl.setDelegate(null)
    RxJavaPlugins.reset()
    Thread.setDefaultUncaughtExceptionHandler(null)
}

/** [activity], started from the launcher intent, once its splash (which waits for the initial data) gave way to the main screen. */
fun pastSplash(activity: MainActivity): MainActivity {
    repeat(150) {
        if (activity.supportFragmentManager.findFragmentById(R.id.content) is MainScreenFragment) return activity
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
    throw AssertionError("the splash stayed: ${activity.supportFragmentManager.fragments}")
}
