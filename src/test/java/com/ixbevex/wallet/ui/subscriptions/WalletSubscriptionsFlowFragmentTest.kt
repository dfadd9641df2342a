package com.ixbevex.wallet.ui.subscriptions

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model2.CardBrand
import app.checkout.model2.ProductAvailability
import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.SubscriptionBundle
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionDetails
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckoutBundleInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckoutReceipt
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.guestmode.ui.GuestModeFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFragment
import com.ixbevex.wallet.ui.subscriptions.paymentmethods.SubscriptionPaymentMethodsFlowFragment
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFragment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale
import java.util.Optional
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet's subscriptions flow opens from WalletSubscriptionsFeature on its list, with the real
 * presenters: a cancelled prolongation is renewed in place (no checkout) and reported to the host,
 * a guest who signs in and then leaves the list is sent to the main screen, a failed load shows the
 * network error whose retry loads the list, and subscribing pays at checkout with the wallet amount
 * the checkout gave and lands on the success screen; a card chosen on the payment methods screen
 * goes back to the checkout, which reloads with it and pays the subscription with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletSubscriptionsFlowFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, WalletSubscriptionsFeature.Dependencies {
        val actions = mutableListOf<WalletSubscriptionsFeature.Action>()
        val sessionMode: BehaviorSubject<SessionMode> = BehaviorSubject.createDefault(SessionMode.AUTHORIZED)
        var subscriptions: Single<List<Subscription>> = Single.just(listOf(subscription(Subscription.PaymentStatus.PAID)))
        var renewals = 0
        val payments = mutableListOf<Pair<PaymentOptions, BigDecimal>>()
        val checkouts = mutableListOf<PaymentOptions>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        override val localeManager = object : LocaleManager {
            override val localeUpdates: Observable<Locale> = Observable.never()
            override val deviceLocale: Locale = Locale.ENGLISH
            override fun chooseLocale(deviceLocales: LocaleListCompat): Locale = Locale.ENGLISH
            override fun setLocale(locale: Locale): Completable = Completable.complete()
            override val localeValue: Locale = Locale.ENGLISH
            override val language get() = throw UnsupportedOperationException()
            override val locale: Observable<Locale> = Observable.never()
            override val currency = Currency.SAR
            override val isRtl = false
            override fun setUserChangedLocale(): Completable = Completable.complete()
            override fun updateApplicationLocale() {}
        }
        private val contextManager by lazy { ContextManager(applicationContext, localeManager) }

        override val resourceManager by lazy { ResourceManager(contextManager) }
        override val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val errorHandler by lazy {
            ErrorHandler(contextManager, resourceManager, throwing<NotificationManager>(), uiLocalizator,
                object : RemoteLogger {
                    override fun log(throwable: Throwable) {}
                }, true)
        }
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode(): Observable<SessionMode> = sessionMode
        }
        override val walletSubscriptionInteractor = object : WalletSubscriptionInteractor by throwing() {
            override fun getSubscriptions(): Single<List<Subscription>> = subscriptions
            override fun renewSubscription(): Single<Subscription> {
                renewals++
                return Single.just(subscription(Subscription.PaymentStatus.PAID))
            }
            override fun getSubscription(subscriptionId: String): Single<Optional<Subscription>> =
                Single.just(Optional.of(subscription(Subscription.PaymentStatus.PAID)))
        }
        override val notificationManager = object : NotificationManager by throwing() {
            override val notifications: Observable<Notification> = Observable.never()
        }
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
        }
        override val walletInteractor = throwing<WalletInteractor>()
        override val walletSubscriptionCheckoutInteractor = object : WalletSubscriptionCheckoutInteractor by throwing() {
            override fun getSubscriptionCheckout(
                subscriptionId: String, type: SubscriptionCheckoutType, paymentOptions: PaymentOptions, currency: Currency,
            ): Single<SubscriptionsCheckout> {
                checkouts += paymentOptions
                // As the server does: the parts pay with the method asked for, or the wallet alone.
                val method = paymentOptions.paymentMethod as? PaymentMethod.Card.User ?: return Single.just(checkout)
                return Single.just(checkout.copy(paymentParts = listOf(PaymentPart.Card(BigDecimal("30"), method.creditCard))))
            }
        }
        override val walletSubscriptionPaymentInteractor = object : WalletSubscriptionPaymentInteractor by throwing() {
            override fun createPaymentForSubscribeSubscription(
                subscriptionCheckoutType: SubscriptionCheckoutType, subscriptionId: String, paymentOptions: PaymentOptions,
                amountFromPaymentMethod: BigDecimal, amountFromWallet: BigDecimal,
            ): Single<CreateSubscriptionPaymentInfo> {
                payments += paymentOptions to amountFromWallet
                return Single.just(CreateSubscriptionPaymentInfo("p-1", PaymentStatus.SUCCESSFUL))
            }
        }
        override val walletSubscriptionPaymentStatusInteractor = throwing<WalletSubscriptionPaymentStatusInteractor>()
        override val paymentInteractor = object : PaymentInteractor by throwing() {
            override fun getPaymentSources(request: PaymentSourcesInfo) = Single.just(PaymentSources(
                listOf(PaymentMethod.Card.User(card)), PaymentSourceWalletInfo.NotApplicable(BigDecimal.ZERO),
                PaymentSourceTabbyInfo(ProductAvailability.UNAVAILABLE), null, null, 5))
        }
        override val paymentDeeplinkHelper = PaymentDeeplinkHelper(UriAppScheme("toyou"))
        override val walletTopUpInteractor = throwing<WalletTopUpInteractor>()
        override val tabbyInteractor = throwing<TabbyInteractor>()
        override val mobileSettingsInteractor = throwing<MobileSettingsInteractor>()
        override val schedulerProvider = throwing<SchedulerProvider>()
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> = Observable.just(FeatureToggles(false, false, true, true))
        }
        override val payNowService = throwing<PayNowService>()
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

    @Test
    fun cancelledProlongationIsRenewedInPlace() {
        resetClickThrottle()
        val activity = start { subscriptions = Single.just(listOf(subscription(Subscription.PaymentStatus.PROLONGATION_CANCELLED))) }
        val list = screen() as SubscriptionsFragment

        val button = list.requireView().findViewById<View>(R.id.walletSubscriptionsButton)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        idle()

        assertEquals(1, activity.renewals)
        assertTrue(activity.actions.single() is WalletSubscriptionsFeature.Action.SubscriptionSuccess)
        assertTrue(screen() is SubscriptionsFragment)
    }

    @Test
    fun guestWhoSignsInLeavesTheListForTheMainScreen() {
        val activity = start { sessionMode.onNext(SessionMode.UNAUTHORIZED) }
        assertTrue(screen() is GuestModeFragment)

        activity.sessionMode.onNext(SessionMode.AUTHORIZED)
        idle()
        (screen() as SubscriptionsFragment).onBackPressed()
        idle()

        assertTrue(activity.actions.single() is WalletSubscriptionsFeature.Action.OpenMain)
    }

    @Test
    fun failedLoadShowsNetworkErrorAndRetryLoadsTheList() {
        resetClickThrottle()
        val activity = start { subscriptions = Single.error(IOException("offline")) }
        val view = (screen() as SubscriptionsFragment).requireView()
        val error = view.findViewById<View>(R.id.walletSubscriptionsErrorView)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.walletSubscriptionsPager).visibility)

        activity.subscriptions = Single.just(listOf(subscription(Subscription.PaymentStatus.PAID)))
        error.findViewById<View>(R.id.retryTextView).performClick()
        idle()

        assertEquals(View.GONE, error.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.walletSubscriptionsPager).visibility)
    }
    /** A plan awaiting a manual prolongation is still the user's: it is managed, not offered anew. */
    @Test
    fun aPlanAwaitingManualProlongationOffersManage() {
        start { subscriptions = Single.just(listOf(subscription(Subscription.PaymentStatus.MANUAL_PROLONGATION_NEEDED))) }
        val button = (screen() as SubscriptionsFragment).requireView().findViewById<TextView>(R.id.walletSubscriptionsButton)
        assertEquals(button.context.getString(R.string.wallet_subscription_manage), button.text.toString())
    }

    @Test
    fun subscribingPaysTheCheckoutWalletAmountAndShowsSuccess() {
        resetClickThrottle()
        val activity = start { subscriptions = Single.just(listOf(subscription(Subscription.PaymentStatus.NOT_PAID))) }
        (screen() as SubscriptionsFragment).requireView().findViewById<View>(R.id.walletSubscriptionsButton).performClick()
        idle()

        val checkoutView = (screen() as SubscriptionCheckoutFragment).requireView()
        assertEquals("Gold", checkoutView.findViewById<TextView>(R.id.walletSubscriptionCheckoutPlanTextView).text.toString())
        val pay = checkoutView.findViewById<View>(R.id.walletSubscriptionCheckoutPayButton)
        assertTrue(pay.isEnabled)
        pay.performClick()
        idle()

        assertEquals(listOf(PaymentOptions(null, true) to BigDecimal("30")), activity.payments)
        assertTrue(screen() is SubscriptionSuccessFragment)
    }

    @Test
    fun theMethodChosenForTheSubscriptionReachesItsCheckoutAndPaysIt() {
        resetClickThrottle()
        val activity = start { subscriptions = Single.just(listOf(subscription(Subscription.PaymentStatus.NOT_PAID))) }
        (screen() as SubscriptionsFragment).requireView().findViewById<View>(R.id.walletSubscriptionsButton).performClick()
        idle()
        (screen() as SubscriptionCheckoutFragment).requireView()
            .findViewById<View>(R.id.walletSubscriptionCheckoutPaymentMethodCardView).performClick()
        idle()

        val methods = (screen() as SubscriptionPaymentMethodsFlowFragment).requireView()
        val list = methods.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first {
            it.findViewById<TextView>(R.id.itemPaymentMethodCardNumberTextView)?.text?.contains("1111") == true
        }.performClick()
        idle()
        methods.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        idle()

        val chosen = PaymentMethod.Card.User(card)
        assertEquals(chosen, activity.checkouts.last().paymentMethod)
        (screen() as SubscriptionCheckoutFragment).requireView().findViewById<View>(R.id.walletSubscriptionCheckoutPayButton).performClick()
        idle()
        assertEquals(chosen, activity.payments.single().first.paymentMethod)
    }
}

private val card = CreditCard(CardBrand.VISA, false, 12, 2030, "card-a", "1111", "Card A", null)

private val checkout = SubscriptionsCheckout(
    subscriptionName = "Gold",
    termsAndConditionsUrl = "https://toyou.invalid/terms",
    bundleInfo = SubscriptionsCheckoutBundleInfo(BigDecimal("30"), BigDecimal("30"), 1, null),
    receipt = SubscriptionsCheckoutReceipt(null, BigDecimal("30")),
    paymentParts = listOf(PaymentPart.Wallet(BigDecimal("30"))),
    walletBalance = BigDecimal("100"),
    vatPercent = BigDecimal("15"),
    payLaterBannerTypes = emptyList(),
    chargeDate = 1_700_000_000L,
)

private fun subscription(status: Subscription.PaymentStatus) = Subscription(
    id = "s-1",
    preselectedBundleId = null,
    name = "Gold",
    termsAndConditionsLink = "https://toyou.invalid/terms",
    cardColor = "#FF8800",
    details = SubscriptionDetails(
        whatsIncluded = listOf("Free delivery"),
        termsOfUse = "Monthly",
        includedMerchantsTotal = null,
        includesAllMerchants = true,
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
