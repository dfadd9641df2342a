package com.ixbevex.acceptorder

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.ixbevex.analytics.entity.acceptorder.OrderType
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreentity.entity.order.testOrder
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Duration
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A friend's courier order to the user, accepted or rejected through AcceptOrderFeature: the user confirms the
 * drop-off place on the map, then the checkout loads the order; Accept sends that place and the typed comment to
 * OrderInteractor.acceptOrder, Reject (after its confirmation) calls OrderInteractor.rejectOrder, and either one
 * leaves the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AcceptOrderFlowFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, AcceptOrderFeature.Dependencies by throwingDependencies() {
        val actions = mutableListOf<AcceptOrderFeature.Action>()
        val calls = mutableListOf<List<Any?>>()
        val order: Order = testOrder("o-7", kind = OrderKind.COURIER_USER, pickUp = PlaceKind.USER_ID, dropOff = PlaceKind.ME)
        val ui by lazy { HostUi(this) }
        private val area = WelleLor("riyadh", "Riyadh", "Asia/Riyadh", Currency.SAR, Language.EN, null, Location(24.7, 46.7))

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        override val errorHandler get() = ui.errorHandler
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val notificationManager get() = ui.notificationManager
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.just(NullableWrapper(area))
            override fun getUserWelleLorValue(): WelleLor = area
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val userLocationsForCurrentWelleLor: Observable<NullableWrapper<DeliveryLocations>> =
                Observable.just(NullableWrapper(DeliveryLocations.Authorized("riyadh", "Riyadh", favoriteLocations = listOf())))
            override fun refreshUserLocationsForCurrentWelleLor(): Completable = Completable.complete()
        }
        override val locationAllowedHelper = object : LocationAllowedHelper {
            override fun getLocationPermissionStatus(): LocationStatus = LocationStatus.Denied
            override fun isLocationServiceEnabled(): Boolean = false
        }
        override val locationHelper = object : LocationHelper {
            override fun isLocationInWelleLor(location: Location, welleLor: WelleLor): Boolean = true
        }
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getUserId(): Observable<Optional<String>> = Observable.just(Optional.of("u-me"))
        }
        override val contactInteractor = object : ContactInteractor by throwing() {
            override fun getContacts(): Observable<List<Contact>> = Observable.just(emptyList())
        }
        override val orderInteractor = object : OrderInteractor by throwing() {
            override fun getOrder(id: String): Single<Order> = Single.just(order).also { calls += listOf("get", id) }
            override fun acceptOrder(order: Order, addressPlace: AddressPlace, comment: String, deliveryTimeMillis: Long?) =
                Completable.fromAction { calls += listOf("accept", order, addressPlace, comment, deliveryTimeMillis) }
            override fun rejectOrder(order: Order) = Completable.fromAction { calls += listOf("reject", order) }
        }
        override val acceptOrderFeatureCoordinator = object : FeatureCoordinator<AcceptOrderFeature.Action> {
            override fun execute(action: AcceptOrderFeature.Action) {
                actions += action
            }
        }
    }

    private val place = DeliveryLocation.Defined.Selected(AddressPlace(address = "Olaya Street 7", location = Location(24.69, 46.68)))

    /** Lets the main looper run; a second passes so that the click throttle takes the next tap. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Opens the flow and confirms the drop-off place on the map: the checkout of the order follows. */
    private fun openCheckout(): HostActivity {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = AcceptOrderFeature.createFragment("o-7", false, false, place, true, OrderType.FriendToAddress)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        activity.findViewById<Button>(com.ixbevex.addresspicker.R.id.selectLocationButton).performClick()
        idle()
        assertEquals(listOf("get", "o-7"), activity.calls.single())
        return activity
    }

    @Test
    fun acceptSendsThePlaceAndCommentAndLeaves() {
        val activity = openCheckout()
        activity.findViewById<EditText>(R.id.noteEditText).setText("Ring twice")
        val accept = activity.findViewById<Button>(R.id.acceptOrderButton)
        assertTrue(accept.isEnabled) // a courier order needs no delivery time
        accept.performClick()
        idle()

        assertEquals(listOf("accept", activity.order, place.addressPlace, "Ring twice", null), activity.calls.last())
        assertTrue(activity.actions.single() is AcceptOrderFeature.Action.Exit)
    }

    @Test
    fun rejectAfterConfirmationCallsRejectOrderAndLeaves() {
        val activity = openCheckout()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuReject, 0)
        idle()
        assertTrue(activity.calls.size == 1) // only the confirmation so far
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals("reject", activity.calls.last()[0])
        assertSame(activity.order, activity.calls.last()[1])
        assertTrue(activity.actions.single() is AcceptOrderFeature.Action.Exit)
    }
}
