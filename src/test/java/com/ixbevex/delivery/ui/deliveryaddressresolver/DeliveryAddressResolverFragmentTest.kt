package com.ixbevex.delivery.ui.deliveryaddressresolver

import android.os.Looper
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.delivery.DeliveryAddressResolverFeature
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The deliver-to-me flow's resolver screen opens from its Feature and decides at once: a selected
 * delivery address is used automatically, no address sends the user to choose one by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryAddressResolverFragmentTest {

    class HostActivity : UiHostActivity(), DeliveryAddressResolverFeature.Dependencies {
        var selected: DeliveryLocation = DeliveryLocation.Undefined
        val actions = mutableListOf<DeliveryAddressResolverFeature.Action>()

        override val deliveryAddressResolverCoordinator =
            object : FeatureCoordinator<DeliveryAddressResolverFeature.Action> {
                override fun execute(action: DeliveryAddressResolverFeature.Action) {
                    actions += action
                }
            }

        /** Only the selected location is read; any other member fails the test. */
        override val deliveryLocationsInteractor: DeliveryLocationsInteractor =
            java.lang.reflect.Proxy.newProxyInstance(
                DeliveryLocationsInteractor::class.java.classLoader,
                arrayOf(DeliveryLocationsInteractor::class.java),
            ) { _, method, _ ->
                if (method.name == "getSelectedDeliveryLocation") Single.just(selected)
                else throw UnsupportedOperationException(method.name)
            } as DeliveryLocationsInteractor
    }

    private fun open(selected: DeliveryLocation): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.selected = selected
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeliveryAddressResolverFeature.createFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun selectedAddressIsUsedAutomatically() {
        val place = AddressPlace(name = "Home", location = Location(24.7136, 46.6753))
        val activity = open(DeliveryLocation.Defined.Selected(place))

        val action = activity.actions.single() as DeliveryAddressResolverFeature.Action.ResolveAutomatically
        assertEquals(place, action.deliveryLocation.addressPlace)
    }

    @Test
    fun noAddressAsksTheUserToChoose() {
        val activity = open(DeliveryLocation.Undefined)

        assertTrue(activity.actions.single() is DeliveryAddressResolverFeature.Action.ResolveManually)
    }
}
