package com.ixbevex.toyou.android.ui.screens.main

import android.os.Looper
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.orders.ui.OrdersFlowFragment
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.launcherStart
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's bottom bar: a tap on the orders tab replaces the shopping tab with the orders
 * flow and marks the tab as current.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTabsTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun tappingTheOrdersTabShowsTheOrders() {
        val activity = launcherStart()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.content) as MainScreenFragment
        val bar = main.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigationView)

        bar.getViewAtPosition(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = main.childFragmentManager.fragments
        assertTrue("$tabs", tabs.any { it is OrdersFlowFragment })
        assertFalse(tabs.any { it is TaldeMexFragment })
        assertEquals(1, bar.currentItem)
    }
}
