package com.ixbevex.wallet.ui.subscriptions

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFragment
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.Event
import com.ixbevex.analytics.Tracker
import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.SubscriptionBundle
import com.ixbevex.coreentity.entity.wallet.SubscriptionDetails
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.guestmode.ui.GuestModeFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFragment
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFragment
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.math.BigDecimal
import java.util.Optional
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.ixbevex.coreui.HostUi
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.coreimpl.model.interactor.notification.filter.AppNotificationFilterManager
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionCheckoutInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractorImpl
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.api
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.get
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.pay
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.payTopUp
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.post
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.schedulers
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.serverPaymentInteractor
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.signIn
import com.ixbevex.wallet.WalletStandInJobsTest.Companion.value
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFragment

/**
 * The wallet's subscriptions flow opens from WalletSubscriptionsFeature on its list, with the real presenters and the
 * app's interactors over the backend stand-in (stubs/backend, started on free ports): a cancelled prolongation is
 * renewed in place (no checkout), its result shown and, once the list is left, reported to the host, a guest is offered no cart, and one who signs in and then leaves the list is sent to
 * the main screen, a failed load shows the network error whose retry loads the server's list, and subscribing pays
 * at checkout with the wallet amount the server priced and waits on the progress screen until the payment passes,
 * then shows success, or, when the payment fails, the failed screen whose "try again" opens the checkout anew; a saved card other than the default one the checkout proposes, chosen on the payment methods,
 * comes back to the checkout; a plan's card, its view reused for another plan as the cards are swiped, reports the plan it
 * shows when its terms are read more.
 * Fakes stay where the stand-in can't give the case: a dropped connection (the failed load), a plan awaiting a
 * manual prolongation (the stand-in's plans renew or are cancelled, none fails its renewal charge), and several plans,
 * one with a merchants list (the stand-in has one plan, for every merchant; its Plus is listed with the server's merchants).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletSubscriptionsFlowFragmentTest {

    internal class HostActivity : FragmentActivity(), ComponentOwner, WalletSubscriptionsFeature.Dependencies {
        val actions = mutableListOf<WalletSubscriptionsFeature.Action>()
        val sessionMode: BehaviorSubject<SessionMode> = BehaviorSubject.createDefault(SessionMode.AUTHORIZED)
        /** The list a test gives in place of the server's. */
        var subscriptions: Single<List<Subscription>>? = null
        val purchased = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        private val ui by lazy { HostUi(this) }
        override val localeManager get() = ui.localeManager
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode(): Observable<SessionMode> = sessionMode
        }
        /** The user's area: the server's Riyadh. */
        private val area by lazy { api.getWelleLor("riyadh").blockingGet() }
        private val areas = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.fromCallable { NullableWrapper(area) }
        }
        private val areaStored = object : WelleLorStorage by throwing() {
            override fun getUserWelleLor() = Observable.fromCallable { Optional.of(area) }
        }
        private val onServer = WalletSubscriptionInteractorImpl(api, areas, schedulers)
        override val walletSubscriptionInteractor = object : WalletSubscriptionInteractor by onServer {
            override fun getSubscriptions() = subscriptions ?: onServer.getSubscriptions()
        }
        override val notificationManager = object : NotificationManager by throwing() {
            private val filters = AppNotificationFilterManager()
            override val notifications: Observable<Notification> = Observable.never()
            override fun addFilter(filter: NotificationFilter) = filters.addFilter(filter)
            override fun removeFilter(filter: NotificationFilter) = filters.removeFilter(filter)
        }
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
        }
        override val walletInteractor = throwing<WalletInteractor>()
        override val walletSubscriptionCheckoutInteractor = WalletSubscriptionCheckoutInteractorImpl(api, schedulers, areaStored)
        override val walletSubscriptionPaymentInteractor = WalletSubscriptionPaymentInteractorImpl(api, schedulers, areaStored)
        override val walletSubscriptionPaymentStatusInteractor = WalletSubscriptionPaymentStatusInteractorImpl(api, schedulers)
        override val paymentInteractor by lazy { serverPaymentInteractor(this, areas) }
        override val paymentDeeplinkHelper = PaymentDeeplinkHelper(UriAppScheme("toyou"))
        override val walletTopUpInteractor = throwing<WalletTopUpInteractor>()
        override val tabbyInteractor = throwing<TabbyInteractor>()
        override val mobileSettingsInteractor = throwing<MobileSettingsInteractor>()
        override val schedulerProvider = schedulers
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> = Observable.just(FeatureToggles(false, false, true, true))
        }
        override val payNowService = object : PayNowService by throwing() {
            override fun onSubscriptionPurchased(upgradeFromSubscriptionId: String?, subscriptionId: String) {
                purchased += subscriptionId
            }
        }
        override val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue =
            ObservableValue<AddCreditCard3dsResult>()
        override val walletSubscriptionsFeatureCoordinator = object : FeatureCoordinator<WalletSubscriptionsFeature.Action> {
            override fun execute(action: WalletSubscriptionsFeature.Action) {
                actions += action
            }
        }
    }

    private lateinit var flow: Fragment

    private fun start(setUp: HostActivity.() -> Unit = {}): HostActivity {
        val controller = Robolectric.buildActivity(HostActivity::class.java).create()
        controller.get().setUp()
        val activity = controller.start().resume().visible().get()
        flow = WalletSubscriptionsFeature.createFragment(
            WalletSubscriptionsFeature.Args.Subscriptions(null, null, SubscriptionSource.WALLET_MAIN_SCREEN)
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    private fun screen(): Fragment? = flow.childFragmentManager.findFragmentById(R.id.container)

    /** Presses the list's button once the server's plan shows it with [text]. */
    private fun pressListButton(text: Int) {
        val button = { (screen() as SubscriptionsFragment).requireView().findViewById<TextView>(R.id.walletSubscriptionsButton) }
        waitFor("the list button") { button().isShown && button().text == flow.getString(text) }
        idle()
        button().performClick()
    }

    private fun openCheckout(): View {
        pressListButton(R.string.wallet_subscriptions_subscribe)
        waitFor("the checkout") {
            (screen() as? SubscriptionCheckoutFragment)?.view?.findViewById<TextView>(R.id.walletSubscriptionCheckoutPlanTextView)?.text?.toString() == "Plus"
        }
        idle()
        return screen()!!.requireView()
    }

    /** The payment the progress screen waits on, which the server holds in progress. */
    private fun paymentInProgress(): String {
        waitFor("the payment progress") { screen() is SubscriptionPaymentProgressFragment }
        val args = screen()!!.requireArguments().let { it.get(it.keySet().single()) } as SubscriptionPaymentProgressFeature.Args
        assertTrue("IN_PROGRESS" in get("userfinproducts/v1/subscriptions/subscription-payment-requests/${args.paymentRequestId}"))
        return args.paymentRequestId
    }

    @Test
    fun cancelledProlongationIsRenewedInPlace() {
        resetClickThrottle()
        signIn("+966500002101")
        pay(post("userfinproducts/v1/subscriptions/subscribe", """{"subscriptionId":"s-plus","amountFromWallet":0}""").value("paymentRequestId"))
        post("userfinproducts/v1/subscriptions/change-prolongation-state", """{"newState":"PROLONGATION_DISABLED"}""")
        val activity = start()

        pressListButton(R.string.wallet_subscriptions_subscribe)

        waitFor("the renewal's result") { screen() is SubscriptionSuccessFragment }
        assertTrue("\"paymentStatus\":\"PAID\"" in get("wallet/v1/subscriptions/active"))
        // back on the list, leaving it carries the renewal to the host
        resetClickThrottle()
        screen()!!.requireView().findViewById<View>(R.id.backToSubscriptionsButton).performClick()
        waitFor("the list again") { screen() is SubscriptionsFragment }
        (screen() as SubscriptionsFragment).onBackPressed()
        idle()
        assertTrue(activity.actions.single() is WalletSubscriptionsFeature.Action.SubscriptionSuccess)
    }

    @Test
    fun guestWhoSignsInLeavesTheListForTheMainScreen() {
        signIn("+966500002102")
        val activity = start { sessionMode.onNext(SessionMode.UNAUTHORIZED) }
        assertTrue(screen() is GuestModeFragment)

        activity.sessionMode.onNext(SessionMode.AUTHORIZED)
        idle()
        (screen() as SubscriptionsFragment).onBackPressed()
        idle()

        assertTrue(activity.actions.single() is WalletSubscriptionsFeature.Action.OpenMain)
    }

    /** The guest screen offers no cart, which this flow has nowhere to open. */
    @Test
    fun aGuestIsOfferedNoCart() {
        start { sessionMode.onNext(SessionMode.UNAUTHORIZED) }
        val toolbar = views(screen()!!.requireView()).filterIsInstance<Toolbar>().single()
        assertEquals(null, toolbar.menu.findItem(R.id.cart))
    }

    @Test
    fun failedLoadShowsNetworkErrorAndRetryLoadsTheList() {
        resetClickThrottle()
        signIn("+966500002103")
        val activity = start { subscriptions = Single.error(IOException("offline")) }
        val view = (screen() as SubscriptionsFragment).requireView()
        val error = view.findViewById<View>(R.id.walletSubscriptionsErrorView)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.walletSubscriptionsPager).visibility)

        activity.subscriptions = null
        error.findViewById<View>(R.id.retryTextView).performClick()

        waitFor("the list") { error.visibility == View.GONE && view.findViewById<View>(R.id.walletSubscriptionsPager).isShown }
    }
    /** A plan awaiting a manual prolongation is still the user's: it is managed, not offered anew. */
    @Test
    fun aPlanAwaitingManualProlongationOffersManage() {
        start { subscriptions = Single.just(listOf(subscription(Subscription.PaymentStatus.MANUAL_PROLONGATION_NEEDED))) }
        val button = (screen() as SubscriptionsFragment).requireView().findViewById<TextView>(R.id.walletSubscriptionsButton)
        assertEquals(button.context.getString(R.string.wallet_subscription_manage), button.text.toString())
    }

    @Test
    fun subscribingPaysTheWalletAmountOfTheCheckoutAndShowsSuccessOnceThePaymentPasses() {
        resetClickThrottle()
        signIn("+966500002104")
        payTopUp("t-100")
        val activity = start()
        val checkout = openCheckout()
        // The 3-month bundle: 16.33 a month, and its 49.00 is the fee and the total.
        assertTrue("16.33" in checkout.findViewById<TextView>(R.id.walletSubscriptionCheckoutPriceTextView).text)
        val receipt = views(checkout.findViewById(R.id.walletTopUpCheckoutReceiptView)).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(receipt.toString(), receipt.count { "49.00" in it } == 2 && receipt.none { "16.33" in it })
        val payButton = checkout.findViewById<View>(R.id.walletSubscriptionCheckoutPayButton)
        assertTrue(payButton.isEnabled)
        payButton.performClick()

        val id = paymentInProgress()
        val title = screen()!!.requireView().findViewById<TextView>(R.id.paymentInProgressTitleTextView)
        assertEquals(title.context.getString(R.string.wallet_top_up_payment_status_in_progress_title), title.text.toString().takeIf { title.isShown })
        assertTrue(activity.purchased.isEmpty())
        pay(id)

        waitFor("the success screen") { screen() is SubscriptionSuccessFragment }
        val price = { screen()!!.requireView().findViewById<TextView>(R.id.subscriptionStateSuccessPriceTextView).text.toString() }
        waitFor("the price per month") { "16.33" in price() }
        assertEquals(listOf("s-plus"), activity.purchased)
        assertTrue("\"balance\":51" in get("wallet/v1/info"))
    }

    /** A payment the gateway fails shows the failed screen, whose "try again" opens the plan's checkout anew. */
    @Test
    fun aFailedPaymentShowsTheFailedScreenWhoseTryAgainOpensTheCheckoutAgain() {
        resetClickThrottle()
        signIn("+966500002106")
        payTopUp("t-100")
        start()
        openCheckout().findViewById<View>(R.id.walletSubscriptionCheckoutPayButton).performClick()
        post("__stub/payments/${paymentInProgress()}", """{"paymentStatus":"FAILED"}""")

        waitFor("the failed screen") { screen() is SubscriptionPaymentFailedFragment }
        idle()
        val failed = screen()!!.requireView()
        assertEquals(listOf(R.string.wallet_subscription_payment_failed, R.string.try_again, R.string.back_to_subscriptions_no_tabby_button).map(failed.context::getString),
            listOf(R.id.paymentFailedTitleTextView, R.id.tryAgainButton, R.id.backToSubscriptionsNoTabbyButton).map { failed.findViewById<TextView>(it).takeIf { v -> v.isShown && v.height > 0 }?.text.toString() })
        screen()!!.requireView().findViewById<View>(R.id.tryAgainButton).performClick()

        waitFor("the checkout again") { (screen() as? SubscriptionCheckoutFragment)?.view?.findViewById<TextView>(R.id.walletSubscriptionCheckoutPlanTextView)?.text?.toString() == "Plus" }
        assertTrue("\"balance\":100" in get("wallet/v1/info"))
    }

    /** The checkout proposes the default card; another saved card chosen on the payment methods comes back to it. */
    @Test
    fun choosingAnotherSavedCardReturnsItToTheCheckout() {
        resetClickThrottle()
        signIn("+966500002105")
        listOf("1111", "4242").forEach { post("__stub/cards", """{"phone":"+966500002105","last4":"$it"}""") }
        start()
        val title = { screen()?.view?.findViewById<TextView>(R.id.walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView)?.text?.toString() }
        openCheckout().findViewById<View>(R.id.walletSubscriptionCheckoutPaymentMethodCardView).performClick()
        assertTrue(flow.getString(R.string.more_payment_card_editor_card_number_mask, "1111") == title())
        val select = { fragments(flow).firstOrNull { it is SelectPaymentFragment }?.view }
        val card = { select()?.let { v -> views(v).firstOrNull { (it as? TextView)?.text?.contains("4242") == true } } }
        waitFor("the saved cards") { card() != null }
        idle()
        generateSequence(card()!!) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        idle()
        val menu = views(select()!!).filterIsInstance<Toolbar>().single().menu
        assertTrue(menu.findItem(R.id.action_done).isEnabled)
        menu.performIdentifierAction(R.id.action_done, 0)

        waitFor("the checkout with the chosen card") { title() == flow.getString(R.string.more_payment_card_editor_card_number_mask, "4242") }
    }

    /** A card first bound to the server's plan with merchants, rebound to a plan for every merchant, reports that plan when its terms are read more. */
    @Test
    fun readingMoreOnARecycledCardReportsThePlanItShows() {
        signIn("+966500002107")
        val terms = List(12) { "Term $it" }.joinToString("\n")
        val plans = listOf(subscription(Subscription.PaymentStatus.NOT_PAID, "s-plus", allMerchants = false, terms = terms)) +
            (1..6).map { subscription(Subscription.PaymentStatus.NOT_PAID, "s-$it", allMerchants = true, terms = terms) }
        val read = mutableListOf<Any?>()
        Analytics.setTrackers(listOf(object : Tracker {
            override fun send(event: Event) {
                if (event.name == "Subscription: Tapped upon Read more on Subscription card") read += event.params["Subscription id"]
            }
        }))
        start { subscriptions = Single.just(plans) }
        val pager = (screen() as SubscriptionsFragment).requireView().findViewById<ViewPager2>(R.id.walletSubscriptionsPager)
        val cards = pager.getChildAt(0) as RecyclerView
        waitFor("the plan's merchants") { cards.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.walletSubscriptionMerchants)?.isShown == true }
        val first = cards.findViewHolderForAdapterPosition(0)!!.itemView

        // swiped to the last plan and back, the first card's view comes back for another plan
        for (page in plans.lastIndex downTo 1) {
            pager.setCurrentItem(page, false)
            idle()
            if (first.isAttachedToWindow && cards.getChildAdapterPosition(first) > 0) break
        }
        assertTrue(cards.getChildAdapterPosition(first) > 0)
        val shown = plans[cards.getChildAdapterPosition(first)].id
        first.findViewById<View>(R.id.walletSubscriptionTermsShowMoreLess).performClick()

        assertEquals(listOf(shown), read)
    }

    private fun fragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { fragments(it) }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}

private fun subscription(status: Subscription.PaymentStatus, id: String = "s-1", allMerchants: Boolean = true, terms: String = "Monthly") = Subscription(
    id = id,
    preselectedBundleId = null,
    name = "Gold",
    termsAndConditionsLink = "https://toyou.invalid/terms",
    cardColor = "#FF8800",
    details = SubscriptionDetails(
        whatsIncluded = listOf("Free delivery"),
        termsOfUse = terms,
        includedMerchantsTotal = null,
        includesAllMerchants = allMerchants,
    ),
    paymentStatus = status,
    limitState = Subscription.LimitState.IN_LIMIT,
    activeSubscriptionInfo = null,
    bundles = listOf(
        SubscriptionBundle(
            id = "b-1",
            price = BigDecimal("30"),
            pricePerPeriod = BigDecimal("30"),
            priceWithoutBundleDiscount = null,
            periods = 1,
            labelText = null,
            labelColor = null,
        )
    ),
)
