package com.ixbevex.toyou.android.ui

import android.os.Looper
import android.view.View
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.toyou.android.App
import app.injection.settings.SplashFragment
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.launcherStart
import com.ixbevex.toyou.android.pastSplash
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFragment
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start: Robolectric creates App (the manifest's application), the launcher intent
 * starts MainActivity, which shows the splash until the initial data is loaded, then opens the main
 * flow through its router and MainActivityNavigator; the main flow shows its shopping tab.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun theLauncherIntentShowsTheSplashThenTheMainScreenOnItsShoppingTab() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is SplashFragment)

        pastSplash(activity)
        val main = activity.supportFragmentManager.findFragmentById(R.id.content)
        assertTrue("$main", main is MainScreenFragment)
        assertTrue(main!!.childFragmentManager.fragments.any { it is TaldeMexFragment })
    }

    @Test
    fun aCatalogErrorHiddenWithinItsDelayStaysHidden() {
        val main = launcherStart().supportFragmentManager.findFragmentById(R.id.content) as MainScreenFragment
        val catalog = main.childFragmentManager.fragments.first { it is TaldeMexFragment } as TaldeMexFragment
        // the presenter's network error, then its hideError (as a retry sends) before the error's 500 ms delay passed
        catalog.showNetworkError()
        catalog.hideError()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, catalog.requireView().findViewById<View>(R.id.errorView).visibility)
    }
}
