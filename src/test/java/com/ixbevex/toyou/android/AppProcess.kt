package com.ixbevex.toyou.android

import androidx.work.impl.WorkManagerImpl
import io.reactivex.plugins.RxJavaPlugins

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
