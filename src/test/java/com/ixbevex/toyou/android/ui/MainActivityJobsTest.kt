package com.ixbevex.toyou.android.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixbevex.addresspicker.ui.map.MapPickerFragment
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.pastSplash
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The screens MainActivity hosts, from the launcher intent against the backend stand-in: on a fresh start (signed
 * out, no address yet) a category card opens the map picker at the user's area, and its Select ("deliver here")
 * closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class MainActivityJobsTest {

    @Before
    fun setUp() = resetClickThrottle()

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun onAFreshStartACategoryOpensTheMapPickerAtTheUsersAreaAndDeliverHereClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = pastSplash(Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get())

        waitFor("the category card") { card(activity.window.decorView, "Restaurants") != null }
        card(activity.window.decorView, "Restaurants")!!.performClick()
        waitFor("the map picker") { shown<MapPickerFragment>(activity.supportFragmentManager) != null }
        shown<MapPickerFragment>(activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.selectLocationButton).performClick()

        waitFor("the picker closed") { shown<MapPickerFragment>(activity.supportFragmentManager) == null }
    }

    private inline fun <reified T : Fragment> shown(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isAdded && !it.isHidden }.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The clickable view nearest to a [text] shown in [v] (a card view routes its clicks to an inner card). */
    private fun card(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> generateSequence(v as View) { it.parent as? View }.firstNotNullOfOrNull { clickable(it) }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { card(v.getChildAt(it), text) }
        else -> null
    }

    private fun clickable(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
