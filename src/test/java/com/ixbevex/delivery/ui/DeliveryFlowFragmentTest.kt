package com.ixbevex.delivery.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.HomeSection
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.addresspicker.ui.ChangeDeliveryLocationFlowFragment
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.delivery.DeliverToAddressFeature
import com.ixbevex.delivery.DeliveryFeature
import com.ixbevex.delivery.SelectDeliveryFriendFlowFeature
import com.ixbevex.delivery.ShoppingCartFeature
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.entity.SubscriptionCompleted
import com.ixbevex.delivery.ui.cart.ShoppingCartFragment
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFragment
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFragment
import com.ixbevex.delivery.ui.selectdeliveryfriend.SelectDeliveryFriendFlowFragment
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.guestmode.R
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.time.Duration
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
 * The delivery flow opens on the cart; the cart's "deliver to a friend" opens the deliver-to-friend flow, which
 * sends a guest through the log-in gate up to the host, and takes a signed-in user from the gate to the friend
 * choice and from the friend chosen to the deliver-to-contact flow, whose checkout can change the friend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryFlowFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), DeliveryFeature.Dependencies by slot.dependencies(),
        DeliverToAddressFeature.Dependencies {
        val actions = mutableListOf<DeliveryFeature.Action>()
        var session = SessionMode.GUEST

        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode(): Observable<SessionMode> = Observable.just(session)
            override fun getSessionModeValue() = session
            override fun isAllowUploadContacts(): Observable<Boolean> = Observable.just(false)
        }
        // The screens keep loading: what they ask first never answers.
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems = Observable.never<List<com.ixbevex.coreentity.entity.cart.CartItem>>()
            override fun getShoppingCart(language: com.ixbevex.coreentity.entity.locale.Language, isUseCache: Boolean) =
                Single.never<com.ixbevex.coreentity.entity.cart.ShoppingCart>()
        }
        override val favoritesInteractor = object : FavoritesInteractor by throwing() {
            override val favoriteProductIds = Observable.never<Set<String>>()
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val selectedDeliveryLocationObservable =
                Observable.never<com.ixbevex.coreentity.entity.delivery.DeliveryLocation>()
            override fun refreshUserLocationsForCurrentWelleLor() = io.reactivex.Completable.never()
            override val userLocationsForCurrentWelleLor =
                Observable.never<NullableWrapper<com.ixbevex.coreentity.entity.delivery.DeliveryLocations>>()
        }
        override val contactInteractor = object : ContactInteractor by throwing() {
            override fun getContacts() = Observable.never<List<com.ixbevex.coreentity.entity.contact.Contact>>()
        }
        override val subscriptionCompletedObservable = Observable.never<SubscriptionCompleted>()
        override val locale: Locale = Locale.ENGLISH
        override val noCashPaymentAlertManager = NoCashPaymentAlertManager(throwing())
        override val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue =
            ObservableValue<com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult>()
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.never<NullableWrapper<com.ixbevex.coreentity.entity.locale.WelleLor>>()
        }
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles = Observable.never<com.ixbevex.coreentity.entity.settings.FeatureToggles>()
        }
        override val deliveryDistanceInteractor = object : DeliveryDistanceInteractor by throwing() {
            override fun isLocationFarFromDelivery(deliveryLocation: DeliveryLocation.Defined) = Single.never<Boolean>()
        }
        override val locationAllowedHelper = object : com.ixbevex.core.model.utils.LocationAllowedHelper {
            override fun getLocationPermissionStatus() = com.ixbevex.coreentity.entity.location.LocationStatus.Denied
            override fun isLocationServiceEnabled() = false
        }
        override val deliverToAddressFeatureCoordinator = throwing<FeatureCoordinator<DeliverToAddressFeature.Action>>()
        override val deliveryFeatureCoordinator = object : FeatureCoordinator<DeliveryFeature.Action> {
            override fun execute(action: DeliveryFeature.Action) {
                actions += action
            }
        }
    }

    private val cafe = Merchant("m1", "Cafe", null, null, null, HomeSection.MERCHANT, null, null, true, null, null, null,
        DeliveryTimeMode.TIME_SLOTS_AND_NOW, CostValue(null, CostDisplayType.REGULAR, BigDecimal("7")), null, null,
        false, null, null, null, null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun FlowFragment.send(action: FeatureAction) =
        getComponent().cicerone.router.execute(action).also { idle() }

    private fun Fragment.child() = childFragmentManager.fragments.last()

    /** Opens the delivery flow, and from its cart the deliver-to-friend flow. */
    private fun openDeliverToFriend(session: SessionMode): Pair<HostActivity, FlowFragment> {
        resetClickThrottle()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.session = session
        val flow = DeliveryFeature.createFragment() as FlowFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        idle()
        assertTrue(flow.child() is ShoppingCartFragment)
        flow.send(ShoppingCartFeature.Action.DeliverToFriend(cafe))
        val toFriend = flow.child() as DeliverToFriendFlowFragment
        assertEquals(cafe, toFriend.requireArguments().getSerializable("arg_merchant"))
        return host to toFriend
    }

    @Test
    fun aGuestIsSentToLogIn() {
        val (host, _) = openDeliverToFriend(SessionMode.GUEST)
        host.findViewById<View>(R.id.guestModeButton).performClick()
        idle()
        assertTrue(host.actions.single() is DeliveryFeature.Action.OpenLogin)
    }

    @Test
    fun aSignedInUserChoosesTheFriendAndGoesToTheirCheckout() {
        val (_, toFriend) = openDeliverToFriend(SessionMode.AUTHORIZED)
        assertTrue(toFriend.child() is SelectDeliveryFriendFlowFragment)
        toFriend.send(SelectDeliveryFriendFlowFeature.Action.SelectContact("u-sara"))
        val toContact = toFriend.childFragmentManager.fragments.single() as DeliverToContactFlowFragment
        assertEquals("u-sara", toContact.requireArguments().getString("arg_ixbevex_user_id"))
        assertEquals(cafe, toContact.requireArguments().getSerializable("arg_merchant"))
        idle()

        // Another friend chosen from the checkout replaces the contact there.
        val contact = (toContact.getComponent() as DeliverToContactCheckoutFeature.Dependencies)
            .contactStateModel.observable.test()
        toContact.send(DeliverToContactCheckoutFeature.Action.ChangeContact())
        assertTrue(toContact.child() is SelectDeliveryFriendFlowFragment)
        toContact.send(SelectDeliveryFriendFlowFeature.Action.SelectContact("u-omar"))
        assertTrue(toContact.childFragmentManager.fragments.single() is DeliverToContactCheckoutFragment)
        contact.assertValue("u-omar")
    }

    @Test
    fun aFriendChosenAfterTheScreenTurnsReachesTheCheckout() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller.get().session = SessionMode.AUTHORIZED
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeliveryFeature.createFragment()).commitNow()
        idle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun <F> flow(type: Class<F>) = all(controller.get().supportFragmentManager).filterIsInstance(type).single()
        flow(DeliveryFlowFragment::class.java).send(ShoppingCartFeature.Action.DeliverToFriend(cafe))
        flow(DeliverToFriendFlowFragment::class.java).send(SelectDeliveryFriendFlowFeature.Action.SelectContact("u-sara"))

        // The screen turns (e.g. rotation); then another friend is chosen from the checkout.
        controller.recreate()
        idle()
        val toContact = flow(DeliverToContactFlowFragment::class.java)
        val contact = (toContact.getComponent() as DeliverToContactCheckoutFeature.Dependencies)
            .contactStateModel.observable.test()
        toContact.send(DeliverToContactCheckoutFeature.Action.ChangeContact())
        toContact.send(SelectDeliveryFriendFlowFeature.Action.SelectContact("u-omar"))
        contact.assertValue("u-omar")
    }

    @Test
    fun anAddressChosenFromTheAddressCheckoutReplacesItThere() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val home = DeliveryLocation.Defined.Selected(AddressPlace(name = "Home", location = Location(24.7136, 46.6753)))
        val office = DeliveryLocation.Defined.Selected(AddressPlace(name = "Office", location = Location(24.69, 46.68)))
        val flow = DeliverToAddressFeature.createFragment(DeliveryMerchant("m1", BigDecimal.TEN, false), home, false)
            as FlowFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        idle()
        val address = (flow.getComponent() as DeliverToAddressCheckoutFeature.Dependencies)
            .deliveryLocationStateModel.observable.test()
        flow.send(DeliverToAddressCheckoutFeature.Action.ChangeDeliveryAddress(home))
        assertTrue(flow.child() is ChangeDeliveryLocationFlowFragment)
        flow.send(ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged(null, office))
        assertTrue(flow.childFragmentManager.fragments.single() is DeliverToAddressCheckoutFragment)
        address.assertValue(office)
    }
}
