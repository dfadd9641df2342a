package com.ixbevex.delivery.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.delivery.DeliverToMeFeature
import com.ixbevex.delivery.entity.DeliveryMerchant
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
import ui.BaseFragment

/**
 * "Deliver to me" from the cart, as DeliveryFlowFragment opens it through DeliverToMeFeature: a guest meets the
 * log-in gate of the checkout before any address is looked up, and "log in" goes up to the delivery flow; a
 * signed-in user with a chosen address goes straight to the checkout for it, and back from there leaves the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliverToMeFlowFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), DeliverToMeFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<DeliverToMeFeature.Action>()
        var session = SessionMode.GUEST

        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode(): Observable<SessionMode> = Observable.just(session)
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val selectedDeliveryLocation: Single<DeliveryLocation> = Single.just(home)
        }
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val locale: Locale = Locale.ENGLISH
        override val noCashPaymentAlertManager = NoCashPaymentAlertManager(throwing())
        override val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue =
            ObservableValue<com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult>()

        // The checkout keeps loading: what it asks first never answers.
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override fun getShoppingCart(language: com.ixbevex.coreentity.entity.locale.Language, isUseCache: Boolean) =
                Single.never<com.ixbevex.coreentity.entity.cart.ShoppingCart>()
        }
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() =
                Observable.never<com.ixbevex.core.model.utils.NullableWrapper<com.ixbevex.coreentity.entity.locale.WelleLor>>()
        }
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles = Observable.never<com.ixbevex.coreentity.entity.settings.FeatureToggles>()
        }
        override val deliveryDistanceInteractor = object : DeliveryDistanceInteractor by throwing() {
            override fun isLocationFarFromDelivery(deliveryLocation: DeliveryLocation.Defined) = Single.never<Boolean>()
        }
        override val deliverToMeFeatureCoordinator = object : FeatureCoordinator<DeliverToMeFeature.Action> {
            override fun execute(action: DeliverToMeFeature.Action) {
                actions += action
            }
        }
    }

    private companion object {
        val home = DeliveryLocation.Defined.Selected(AddressPlace(name = "Home", location = Location(24.7136, 46.6753)))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun guestIsAskedToLogInFirst() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeliverToMeFeature.createFragment(DeliveryMerchant("m-1", BigDecimal.TEN, false)))
            .commitNow()
        idle()

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(activity.getString(com.ixbevex.coreui.R.string.cart_checkout_title), toolbar.title)
        activity.findViewById<TextView>(R.id.guestModeButton).performClick()
        idle()

        assertTrue(activity.actions.single() is DeliverToMeFeature.Action.OpenLogin)
    }

    @Test
    fun signedInUserGoesToTheCheckoutOfTheChosenAddress() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.session = SessionMode.AUTHORIZED
        val flow = DeliverToMeFeature.createFragment(DeliveryMerchant("m-1", BigDecimal.TEN, false))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        idle()

        val addressFlow = flow.childFragmentManager.fragments.single() as DeliverToAddressFlowFragment
        assertEquals(home, addressFlow.requireArguments().getSerializable("arg_delivery_location"))
        assertTrue(addressFlow.requireArguments().getBoolean("arg_is_address_selected_automatically"))

        // The gate and the resolver were replaced, not stacked: back from the checkout ends deliver-to-me.
        (addressFlow.childFragmentManager.fragments.single() as BaseFragment).onBackPressed()
        idle()
        assertTrue(activity.actions.single() is DeliverToMeFeature.Action.Exit)
    }
}
