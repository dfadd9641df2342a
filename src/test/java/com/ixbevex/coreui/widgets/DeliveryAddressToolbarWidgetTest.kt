package com.ixbevex.coreui.widgets

import android.os.Looper
import android.view.ContextThemeWrapper
import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget
import io.reactivex.subjects.BehaviorSubject
import java.time.Duration
import moxy.MvpDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The toolbar of the catalog, cart and pay-now screens shows the selected address (a favourite by its name) and
 * sends a tap to the screen's coordinator only while an address is defined.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryAddressToolbarWidgetTest {

    private val place = AddressPlace(address = "12 Olaya Street", location = Location(24.7, 46.6))
    private val locations = BehaviorSubject.create<DeliveryLocation>()
    private val opened = mutableListOf<DeliveryLocation.Defined>()

    private fun widget(): DeliveryAddressToolbarWidget {
        resetClickThrottle()
        val widget = DeliveryAddressToolbarWidget(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        )
        widget.init(
            object : DeliveryLocationsInteractor by throwing() {
                override val selectedDeliveryLocationObservable = locations
            },
            DeliveryAddressSource.CATEGORIES_LIST,
            MvpDelegate(this),
            object : DeliveryAddressToolbarWidget.Coordinator {
                override fun openLocationSelector(deliveryLocation: DeliveryLocation.Defined) {
                    opened += deliveryLocation
                }
            },
        )
        // Past the click throttle, which counts from an uptime near zero in tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return widget
    }

    @Test
    fun definedAddressIsShownAndTapOpensTheSelectorForIt() {
        val widget = widget()
        val favorite = DeliveryLocation.Defined.Favorite("1", "Home", DeliveryLocation.Defined.Type.HOME, place)

        locations.onNext(favorite)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Home", widget.subtitle.toString())
        widget.performClick()
        assertEquals(listOf(favorite), opened)

        locations.onNext(DeliveryLocation.Defined.Selected(place))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("12 Olaya Street", widget.subtitle.toString())
    }

    @Test
    fun undefinedAddressShowsNothingAndIgnoresTaps() {
        val widget = widget()

        locations.onNext(DeliveryLocation.Undefined)
        shadowOf(Looper.getMainLooper()).idle()
        widget.performClick()

        assertNull(widget.subtitle)
        assertEquals(emptyList<DeliveryLocation.Defined>(), opened)
    }
}
