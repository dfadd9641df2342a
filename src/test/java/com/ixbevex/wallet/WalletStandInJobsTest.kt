package com.ixbevex.wallet

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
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
import com.ixbevex.coreui.ui.FeatureResultProvider
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.R
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFragment
import com.ixbevex.paymentconfirm.ui.ConfirmPaymentFragment
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature
import com.ixbevex.wallet.ui.wallet.WalletTabFeature
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFragment
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.toyou.android.ui.DaggerMainActivityComponent
import com.ixbevex.toyou.android.ui.screens.catalog.DaggerCatalogActivity_Component
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.toyou.android.ui.screens.main.DaggerMainScreenFeature_Component
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.guestmode.ui.GuestModeFragment
import org.robolectric.RuntimeEnvironment
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.squareup.moshi.Moshi
import com.zentero.mobile.connect.provider.Connect
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.ZoneOffset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * its Feature over the app's Retrofit API and interactors: a top-up chosen from the list is bought at checkout with the
 * card the server proposes, whose CVV goes to the gateway, and added once the gateway's 3-D Secure page reports it paid
 * (the flow hosted as MainActivity joins it); one whose 3-D Secure payment fails shows the failure, adds nothing, and
 * "try again", once the top-up is off sale, opens the top-ups list, and one whose failure the server pushes while its
 * 3-D Secure page is still open shows the failure;
 * the wallet tab, hosted as the main screen joins it, offers a guest sign-in and shows the server's balance once signed
 * in; pulling the wallet tab down shows the balance and the transaction of a top-up paid since, and its top-up
 * button opens the top-ups; the transactions list shows the server's, and unsubscribing through the manage sheet of a plan with
 * no upgrades turns its renewal off on the server and offers renewal on the card; the transactions' type filter and
 * date range reload the list with the server's filtering, a plan's merchants list searches the server's merchants, and
 * the plans label on a merchant's page (hosted as CatalogActivity joins it) opens the sheet of the plans the server's
 * merchant carries, which asks the server for the user's plan and opens the one chosen; a subscriber's page shows the plan active.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WalletStandInJobsTest.StandInApp::class)
class WalletStandInJobsTest {

