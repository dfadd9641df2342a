package com.ixbevex.courier.ui.confirmpickup

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.toyou.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The courier's merchant pick-up point, opened from ConfirmPickUpFeature on the map: accepting it hands the
 * merchant's address back to the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmPickUpFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, ConfirmPickUpFeature.Dependencies {
        val actions = mutableListOf<ConfirmPickUpFeature.Action>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        private val ui by lazy { HostUi(this) }
        override val errorHandler get() = ui.errorHandler
        override val schedulerProvider = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun result() = AndroidSchedulers.mainThread()
            override fun computation() = Schedulers.trampoline()
        }
        override val locationAllowedHelper = object : LocationAllowedHelper {
            override fun getLocationPermissionStatus(): LocationStatus = LocationStatus.Allowed(isPrecise = true)
            override fun isLocationServiceEnabled(): Boolean = false
        }
        override val locationInteractor = throwing<com.ixbevex.core.model.interactor.location.LocationInteractor>()
        override val confirmPickUpCoordinator = object : FeatureCoordinator<ConfirmPickUpFeature.Action> {
            override fun execute(action: ConfirmPickUpFeature.Action) {
                actions += action
            }
        }
    }

    @Test
    fun acceptingThePointHandsTheMerchantsAddressToTheFlow() {
        resetClickThrottle()
        val shop = AddressPlace(name = "Dairy Shop", location = Location(24.69, 46.68))
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ConfirmPickUpFeature.createFragment("Dairy Shop", shop, null))
            .commitNow()
        // A second passes: the throttled click drops a click within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        host.findViewById<View>(R.id.selectLocationButton).performClick()

        assertEquals(ConfirmPickUpFeature.Action.ConfirmAddress(shop), host.actions.single())
    }
}
