package com.ixbevex.paynow.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppScreen
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.ui.PaymentMethodsTopUpFlowFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.R
import com.ixbevex.paynow.di.PayNowModule
import com.ixbevex.paynow.ui.courierorderbottomsheet.PayNowCourierOrderBottomSheetDialogFragment
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFragment
import com.ixbevex.paynow.ui.selectpaynoworder.SelectPayNowOrderFlowDialogFragment
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFlowDialogFragment
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFragment
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pay-now widget, hosted as the screens that show it host it, over the real App's interactors (PayNowModule's
 * interactor over its PayNowService) against the backend stand-in, started here: its orders waiting for a card
 * payment, the due subscription, the order's payment changed or paid again. Nothing is paid unless a test says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class PayNowFragmentTest {

    class HostActivity : UiHostActivity(), PayNowFeature.Dependencies {
        private val app get() = AppComponentHolder.getOrDie()

        override val payNowService get() = app.payNowService
        override val payNowInteractor by lazy { PayNowModule().providePayInteractor(payNowService) }
        override val payNowManager by lazy { PayNowModule().providePayNowManager(payNowInteractor, AppScreen.REGULAR_CURRENT_ORDERS_LIST) }
        override val payNowFeatureCoordinator = object : FeatureCoordinator<PayNowFeature.Action> {
            override fun execute(action: PayNowFeature.Action) {}
        }
        override val localeManager get() = app.localeManager
        override val notificationManager get() = app.notificationManager
        override val resourceManager get() = app.resourceManager
        override val uiLocalizator get() = app.uiLocalizator
        override val errorHandler get() = app.errorHandler
        override val featureTogglesManager get() = app.featureTogglesManager
        override val tabbyInteractor get() = app.tabbyInteractor
        override val sessionInteractor get() = app.sessionInteractor
        override val mobileSettingsInteractor get() = app.mobileSettingsInteractor
        override val shoppingCartInteractor get() = app.shoppingCartInteractor
        override val paymentInteractor get() = app.paymentInteractor
        override val orderInteractor get() = app.orderInteractor
        override val walletInteractor get() = app.walletInteractor
        override val schedulerProvider get() = app.schedulerProvider
        override val faqInteractor get() = app.faqInteractor
        override val walletSubscriptionInteractor get() = app.walletSubscriptionInteractor
        override val walletSubscriptionPaymentStatusInteractor get() = app.walletSubscriptionPaymentStatusInteractor
        override val walletSubscriptionCheckoutInteractor get() = app.walletSubscriptionCheckoutInteractor
        override val walletTopUpInteractor get() = app.walletTopUpInteractor
        override val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue get() = app.addCheckoutCard3dsResultObservableValue
        override val walletSubscriptionPaymentInteractor get() = app.walletSubscriptionPaymentInteractor
        override val paymentDeeplinkHelper get() = app.paymentDeeplinkHelper
    }

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun severalOrdersOpenTheOrderList() {
        val token = signIn("+966500004001")
        val first = order(token, "p-classic")
        order(token, "p-milk")
        val payNow = open()

        // Several orders show no single order's cost or payment method.
        assertEquals(View.GONE, payNow.requireView().findViewById<View>(R.id.payNowOrderCostTextView).visibility)
        payNow.requireView().findViewById<View>(R.id.payNowButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = payNow.childFragmentManager.fragments.filterIsInstance<SelectPayNowOrderFlowDialogFragment>().single()
        val list = dialog.childFragmentManager.fragments.filterIsInstance<BelsaRenListFragment>().single()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView)
        // One header for the delivery orders and a row for each order, the newest first.
        assertEquals(3, rows.adapter!!.itemCount)

        // Picking the older order and paying opens the payment methods for that order.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.requireView().findViewById<View>(R.id.pay_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val methods = dialog.childFragmentManager.fragments.last()
        assertTrue(methods is PaymentMethodsTopUpFlowFragment)
        assertEquals(first, methods.requireArguments().getSerializable("arg_payload"))
    }

    @Test
    fun courierReceiptOpensFromTheWidget() {
        val token = signIn("+966500004002")
        val id = order(token, "p-classic", "COURIER_MERCHANT")
        val receipt = BackendStandInCheckoutTest.base + "receipts/$id.jpg"
        post("__stub/orders/$id/status", """{"status":"ON_THE_WAY_TO_DROP_OFF","receiptImage":"$receipt"}""")
        val payNow = open()

        // A single order shows its cost, and a courier order with a receipt shows the receipt icon.
        assertEquals(View.VISIBLE, payNow.requireView().findViewById<View>(R.id.payNowOrderCostTextView).visibility)
        val icon = payNow.requireView().findViewById<View>(R.id.payNowReceiptImageView)
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = payNow.childFragmentManager.fragments.filterIsInstance<PayNowCourierOrderBottomSheetDialogFragment>().single()
        assertTrue(sheet.requireDialog().isShowing)
        assertEquals(receipt, payNow.courierPaymentDataStore.data!!.receiptImageUrl)
    }

    /** SelectPayNowPaymentFeature: the order's method is chosen in its dialog, and the server's order takes that card. */
    @Test
    fun aMethodChosenInThePaymentDialogChangesTheOrdersPayment() {
        val token = signIn("+966500004003")
        val card = card("+966500004003")
        val id = order(token, "p-classic")
        val payNow = open()
        payNow.requireView().findViewById<View>(R.id.payNowPaymentMethodTextsLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = payNow.childFragmentManager.fragments.single { it.javaClass.simpleName == "SelectPayNowPaymentFlowDialogFragment" }
        val methods = dialog.childFragmentManager.fragments.last()
        assertEquals(id, methods.requireArguments().getSerializable("arg_payload"))
        // The methods screen reports its choice to the dialog, as its Done does (tested in SelectPaymentFragmentTest).
        @Suppress("UNCHECKED_CAST")
        val reported = methods.javaClass.getDeclaredField("coordinator").apply { isAccessible = true }.get(methods)
            as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
        reported.execute(PaymentMethodsTopUpFeature.Action.SelectPaymentMethod(PaymentMethod.Card.User(card), false, id))

        waitFor { get("delivery/v1/orders/$id", token).contains("\"cardId\":\"${card.id}\"") }
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        assertEquals("NOT_STARTED", get("delivery/v1/orders/$id", token).jsonValue("paymentStatus"))
    }

    /** PayNow subscription renewal: the server asks to prolong a due subscription; Pay opens its prolongation checkout. */
    @Test
    fun payingADueSubscriptionOpensItsProlongationCheckout() {
        val phone = "+966500004004"
        val token = signIn(phone)
        val card = card(phone)
        val payment = post("userfinproducts/v2/subscriptions/subscribe", """{"subscriptionId":"s-plus","cardId":"${card.id}"}""", token).jsonValue("paymentRequestId")
        post("__stub/payments/$payment", """{"paymentStatus":"SUCCESSFUL"}""")
        post("__stub/subscriptions/due", """{"phone":"$phone"}""")
        val payNow = open()

        payNow.requireView().findViewById<View>(R.id.payNowButton).performClick()
        waitFor { fragments(payNow.childFragmentManager).any { it is SubscriptionCheckoutFragment && it.view?.findViewById<View>(R.id.walletSubscriptionCheckoutContent)?.isShown == true } }
        assertTrue(payNow.childFragmentManager.fragments.single() is PayNowSubscriptionFlowDialogFragment)
        val checkout = fragments(payNow.childFragmentManager).filterIsInstance<SubscriptionCheckoutFragment>().single().requireView()
        assertEquals("Plus", checkout.findViewById<TextView>(R.id.walletSubscriptionCheckoutPlanTextView).text.toString())
        assertTrue(checkout.findViewById<TextView>(R.id.walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView).text.contains(card.last4))
    }

    /** A failed card payment is retried with the same card; the server charges it now behind 3-D Secure, so the
     *  payment-required task opens for the order (its CVV and 3-D Secure screen), and the order stays unpaid. */
    @Test
    fun retryingAFailedCardPaymentThatNeeds3dsAsksForTheCardsPayment() {
        val token = signIn("+966500004005")
        val card = card("+966500004005")
        val id = order(token, "p-classic")
        put("delivery/v1/orders/$id/paymentType", """{"paymentKind":"CREDIT_CARD","cardId":"${card.id}","useWalletBalance":false}""", token)
        post("__stub/payments/$id", """{"paymentStatus":"FAILED"}""")
        val notified = AppComponentHolder.getOrDie().notificationManager.notifications.test()
        val payNow = open()

        payNow.requireView().findViewById<View>(R.id.payNowButton).performClick()
        waitFor { notified.values().any { (it as? Notification.Task)?.userTask?.data == UserTaskData.PaymentRequired(id) } }
        val order = get("delivery/v1/orders/$id", token)
        assertEquals("PAY_NOW", order.jsonValue("paymentFlow"))
        assertEquals("NOT_STARTED", order.jsonValue("paymentStatus"))
    }

    /** The widget as a screen hosts it: pay-now orders loaded, the widget let show; past the click throttle. */
    private fun open(): PayNowFragment {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.payNowService.loadBelsaRen()
        activity.payNowManager.showPayNow()
        val payNow = PayNowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, payNow).commitNow()
        waitFor { payNow.requireView().findViewById<View>(R.id.payNowButton).isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return payNow
    }

    /** A new user, signed in in the App as the sign-in screen ends; its token. */
    private fun signIn(phone: String): String = register(phone, ",\"firstName\":\"Sara\"").also { token ->
        val later = System.currentTimeMillis() + 3_600_000L
        val session = AppComponentHolder.getOrDie().sessionInteractor
        session.login(AuthTokens(token, "r", null, later, later)).test().also { o -> waitFor { o.valueCount() > 0 } }
        session.setSessionMode(SessionMode.AUTHORIZED).test().also { o -> waitFor { o.isTerminated } }
    }

    private fun order(token: String, product: String, kind: String = "M2ME_REGULAR") = post("delivery/v1/orders",
        """{"orderKind":"$kind","catalogOrderItems":[{"productId":"$product"}],"payment":{"paymentKind":"CREDIT_CARD"}}""", token).jsonValue("id")

    private fun card(phone: String) = CreditCard(brand = app.checkout.model2.CardBrand.VISA, isDefaultCard = true, expMonth = 12, expYear = 2030,
        id = post("__stub/cards", """{"phone":"$phone","last4":"1111","brand":"Visa"}""").jsonValue("id"), last4 = "1111", name = null, token = null)

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun waitFor(ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (ok()) return; Thread.sleep(25) }
        throw AssertionError("not reached")
    }

    /** The one PUT the tests send (the shared helpers have GET and POST). */
    private fun put(path: String, json: String, token: String) = OkHttpClient().newCall(Request.Builder().url(BackendStandInCheckoutTest.base + path)
        .put(json.toRequestBody()).header("authorization", token).build()).execute().close()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
