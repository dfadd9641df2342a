package com.ixbevex.wallet

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checkout.model2.CardBrand
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.di.CoreModule
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.MobileConfigApi
import com.ixbevex.coreimpl.model.data.payment.LormeRixService
import com.ixbevex.coreimpl.model.interactor.payment.PaymentInteractorImpl
import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor
import com.ixbevex.coreimpl.model.interactor.wallet.TransactionsInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionInteractorImpl
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.R
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature
import com.ixbevex.wallet.ui.wallet.WalletTabFeature
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.squareup.moshi.Moshi
import com.zentero.mobile.connect.provider.Connect
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Optional
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The wallet's jobs against the backend stand-in (stubs/backend, started here on free ports), each screen opened from
 * its Feature over the app's Retrofit API and interactors: pulling the wallet tab down shows the balance of a top-up
 * paid since, the transactions list shows the server's, and unsubscribing through the manage sheet of a plan with
 * no upgrades turns its renewal off on the server and offers renewal on the card; the transactions' type filter and
 * date range reload the list with the server's filtering, a plan's merchants list searches the server's merchants, and
 * a card payment's CVV goes to the gateway, which answers with its 3-D Secure page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletStandInJobsTest {

    internal class HostActivity : FragmentActivity(), ComponentOwner, WalletTabFeature.Dependencies,
        WalletTransactionsFeature.Dependencies, SubscriptionsFeature.Dependencies, SubscriptionMerchantsFeature.Dependencies,
        CardVerificationFeature.Dependencies {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        private val ui by lazy { HostUi(this) }
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler
        override val notificationManager get() = ui.notificationManager
        override val sessionInteractor: SessionInteractor = throwing()
        override val walletInteractor = WalletInteractorImpl(api, schedulers)
        override val transactionsInteractor = TransactionsInteractorImpl(api, schedulers)
        override val subscriptionInteractor = WalletSubscriptionInteractorImpl(api, noArea, schedulers)
        override val subscriptionPaymentStatusManager by lazy {
            SubscriptionPaymentStatusManager(ui.notificationManager, schedulers, throwing(), ui.payNowService)
        }
        override val walletSubscriptionInteractor get() = subscriptionInteractor
        override val schedulerProvider = schedulers
        override val paymentInteractor by lazy { serverPaymentInteractor(this) }
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getShow3dsAsInAppScreen() = Single.just(true)
        }
        override val cardVerificationObservable = Observable.never<Optional<String>>()
        override val cardVerificationCoordinator = object : FeatureCoordinator<CardVerificationFeature.Action> {
            override fun execute(action: CardVerificationFeature.Action) { verificationActions += action }
        }
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> = Observable.just(FeatureToggles(false, false, true, true))
        }
        override val walletTabCoordinator = ignore<WalletTabFeature.Action>()
        override val walletTransactionsFeatureCoordinator = ignore<WalletTransactionsFeature.Action>()
        override val subscriptionsFeatureCoordinator = ignore<SubscriptionsFeature.Action>()
        override val subscriptionMerchantsCoordinator = ignore<SubscriptionMerchantsFeature.Action>()
        private fun <A : FeatureAction> ignore() = object : FeatureCoordinator<A> {
            override fun execute(action: A) {}
        }
    }

    @Test
    fun pullingTheWalletDownShowsTheBalanceOfATopUpPaidSince() {
        signIn("+966500002001")
        val fragment = open(WalletTabFeature.createFragment(null))
        val balance = { fragment.requireView().findViewById<TextView>(R.id.balanceTextView).text.toString() }
        waitFor("the balance") { fragment.requireView().findViewById<View>(R.id.walletContent).isShown }
        assertTrue(balance(), "50" !in balance())

        payTopUp("t-50")
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.walletSwipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        waitFor("the new balance") { "50" in balance() && !swipe.isRefreshing }
    }

    @Test
    fun theTransactionsListShowsTheServersTransactions() {
        signIn("+966500002002")
        payTopUp("t-100")
        val flow = open(WalletTransactionsFeature.createFragment())

        waitFor("the top-up listed") { ArrayList<View>().also { flow.requireView().findViewsWithText(it, "Top-up t-100", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    }

    @Test
    fun unsubscribingThroughTheManageSheetTurnsTheRenewalOff() {
        resetClickThrottle()
        signIn("+966500002003")
        pay(post("userfinproducts/v1/subscriptions/subscribe", """{"subscriptionId":"s-plus","amountFromWallet":0}""").value("paymentRequestId"))
        val list = open(SubscriptionsFeature.createFragment(SubscriptionsFeature.Arguments(null, null, null)))
        val button = { list.requireView().findViewById<TextView>(R.id.walletSubscriptionsButton) }
        waitFor("the manage button") { button().isShown && button().text == list.getString(R.string.wallet_subscription_manage) }

        idleClicks()
        button().performClick()
        dialogView(list).findViewById<View>(R.id.subscriptionManageUnsubscribeTextView).performClick()
        idleClicks()
        dialogView(list).findViewById<View>(R.id.unsubscribeConfirmButton).performClick()

        waitFor("the renew button") { button().text == list.getString(R.string.wallet_subscriptions_subscribe) }
        assertTrue("PROLONGATION_CANCELLED" in get("wallet/v1/subscriptions/active"))
    }

    @Test
    fun theTypeFilterListsOnlyTheChosenType() {
        resetClickThrottle()
        signIn("+966500002004")
        payTopUp("t-100")
        pay(post("userfinproducts/v1/subscriptions/subscribe", """{"subscriptionId":"s-plus","amountFromWallet":19}""").value("paymentRequestId"))
        val flow = open(WalletTransactionsFeature.createFragment())
        waitFor("both listed") { shown(flow, "Top-up t-100") && shown(flow, "Subscription s-plus") }

        idleClicks()
        flow.requireView().findViewById<View>(R.id.allTransactionsHistoryFilterImageView).performClick()
        val sheet = dialogView(flow)
        ArrayList<View>().also { sheet.findViewsWithText(it, "REPLENISHMENT", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        idleClicks()
        sheet.findViewById<View>(R.id.transactionsFilterDoneButton).performClick()

        waitFor("only the top-up") { shown(flow, "Top-up t-100") && !shown(flow, "Subscription s-plus") }
    }

    @Test
    fun aDateRangeWithoutTransactionsShowsTheDatesNoticeAndCancellingItListsThemAgain() {
        resetClickThrottle()
        signIn("+966500002005")
        payTopUp("t-50")
        val flow = open(WalletTransactionsFeature.createFragment())
        waitFor("the top-up listed") { shown(flow, "Top-up t-50") }

        idleClicks()
        flow.requireView().findViewById<View>(R.id.allTransactionsHistoryCalendarImageView).performClick()
        val picker = idleClicks().let { dialog(flow) as MaterialDatePicker<*> }
        val selector = MaterialDatePicker::class.java.getDeclaredMethod("getDateSelector").apply { isAccessible = true }.invoke(picker) as DateSelector<*>
        val day = LocalDate.of(2023, 3, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        selector.select(day)
        selector.select(day + 86_400_000)
        picker.requireView().findViewById<View>(R.id.confirm_button).performClick()

        waitFor("the dates notice") { shown(flow, flow.getString(R.string.wallet_transactions_date_error_description)) && !shown(flow, "Top-up t-50") }
        idleClicks()
        flow.requireView().findViewById<View>(R.id.allTransactionsHistoryCancelDatesImageView).performClick()
        waitFor("the top-up again") { shown(flow, "Top-up t-50") }
    }

    @Test
    fun thePlansMerchantsAreListedAndSearchNarrowsThem() {
        signIn("+966500002006")
        val screen = open(SubscriptionMerchantsFeature.createFragment(SubscriptionMerchantsFeature.Arguments("Plus", 2, "s-plus")))
        waitFor("the merchants") { shown(screen, "Burger Yard") && shown(screen, "Corner Grocer") }

        screen.requireView().findViewById<EditText>(R.id.walletSubscriptionMerchantsSearchText).setText("grocer")

        waitFor("the search result") { shown(screen, "Corner Grocer") && !shown(screen, "Burger Yard") }
    }

    @Test
    fun theCardsCvvGoesToTheGatewayWhichOpensIts3dsPage() {
        signIn("+966500002007")
        val sourceId = post("wallet/v1/create-top-up-payment-request", """{"topUpId":"t-50"}""").value("id")
        val screen = open(CardVerificationFeature.createFragment(CardVerificationFeature.Args(sourceId, PaymentGateway.CHECKOUT,
            CreditCard(CardBrand.VISA, true, 12, 2030, "c1", "4242", null, null),
            CardVerificationFeature.Args.Receipt.TopUp(BigDecimal("50"), BigDecimal("50"), null, null), emptyList())))

        screen.requireView().findViewById<EditText>(R.id.cardVerificationViewEditText).setText("123")
        screen.requireView().findViewById<View>(R.id.cardVerificationViewProceedPayment).performClick()

        waitFor("the 3-D Secure page") { (verificationActions.lastOrNull() as? CardVerificationFeature.Action.Open3dsInApp)?.url?.endsWith("source-id=$sourceId") == true }
    }

    private fun shown(host: Fragment, text: String) =
        ArrayList<View>().also { host.requireView().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    private fun open(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun dialogView(host: Fragment): View = idleClicks().let { dialog(host).requireView() }

    /** The last dialog shown by the host or by a screen inside it. */
    private fun dialog(host: Fragment): Fragment = generateSequence(listOf(host)) { l -> l.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
        .flatten().last { it is DialogFragment }

    private fun idleClicks() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

    companion object {
        /** A new user of the stand-in, whose token the app's client sends from now on. */
        internal fun signIn(phone: String) {
            post("user/v1/authcode", """{"phone":"$phone"}""")
            val code = get("__stub/authcode?phone=%2B" + phone.drop(1)).value("code")
            token = post("user/v1/register", """{"authCode":"$code","appLanguage":"en","profile":{"phone":"$phone","firstName":"Sara"}}""").value("authToken")
        }

        /** A top-up bought on the server and paid (as the payment gateway would report it). */
        internal fun payTopUp(topUpId: String) = pay(post("wallet/v1/create-top-up-payment-request", """{"topUpId":"$topUpId"}""").value("id"))

        internal fun pay(id: String) = post("__stub/payments/$id", """{"paymentStatus":"SUCCESSFUL"}""")

        internal fun String.value(key: String) = Regex("\"$key\":\"([\\w-]+)\"").find(this)!!.groupValues[1]

        internal fun waitFor(what: String, ok: () -> Boolean) {
            repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (ok()) return; Thread.sleep(25) }
            fail(what)
        }

        internal fun get(path: String) = call(Request.Builder().url(base + path))
        internal fun post(path: String, json: String) = call(Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())))
        internal fun call(r: Request.Builder) = OkHttpClient().newCall(r.header("Authorization", token).build()).execute().use { it.body!!.string() }
        internal val base get() = BackendStandInCheckoutTest.base
        internal val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.io()
            override fun result() = AndroidSchedulers.mainThread()
            override fun computation() = Schedulers.computation()
        }
        @Volatile private var token = ""
        private val verificationActions = mutableListOf<CardVerificationFeature.Action>()
        internal val moshi by lazy { Moshi.Builder().apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build() }
        private val apis = mutableMapOf<String, IxbeVexApi>()
        /** The app's API on the running stand-in (each test class starts its own). */
        internal val api: IxbeVexApi get() = apis.getOrPut(base) {
            Retrofit.Builder().baseUrl(base)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }
                    .addInterceptor(ServerErrorInterceptor(moshi)).build())
                .build().create(IxbeVexApi::class.java)
        }

        private val noArea = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.just(NullableWrapper<WelleLor>(null))
        }
        internal fun serverPaymentInteractor(host: Context, areas: WelleLorInteractor = throwing()) = PaymentInteractorImpl(PaymentRepository(moshi, api, object : MobileConfigApi by throwing() {
            override fun getCardTypeRules() = Single.never<List<CreditCardTypeRule>>()
        }, throwing(), throwing(), LormeRixService(object : ContextHolder {
            override val context get() = host
        }, Connect.ProviderMode.TEST, "", "", throwing()), schedulers, areas))

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
