package com.ixbevex.courier.ui.checkout

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.checkout.model2.AvailabilityReason
import app.checkout.model2.PaymentGateway
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.courier.CourierDropOff
import com.ixbevex.coreentity.entity.courier.CourierPickUp
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.order.VehicleType
import com.ixbevex.coreentity.entity.order.testOrder
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.settings.PayLaterSettings
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.coreui.views.NoteView
import com.ixbevex.courier.entity.payment.PaymentChange
import com.ixbevex.courier.entity.place.ContactPlace
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.product.CustomProduct
import com.ixbevex.courier.entity.product.SoldeTo
import com.ixbevex.courier.entity.service.CourierType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.ixbevex.toyou.android.R

/**
 * The courier checkout opened from its Feature prices the flow's pick-up, drop-off and items, and
 * placing the order (place order, then confirm) creates it for those places, with the note typed under the items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CourierCheckoutFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, CourierCheckoutFeature.Dependencies by throwingDependencies() {
        val actions = mutableListOf<CourierCheckoutFeature.Action>()
        val created = mutableListOf<List<Any>>()
        val comments = mutableListOf<String>()
        val pricedWith = mutableListOf<PaymentOptions>()
        var createError: Throwable? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        val ui by lazy { HostUi(this) }
        override val notificationManager get() = ui.notificationManager
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler
        override val localeManager get() = ui.localeManager

        override val courierCheckoutFeatureCoordinator = object : FeatureCoordinator<CourierCheckoutFeature.Action> {
            override fun execute(action: CourierCheckoutFeature.Action) {
                actions += action
            }
        }
        override val pickUpObservable: Observable<PickUpPlace> = Observable.just(PickUpPlace.PickUpMerchant("milk", "Dairy Shop", shop))
        override val dropOffObservable: Observable<DropOffPlace> = Observable.just(DropOffPlace.Contact(ContactPlace("u-friend", "Sara", null)))
        override val customItemsObservable: Observable<SoldeTo> = Observable.just(SoldeTo(listOf(CustomProduct("p-1", "Milk", emptyList())), null))
        val paymentChanges = ObservableValue<PaymentChange>()
        override fun getPaymentDataObservableValue() = paymentChanges
        override fun getNoCashPaymentAlertManager() = NoCashPaymentAlertManager(throwing())

        override val courierInteractor = object : CourierInteractor by throwing() {
            override fun getPreOrder(
                customItems: List<CustomItem>, pickUp: CourierPickUp, dropOff: CourierDropOff,
                orderKind: OrderKind, deliveryDate: Long, promoCode: String,
                paymentOptions: PaymentOptions
            ): Single<PreOrder> = Single.just(preOrder).doOnSuccess { pricedWith += paymentOptions }

            override fun createOrder(
                customItems: List<CustomItem>, pickUp: CourierPickUp, dropOff: CourierDropOff,
                orderKind: OrderKind, vehicleType: VehicleType, deliveryDate: Long,
                promoCode: String, comment: String, paymentOptions: PaymentOptions,
                expectedCustomOrderItemsPrice: BigDecimal?
            ): Single<CreateOrderResult> {
                created.add(listOf(customItems.map { it.name }, pickUp, dropOff, orderKind))
                comments += comment
                return createError?.let { Single.error(it) } ?: Single.just(CreateOrderResult(testOrder("o-1", OrderKind.COURIER_MERCHANT), 1))
            }
        }
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getMobileSettings(): Single<MobileSettings> = Single.just(
                MobileSettings(
                    false, OrderVideo("", ""), 0, 0, null, PaymentGateway.CHECKOUT, "", "", "", 0, false, false,
                    false, 0, FeatureToggles(false, false, false, false), "", PayLaterSettings(emptyMap(), emptyMap()), null, null, null
                )
            )
            override fun getIsOrderCreationAvailableForTime(dateTime: LocalDateTime) = Single.just(true)
        }
        override val paymentInteractor = object : PaymentInteractor by throwing() {
            override fun getCardRemovedUpdates(): Observable<String> = Observable.never()
        }
        override val payNowService get() = ui.payNowService
        override val schedulerProvider = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun result() = AndroidSchedulers.mainThread()
            override fun computation() = Schedulers.trampoline()
        }
    }

    /** Opens the checkout for getting milk from a shop to a friend, then places the order and confirms it. */
    private fun placeOrder(createError: Throwable?, note: String? = null): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.createError = createError
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CourierCheckoutFeature.createFragment(CourierType.GET_DELIVER))
            .commitNow()
        idle()
        note?.let { host.findViewById<NoteView>(R.id.customItemsNoteView).setText(it) }

        resetClickThrottle()
        host.findViewById<View>(R.id.checkoutPlaceOrderButton).performClick()
        idle()
        resetClickThrottle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        idle()
        return host
    }

    // A second passes each time: the throttled clicks drop a click within 500 ms of the clock's start.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun placingTheOrderCreatesItForTheFlowsPlacesAndOpensTheOrders() {
        val host = placeOrder(createError = null)

        assertEquals(
            listOf(listOf("Milk"), CourierPickUp.Merchant(shop), CourierDropOff.Friend("u-friend"), OrderKind.COURIER_MERCHANT),
            host.created.single()
        )
        assertTrue(host.actions.single() is CourierCheckoutFeature.Action.OpenOrders)
    }

    @Test
    fun theNoteTypedUnderTheItemsGoesWithTheOrder() {
        val host = placeOrder(createError = null, note = "Two litres, no lactose")

        assertEquals(listOf("Two litres, no lactose"), host.comments)
    }

    @Test
    fun anotherPaymentChosenInTheFlowPricesTheOrderAgainWithIt() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CourierCheckoutFeature.createFragment(CourierType.GET_DELIVER))
            .commitNow()
        idle()

        host.paymentChanges.set(PaymentChange(PaymentMethod.Cash, useWalletBalance = true))
        idle()

        assertEquals(listOf(PaymentOptions.DEFAULT, PaymentOptions(PaymentMethod.Cash, true)), host.pricedWith)
    }

    @Test
    fun aFailedDebtOnOrderOpensItsPaymentFromTheDebtSheet() {
        val host = placeOrder(ServerError.OrderPaymentDebtFailed("order.payment.with.debt.failed", "d-1"))

        resetClickThrottle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        idle()

        val action = host.actions.single()
        assertTrue(action is CourierCheckoutFeature.Action.OpenOrderPaymentFailed)
        assertEquals("d-1", (action as CourierCheckoutFeature.Action.OpenOrderPaymentFailed).orderId)
    }

    companion object {
        val shop = AddressPlace(name = "Dairy Shop", location = Location(24.69, 46.68))

        private fun cost(value: String) = CostValue(null, CostDisplayType.REGULAR, BigDecimal(value))

        val preOrder = PreOrder(
            charges = Charges(null, null, null, cost("20"), false, null),
            costs = OrderCosts(null, cost("20"), null, null, cost("20"), null, false, BigDecimal.ZERO),
            cashAvailability = CashAvailability(AvailabilityReason.AVAILABLE, null),
            minBasketCost = null,
            promoCodeInfo = null,
            paymentParts = listOf(PaymentPart.Cash(null)),
            costToReachMinBasket = null,
            is3dsRequired = false,
            isPayNowEnabled = false,
            paymentContext = null,
            payLaterBannerTypes = emptyList()
        )
    }
}
