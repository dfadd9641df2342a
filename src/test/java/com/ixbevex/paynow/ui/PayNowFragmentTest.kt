package com.ixbevex.paynow.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model2.PaymentOption
import app.route.AppScreen
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.order.PayNowPaymentStatus
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.R
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.ui.courierorderbottomsheet.PayNowCourierOrderBottomSheetDialogFragment
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFragment
import com.ixbevex.paynow.ui.selectpaynoworder.SelectPayNowOrderFlowDialogFragment
import com.ixbevex.paynow.utils.PayNowManager
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal
import java.time.Duration
import java.util.Locale
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pay-now widget, hosted as the pay-now screens host it: with two orders waiting for payment
 * it shows the several-orders prompt, and its button opens the list of those orders to choose
 * from; with one courier order, its receipt icon opens the courier's receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayNowFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, PayNowFeature.Dependencies {
        val actions = mutableListOf<PayNowFeature.Action>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        override val localeManager = object : LocaleManager {
            override val localeUpdates: Observable<Locale> = Observable.never()
            override val deviceLocale: Locale = Locale.ENGLISH
            override fun chooseLocale(deviceLocales: LocaleListCompat): Locale = Locale.ENGLISH
            override fun setLocale(locale: Locale): Completable = Completable.complete()
            override val localeValue: Locale = Locale.ENGLISH
            override val language = Language.EN
            override val locale: Observable<Locale> = Observable.never()
            override val currency = com.ixbevex.coreentity.entity.locale.Currency.SAR
            override val isRtl = false
            override fun setUserChangedLocale(): Completable = Completable.complete()
            override fun updateApplicationLocale() {}
        }
        private val contextManager by lazy { ContextManager(applicationContext, localeManager) }
        val notified = mutableListOf<Notification>()
        override val notificationManager = object : NotificationManager by throwing() {
            override val notifications: Observable<Notification> = Observable.never()
            override fun notify(notification: Notification) { notified += notification }
        }
        override val resourceManager by lazy { ResourceManager(contextManager) }
        override val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val errorHandler by lazy {
            ErrorHandler(contextManager, resourceManager, notificationManager, uiLocalizator,
                object : RemoteLogger {
                    override fun log(throwable: Throwable) {}
                }, true)
        }

        /** The orders waiting for payment; there is no subscription to renew. */
        override val payNowInteractor = object : PayNowInteractor by throwing() {
            override fun getBelsaRen(): Observable<List<PayNowOrderInfo>> = Observable.just(ordersToPay)
            override fun getPayNowSubscription(): Observable<Optional<PayNowSubscriptionInfo>> =
                Observable.just(Optional.ofNullable(subscription))
        }
        override val payNowManager = PayNowManager(payNowInteractor, AppScreen.REGULAR_CURRENT_ORDERS_LIST)
        override val payNowFeatureCoordinator = object : FeatureCoordinator<PayNowFeature.Action> {
            override fun execute(action: PayNowFeature.Action) {
                actions += action
            }
        }

        // The payment methods screen that paying opens waits on its sources.
        override val featureTogglesManager = object : com.ixbevex.featuretoggles.FeatureTogglesManager by throwing() {
            override val featureToggles = Observable.never<com.ixbevex.coreentity.entity.settings.FeatureToggles>()
        }
        override val tabbyInteractor = throwing<com.ixbevex.core.model.interactor.tabby.TabbyInteractor>()
        override val sessionInteractor = object : com.ixbevex.core.model.interactor.session.SessionInteractor by throwing() {
            override fun getSessionMode() = Observable.just(com.ixbevex.coreentity.entity.session.SessionMode.AUTHORIZED)
        }
        override val mobileSettingsInteractor = throwing<com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor>()
        override val shoppingCartInteractor = throwing<com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor>()
        override val paymentInteractor = object : com.ixbevex.core.model.interactor.payment.PaymentInteractor by throwing() {
            override fun getPaymentSources(request: com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo) =
                io.reactivex.Single.never<com.ixbevex.coreentity.entity.payment.PaymentSources>()
        }
        val paymentChanges = mutableListOf<Pair<String, com.ixbevex.coreentity.entity.payment.PaymentOptions>>()
        // The change answers with changedOrder (by default never); no order is counted paid by itself.
        override val orderInteractor = object : com.ixbevex.core.model.interactor.order.OrderInteractor by throwing() {
            override fun changePayment(orderId: String, paymentOptions: com.ixbevex.coreentity.entity.payment.PaymentOptions) =
                changedOrder.also { paymentChanges += orderId to paymentOptions }
        }
        override val walletInteractor = throwing<com.ixbevex.core.model.interactor.wallet.WalletInteractor>()
        override val schedulerProvider = throwing<com.ixbevex.core.model.utils.SchedulerProvider>()
        override val faqInteractor = throwing<com.ixbevex.core.model.interactor.faq.FaqInteractor>()
        override val walletSubscriptionInteractor = object : com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor by throwing() {
            override fun getSubscriptions() = io.reactivex.Single.never<List<com.ixbevex.coreentity.entity.wallet.Subscription>>()
        }
        override val walletSubscriptionPaymentStatusInteractor = throwing<com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor>()
        val checkouts = mutableListOf<Triple<String, com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType, com.ixbevex.coreentity.entity.payment.PaymentOptions>>()
        override val walletSubscriptionCheckoutInteractor = object : com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor by throwing() {
            override fun getSubscriptionCheckout(subscriptionId: String, type: com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType,
                paymentOptions: com.ixbevex.coreentity.entity.payment.PaymentOptions, currency: com.ixbevex.coreentity.entity.locale.Currency) =
                io.reactivex.Single.never<com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout>().also { checkouts += Triple(subscriptionId, type, paymentOptions) }
        }
        override val walletTopUpInteractor = throwing<com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor>()
        override val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue = ObservableValue(AddCreditCard3dsResult(false, null))
        override val payNowService = throwing<com.ixbevex.core.model.data.service.PayNowService>()
        override val walletSubscriptionPaymentInteractor = throwing<com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor>()
        override val paymentDeeplinkHelper = com.ixbevex.core.utils.PaymentDeeplinkHelper(com.ixbevex.coreentity.entity.appinfo.UriAppScheme("toyou"))
    }

    @Test
    fun severalOrdersOpenTheOrderList() {
        ordersToPay = listOf(order("order-1", PayNowOrderData.Delivery("Bakery")), order("order-2", PayNowOrderData.Delivery("Pharmacy")))
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The screen hosting the widget lets it show.
        activity.payNowManager.showPayNow()
        val payNow = PayNowFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, payNow)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val button = payNow.requireView().findViewById<View>(R.id.payNowButton)
        assertEquals(View.VISIBLE, payNow.requireView().visibility)
        // Several orders show no single order's cost or payment method.
        assertEquals(View.GONE, payNow.requireView().findViewById<View>(R.id.payNowOrderCostTextView).visibility)

        // Past the click throttle's window, which counts from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = payNow.childFragmentManager.fragments.filterIsInstance<SelectPayNowOrderFlowDialogFragment>().single()
        val list = dialog.childFragmentManager.fragments.filterIsInstance<BelsaRenListFragment>().single()
        val orders = list.requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView).adapter
        assertNotNull(orders)
        // One header for the delivery orders and a row for each order.
        assertEquals(3, orders!!.itemCount)
        assertTrue(activity.actions.isEmpty())

        // Picking the second order and paying opens the payment methods for that order.
        val rows = list.requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.requireView().findViewById<View>(R.id.pay_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val methods = dialog.childFragmentManager.fragments.last()
        assertTrue(methods is com.ixbevex.paymentmethodstopup.ui.PaymentMethodsTopUpFlowFragment)
        assertEquals("order-2", methods.requireArguments().getSerializable("arg_payload"))
    }

    @Test
    fun courierReceiptOpensFromTheWidget() {
        ordersToPay = listOf(order("order-3", PayNowOrderData.Courier("file:///receipt.jpg")))
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.payNowManager.showPayNow()
        val payNow = PayNowFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, payNow)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // A single order shows its cost, and a courier order with a receipt shows the receipt icon.
        assertEquals(View.VISIBLE, payNow.requireView().findViewById<View>(R.id.payNowOrderCostTextView).visibility)
        val receipt = payNow.requireView().findViewById<View>(R.id.payNowReceiptImageView)
        assertEquals(View.VISIBLE, receipt.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        receipt.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = payNow.childFragmentManager.fragments
            .filterIsInstance<PayNowCourierOrderBottomSheetDialogFragment>().single()
        assertTrue(sheet.requireDialog().isShowing)
        assertEquals("file:///receipt.jpg", payNow.courierPaymentDataStore.data!!.receiptImageUrl)
    }

    /** SelectPayNowPaymentFeature: the order's method is chosen in its dialog, and the order's payment is changed to it. */
    @Test
    fun aMethodChosenInThePaymentDialogChangesTheOrdersPayment() {
        ordersToPay = listOf(order("order-4", PayNowOrderData.Delivery("Bakery")))
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.payNowManager.showPayNow()
        val payNow = PayNowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, payNow).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        payNow.requireView().findViewById<View>(R.id.payNowPaymentMethodTextsLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = payNow.childFragmentManager.fragments.single { it.javaClass.simpleName == "SelectPayNowPaymentFlowDialogFragment" }
        val methods = dialog.childFragmentManager.fragments.last()
        assertEquals("order-4", methods.requireArguments().getSerializable("arg_payload"))
        // The methods screen reports its choice to the dialog, as its Done does.
        @Suppress("UNCHECKED_CAST")
        val reported = methods.javaClass.getDeclaredField("coordinator").apply { isAccessible = true }.get(methods)
            as FeatureCoordinator<com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature.Action>
        reported.execute(com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature.Action.SelectPaymentMethod(card, false, "order-4"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isRemoving || !dialog.isAdded)
        val (orderId, options) = activity.paymentChanges.single()
        assertEquals("order-4", orderId)
        assertEquals(card, options.paymentMethod)
    }

    /** PayNow subscription renewal: Pay on a due subscription with a stored method opens its prolongation checkout. */
    @Test
    fun payingADueSubscriptionOpensItsProlongationCheckout() {
        ordersToPay = emptyList()
        subscription = PayNowSubscriptionInfo("sub-1", BigDecimal("30"), card, false,
            com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionSelectedPayment.None, BigDecimal("5"), "task-1")
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.payNowManager.showPayNow()
        val payNow = PayNowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, payNow).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        payNow.requireView().findViewById<View>(R.id.payNowButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(payNow.childFragmentManager.fragments.single() is com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFlowDialogFragment)
        val (id, type, options) = activity.checkouts.single()
        assertEquals("sub-1", id)
        assertEquals(com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType.PROLONGATE, type)
        assertEquals(card, options.paymentMethod)
    }

    /** A failed card payment is retried with the same card; where the bank asks for 3-D Secure, the payment-required
     *  task opens for the order (its CVV and 3-D Secure screen), and the order is not counted paid. */
    @Test
    fun retryingAFailedCardPaymentThatNeeds3dsAsksForTheCardsPayment() {
        val failed = order("order-5", PayNowOrderData.Delivery("Bakery"))
        ordersToPay = listOf(failed.copy(paymentStatus = PayNowPaymentStatus.FAILED, payment = failed.payment.copy(
            paymentKind = PaymentOption.CREDIT_CARD,
            card = com.ixbevex.coreentity.entity.order.OrderCreditCard(app.checkout.model2.CardBrand.VISA, "card-a", "1111", 12, 2030, "Card A"))))
        changedOrder = io.reactivex.Single.just(com.ixbevex.coreentity.entity.order.testOrder("order-5").copy(paymentInfo =
            com.ixbevex.coreentity.entity.order.PaymentInfo(com.ixbevex.coreentity.entity.order.PaymentStatus.NOT_STARTED,
                com.ixbevex.coreentity.entity.order.PaymentFlow.PAY_NOW, com.ixbevex.coreentity.entity.order.PaymentFlow.PAY_NOW, true)))
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.payNowManager.showPayNow()
        val payNow = PayNowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, payNow).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        payNow.requireView().findViewById<View>(R.id.payNowButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val (orderId, options) = activity.paymentChanges.single()
        assertEquals("order-5", orderId)
        assertEquals("card-a", (options.paymentMethod as com.ixbevex.coreentity.entity.payment.PaymentMethod.Card.Order).creditCard.id)
        val task = (activity.notified.single() as Notification.Task).userTask.data
        assertEquals(com.ixbevex.coreentity.entity.notification.UserTaskData.PaymentRequired("order-5"), task)
    }

    @org.junit.After
    fun clear() { subscription = null; changedOrder = io.reactivex.Single.never() }

    companion object {
        var subscription: PayNowSubscriptionInfo? = null
        var changedOrder = io.reactivex.Single.never<com.ixbevex.coreentity.entity.order.Order>()
        val card = com.ixbevex.coreentity.entity.payment.PaymentMethod.Card.User(com.ixbevex.coreentity.entity.payment.CreditCard(
            brand = app.checkout.model2.CardBrand.VISA, isDefaultCard = true, expMonth = 12, expYear = 2030,
            id = "card-a", last4 = "1111", name = "Card A", token = null))
        var ordersToPay: List<PayNowOrderInfo> = emptyList()

        fun cost(value: String) = CostValue(null, CostDisplayType.REGULAR, BigDecimal(value))

        fun order(id: String, data: PayNowOrderData) = PayNowOrderInfo(
            orderId = id,
            costs = OrderCosts(null, cost("20"), null, null, cost("20"), null, false, BigDecimal.ZERO),
            payment = OrderPayment(
                card = null,
                paymentKind = PaymentOption.CASH,
                brasaFen = null,
                charges = Charges(null, null, null, cost("20"), false, null)
            ),
            paymentGateway = com.ixbevex.coreentity.entity.payment.PaymentGateway.CHECKOUT,
            orderData = data,
            paymentStatus = PayNowPaymentStatus.NOT_STARTED
        )
    }
}
