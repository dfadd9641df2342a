package com.ixbevex.orders.ui.driver

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.driver.Vehicle
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.orders.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The driver card that the order progress screen opens: it shows the driver the order carries
 * (name, car, plate, rating in the app's format) and its back arrow leaves the screen through the
 * feature's coordinator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DriverDetailsFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, DriverDetailsFeature.Dependencies {
        val actions = mutableListOf<DriverDetailsFeature.Action>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        override val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val driverDetailsCoordinator = object : FeatureCoordinator<DriverDetailsFeature.Action> {
            override fun execute(action: DriverDetailsFeature.Action) {
                actions += action
            }
        }
    }

    @Test
    fun showsTheOrderDriverAndExitsOnBack() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val driver = Driver(
            id = "d1",
            name = "Sami",
            phoneNumber = "+966500000000",
            vehicle = Vehicle(brand = "Toyota", plateNumber = "ABC 123", type = "Camry"),
            rating = 4.8f,
        )
        val fragment = DriverDetailsFeature.createFragment(driver)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()

        assertEquals("Sami", view.findViewById<TextView>(R.id.driverTextView).text.toString())
        assertEquals("Toyota Camry", view.findViewById<TextView>(R.id.carModelTextView).text.toString())
        assertEquals("ABC 123", view.findViewById<TextView>(R.id.carNumberTextView).text.toString())
        assertEquals(
            activity.uiLocalizator.formatRating(4.8f),
            view.findViewById<TextView>(R.id.ratingValueTextView).text.toString()
        )

        // The toolbar arrow leaves through the coordinator, not the fragment manager.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = android.graphics.drawable.ColorDrawable()
        val navigationButton = (0 until toolbar.childCount).map(toolbar::getChildAt)
            .first { it is android.widget.ImageButton }
        navigationButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.actions.size)
        assertTrue(activity.actions.single() is DriverDetailsFeature.Action.Exit)
    }
}