    /** The application as the app's views see it: its component is the app's, pointed at the stand-in. */
    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = app
    }

    internal class HostActivity : FragmentActivity(), ComponentOwner, WalletTabFeature.Dependencies,
        WalletTransactionsFeature.Dependencies, SubscriptionsFeature.Dependencies, SubscriptionMerchantsFeature.Dependencies {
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
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> = Observable.just(FeatureToggles(false, false, true, true))
        }
        val tabActions = mutableListOf<WalletTabFeature.Action>()
        override val walletTabCoordinator = object : FeatureCoordinator<WalletTabFeature.Action> {
            override fun execute(action: WalletTabFeature.Action) { tabActions += action }
        }
        override val walletTransactionsFeatureCoordinator = ignore<WalletTransactionsFeature.Action>()
        override val subscriptionsFeatureCoordinator = ignore<SubscriptionsFeature.Action>()
        override val subscriptionMerchantsCoordinator = ignore<SubscriptionMerchantsFeature.Action>()
        private fun <A : FeatureAction> ignore() = object : FeatureCoordinator<A> {
            override fun execute(action: A) {}
        }
    }

    /** Hosts a flow as MainActivity does: its component, built on the app's (pointed at the stand-in). */
    internal open class AppHost : FragmentActivity(), ComponentOwner {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override val component: Any by lazy { DaggerMainActivityComponent.factory().create(app) }
    }

    /** Hosts a merchant's page as CatalogActivity does: its component on the app's; the catalog's actions are recorded. */
    internal class MerchantPageHost : AppHost(), FeatureResultProvider {
        val catalogActions = mutableListOf<CatalogFeature.Action>()
        override val featureResult = Observable.never<FeatureResultProvider.Result>()
        override val component: Any by lazy {
            DaggerCatalogActivity_Component.factory().create(app, object : FeatureCoordinator<CatalogFeature.Action> {
                override fun execute(action: CatalogFeature.Action) { catalogActions += action }
            })
        }
    }

    /** Hosts the wallet tab as the main screen does: the main screen's component, on MainActivity's. */
    internal class MainScreenHost : AppHost() {
        override val component: Any by lazy { DaggerMainScreenFeature_Component.factory().create(DaggerMainActivityComponent.factory().create(app)) }
    }

    @Test
    fun theWalletTabOffersAGuestSignInAndShowsTheServersBalanceOnceSignedIn() {
        app.sessionStorage.setSessionMode(SessionMode.GUEST).blockingAwait()
        val tab = Robolectric.buildActivity(MainScreenHost::class.java).setup().get().let { a ->
            WalletFeature.createFragment(null).also { a.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        }
        val screen = { tab.childFragmentManager.findFragmentById(R.id.container) }
        waitFor("guest mode") { screen() is GuestModeFragment }

        val auth = BackendStandInCheckoutTest.signIn(app, "+966500002010")
        pay(BackendStandInCheckoutTest.post("wallet/v1/create-top-up-payment-request", """{"topUpId":"t-50"}""", auth).jsonValue("id"))
        app.sessionStorage.setSessionMode(SessionMode.AUTHORIZED).blockingAwait()

        waitFor("the server's balance") { screen()?.view?.findViewById<TextView>(R.id.balanceTextView)?.text?.contains("50") == true }
    }

    @Test
    fun aTopUpBoughtWithTheDefaultCardIsAddedOnceTheGatewayReportsItPaid() {
        val (flow, auth, web) = toThe3dsPage("+966500002009")
        val request = shadowOf(web).lastLoadedUrl.substringAfter("__stub/3ds?source-id=")
        assertTrue("\"balance\":0" in BackendStandInCheckoutTest.get("wallet/v1/info", auth))
        pay(request)
        // the gateway's page, once the payment passes, sends the app back to the payment's end
        shadowOf(web).webViewClient.onPageFinished(web, "toyou://payment/checkout/cardPaymentCompleted?cko-payment-token=$request")

        waitFor("the top-up paid") { statusTitle(flow) == flow.getString(R.string.wallet_top_up_payment_status_success_title) }
        assertTrue("\"balance\":50" in BackendStandInCheckoutTest.get("wallet/v1/info", auth))
        // the success offers no Tabby contact, and an arrow stands between the old and the new balance
        idleClicks()
        val status = flow.childFragmentManager.findFragmentById(R.id.container)!!.requireView()
        assertTrue(!status.findViewById<View>(R.id.walletTopUpPaymentStatusContactTabbyButton).isShown)
        assertTrue(status.findViewById<View>(R.id.walletTopUpPaymentStatusBalanceArrow).width > 0)
    }

    @Test
    fun aTopUpWhose3dsPaymentFailsShowsTheFailureAndTryingAgainOnceItIsOffSaleOpensTheTopUps() {
        val (flow, auth, web) = toThe3dsPage("+966500002011")
        val request = shadowOf(web).lastLoadedUrl.substringAfter("__stub/3ds?source-id=")
        post("__stub/payments/$request", """{"paymentStatus":"FAILED"}""")
        shadowOf(web).webViewClient.onPageFinished(web, "toyou://payment/checkout/cardPaymentCompleted?cko-payment-token=$request")
        waitFor("the failure") { statusTitle(flow) == flow.getString(R.string.wallet_top_up_payment_status_fail_title) }
        assertTrue("\"balance\":0" in BackendStandInCheckoutTest.get("wallet/v1/info", auth))

        // "try again" looks the request's top-up up; taken off sale meanwhile, the top-ups list opens instead of a checkout
        post("__stub/topups/t-50", """{"onSale":false}""")
        try {
            idleClicks()
            flow.childFragmentManager.findFragmentById(R.id.container)!!.requireView()
                .findViewById<View>(R.id.walletTopUpPaymentStatusButtonTryAgain).performClick()
            waitFor("the top-ups list with the one left on sale") { flow.view?.findViewById<RecyclerView>(R.id.topUpRecycler)?.adapter?.itemCount == 2 }
        } finally {
            post("__stub/topups/t-50", """{"onSale":true}""")
        }
    }

    @Test
    fun aTopUpWhoseFailureIsPushedWhileItsSecurePageIsOpenShowsTheFailure() {
        val (flow, _, web) = toThe3dsPage("+966500002013")
        val request = shadowOf(web).lastLoadedUrl.substringAfter("__stub/3ds?source-id=")
        post("__stub/payments/$request", """{"paymentStatus":"FAILED"}""")
        // the server's push of the failure comes while the gateway's page is still open
        app.notificationManager.notify(Notification.Task(null, userTask = UserTask(null, true, null,
            UserTaskData.TopUpPaymentFailed(request, null)), payload = null))

        waitFor("the failure") { statusTitle(flow) == flow.getString(R.string.wallet_top_up_payment_status_fail_title) }
    }

    private fun statusTitle(flow: Fragment) = (flow.childFragmentManager.findFragmentById(R.id.container) as? TopUpPaymentStatusFragment)
        ?.view?.findViewById<TextView>(R.id.walletTopUpPaymentStatusTitle)?.text?.toString()

    /** A new user with a saved card buys the first top-up through the flow up to the gateway's 3-D Secure page (CVV sent). */
    private fun toThe3dsPage(phone: String): Triple<Fragment, String, WebView> {
        resetClickThrottle()
        val auth = authorized(phone)
        post("__stub/cards", """{"phone":"$phone","last4":"4242"}""")
        val flow = Robolectric.buildActivity(AppHost::class.java).setup().get().let { a ->
            WalletTopUpFeature.createFragment(WalletTopUpFeature.Args.TopUps(null, TopUpSource.HOME_SCREEN))
                .also { a.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        }
        val list = { flow.view?.findViewById<RecyclerView>(R.id.topUpRecycler) }
        waitFor("the balance and the server's two top-ups") { list()?.adapter?.itemCount == 3 }
        val button = flow.requireView().findViewById<View>(R.id.topUpButton)
        assertTrue(!button.isEnabled)
        list()!!.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        idleClicks()
        list()!!.getChildAt(1).performClick()
        idleClicks()
        button.performClick()
        waitFor("the checkout paid by the default card") {
            flow.view?.findViewById<TextView>(R.id.walletTopUpCheckoutPaymentPaymentMethodTitleTextView)?.text?.endsWith("4242") == true
        }
        assertEquals("+50.00 coins", flow.requireView().findViewById<TextView>(R.id.wallet_top_up_checkout_top_up_value).text.toString())
        idleClicks()
        flow.requireView().findViewById<View>(R.id.walletTopUpCheckoutPayButton).performClick()

        // the card payment asks for the card's CVV, which goes to the gateway, whose 3-D Secure page opens
        val screen = { flow.childFragmentManager.findFragmentById(R.id.container) }
        waitFor("the card's CVV") { screen() is CardVerificationFragment && screen()!!.view != null }
        screen()!!.requireView().findViewById<EditText>(R.id.cardVerificationViewEditText).setText("123")
        idleClicks()
        screen()!!.requireView().findViewById<View>(R.id.cardVerificationViewProceedPayment).performClick()
        waitFor("the 3-D Secure page") { (screen() as? ConfirmPaymentFragment)?.view != null }
        return Triple(flow, auth, screen()!!.requireView().findViewById(R.id.webView))
    }

    @Test
    fun pullingTheWalletDownShowsTheBalanceAndTransactionOfATopUpPaidSinceAndItsButtonOpensTheTopUps() {
        resetClickThrottle()
        signIn("+966500002001")
        val fragment = open(WalletTabFeature.createFragment(null))
        val balance = { fragment.requireView().findViewById<TextView>(R.id.balanceTextView).text.toString() }
        waitFor("the balance") { fragment.requireView().findViewById<View>(R.id.walletContent).isShown }
        assertTrue(balance(), "50" !in balance())

        payTopUp("t-50")
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.walletSwipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        waitFor("the new balance and the top-up listed") { "50" in balance() && !swipe.isRefreshing && shown(fragment, "Top-up t-50") }
        // the top-up's row shows its amount with its sign (+¤50.00, as this host's locale has no currency)
        assertTrue(ArrayList<View>().also { fragment.requireView().findViewsWithText(it, "+", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown && (it as TextView).text.endsWith("50.00") })
        // the server has plans on offer
        assertTrue(fragment.requireView().findViewById<View>(R.id.walletSubscriptionsCardView).isShown)
        idleClicks()
        fragment.requireView().findViewById<View>(R.id.walletTopUpButton).performClick()
        assertTrue((fragment.requireActivity() as HostActivity).tabActions.single() is WalletTabFeature.Action.OpenTopUp)
    }

    @Test
    fun theTransactionsListShowsTheServersTransactions() {
        signIn("+966500002002")
        payTopUp("t-100")
        val flow = open(WalletTransactionsFeature.createFragment())

        waitFor("the top-up listed") { ArrayList<View>().also { flow.requireView().findViewsWithText(it, "Top-up t-100", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // its toolbar reads the title of the wallet's row that opens it
        assertEquals(flow.getString(R.string.walletTransactionHistoryTitleTextView), flow.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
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
        // the sheet's row, by its word
        dialogView(list).findViewById<TextView>(R.id.subscriptionManageUnsubscribeTextView)
            .also { assertEquals(list.getString(R.string.subscriptionManageUnsubscribeTextView), it.text.toString()) }.performClick()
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
        ArrayList<View>().also { sheet.findViewsWithText(it, "Top-up", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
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
    fun aMerchantsPlanLabelOpensItsPlansSheetWhichAsksTheServerForTheUsersPlanAndOpensTheChosenOne() {
        // the server's Plus, which this user has not bought
        val (host, page) = merchantPage("+966500002008")
        val label = { host.findViewById<View>(R.id.catalogSubscriptionSubscribeLabel) }
        waitFor("the merchant's plan label") { label()?.isShown == true && label().hasOnClickListeners() }
        idleClicks()
        label().performClick()

        val sheet = { runCatching { dialog(page) }.getOrNull()?.view }
        waitFor("the plans") { sheet()?.findViewById<View>(R.id.walletMerchantSubscriptionsRecycler)?.isShown == true }
        val row = { ArrayList<View>().also { sheet()!!.findViewsWithText(it, "Plus", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } }
        waitFor("the merchant's plan listed") { row() != null }
        idleClicks()
        generateSequence(row()!!) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        waitFor("the plan opened") { host.catalogActions.isNotEmpty() }
        assertEquals("s-plus", (host.catalogActions.single() as CatalogFeature.Action.OpenSubscriptions).subscriptionId)
    }

    @Test
    fun aSubscribersMerchantPageShowsThePlanAsActive() {
        val (host, _) = merchantPage("+966500002012") {
            pay(post("userfinproducts/v1/subscriptions/subscribe", """{"subscriptionId":"s-plus","amountFromWallet":0}""").value("paymentRequestId"))
        }
        val state = { host.findViewById<TextView>(R.id.catalogSubscriptionStateLabel) }
        waitFor("the active plan") { state()?.isShown == true && state().text == host.getString(R.string.wallet_subscription_active) }
        assertEquals("Plus", host.findViewById<TextView>(R.id.catalogSubscriptionNameLabel).text.toString())
    }

    /**
     * The page of the server's merchant whose details carry its plans (m-roastery), hosted as CatalogActivity joins it,
     * for a new signed-in user with a saved address and Riyadh as the app's area; [before] runs once the user is signed in.
     */
    private fun merchantPage(phone: String, before: () -> Unit = {}): Pair<MerchantPageHost, Fragment> {
        resetClickThrottle()
        val auth = authorized(phone).also { token = it }
        before()
        // the user's saved address, where the app delivers to
        BackendStandInCheckoutTest.post("user/v1/user/locations/favorite", """{"name":"Home","address":{"formattedAddress":"Tahlia St 9","geoPoint":{"lat":24.70,"lon":46.68}}}""", auth)
        val merchant = api.getMerchant("en", "m-roastery", null, null).blockingGet()
        val area = app.welleLorInteractor.run { getWelleLorById("riyadh").flatMapCompletable { setUserWelleLor(it) } }.test()
        waitFor("the user's area: Riyadh") { area.completions() == 1L }
        val place = app.deliveryLocationsInteractor.selectedDeliveryLocationObservable.filter { it is DeliveryLocation.Defined }.test()
        app.deliveryLocationsInteractor.selectedDeliveryLocation.subscribe({}, {})
        waitFor("the app's delivery place: the saved address") { place.valueCount() > 0 }
        val host = Robolectric.buildActivity(MerchantPageHost::class.java).setup().get()
        val page = CatalogFeature.createFragment(CatalogFeature.Args.MerchantDetails(merchant))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    /** A new user signed in to the app's component (pointed at the stand-in); returns its token. */
    private fun authorized(phone: String) = BackendStandInCheckoutTest.signIn(app, phone).also { auth ->
        with(app.sessionStorage) {
            setUserId(BackendStandInCheckoutTest.get("user/v1/user", auth).jsonValue("id")).blockingAwait()
            setSessionMode(SessionMode.AUTHORIZED).blockingAwait()
        }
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

        /** The app's component at the stand-in, one for each test's application. */
        private val app: AppComponent get() = RuntimeEnvironment.getApplication().let { a ->
            apps?.takeIf { it.first === a }?.second ?: BackendStandInCheckoutTest.standInComponent().also { apps = a to it }
        }
        private var apps: Pair<Any, AppComponent>? = null

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
