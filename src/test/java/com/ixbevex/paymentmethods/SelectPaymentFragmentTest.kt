package com.ixbevex.paymentmethods

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model2.CardBrand
import app.checkout.model2.PaymentGateway
import app.checkout.model2.ProductAvailability
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.AddCreditCardResult
import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.settings.PayLaterSettings
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.WalletDisplayParams
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFragment
import com.ixbevex.paymentconfirm.ui.ConfirmPaymentFragment
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import com.ixbevex.coreui.views.EditFormFieldView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.ixbevex.toyou.android.R as AppR
import java.util.Date

/**
 * The payment methods flow opens its select-payment screen from PaymentMethodsFeature with the real
 * presenter: the card chosen before is preselected, so Done stays off until another card is picked,
 * and Done then reports that card to the flow's host. A card removed from the list is removed on the
 * server and the selection falls back to the default card; a card added through 3-D Secure is picked
 * only once the bank's page reports the registration completed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectPaymentFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, PaymentMethodsFeature.Dependencies {
        val actions = mutableListOf<PaymentMethodsFeature.Action>()
        val requests = mutableListOf<PaymentSourcesInfo>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        private val localeManager = object : LocaleManager {
            override val localeUpdates: Observable<Locale> = Observable.never()
            override val deviceLocale: Locale = Locale.ENGLISH
            override fun chooseLocale(deviceLocales: LocaleListCompat): Locale = Locale.ENGLISH
            override fun setLocale(locale: Locale): Completable = Completable.complete()
            override val localeValue: Locale = Locale.ENGLISH
            override val language get() = throw UnsupportedOperationException()
            override val locale: Observable<Locale> = Observable.never()
            override val currency get() = throw UnsupportedOperationException()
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
        companion object { var initial = emptyList<CreditCard>() }
        override val paymentDeeplinkHelper = PaymentDeeplinkHelper(UriAppScheme("toyou"))
        var cards = initial.toMutableList()
        val removed = mutableListOf<String>()
        val registrations = mutableListOf<String>()
        override val paymentInteractor = object : PaymentInteractor by throwing() {
            override fun removeCreditCard(creditCardId: String): Completable =
                Completable.fromAction { removed += creditCardId; cards.removeAll { it.id == creditCardId } }
            override fun getCreditCardBrand(cardNumber: String) = Single.just(CreditCardBrand.VISA)
            override fun addCreditCard(cardHolder: String, cardNumber: String, expired: Date, cvv: String, paymentGateway: com.ixbevex.coreentity.entity.payment.PaymentGateway) =
                Single.just<AddCreditCardResult>(AddCreditCardResult.Require3ds(THREE_DS_PAGE))
            override fun getCardRegistrationResult(sessionId: String): Single<AddCreditCardResult> {
                registrations += sessionId
                return Single.just(AddCreditCardResult.Success(cardC))
            }
            override fun getPaymentSources(request: PaymentSourcesInfo): Single<PaymentSources> {
                requests += request
                return Single.just(
                    PaymentSources(
                        paymentMethods = cards.map { PaymentMethod.Card.User(it) },
                        walletInfo = PaymentSourceWalletInfo.NotApplicable(BigDecimal.ZERO),
                        tabbyInfo = PaymentSourceTabbyInfo(ProductAvailability.UNAVAILABLE),
                        cashAvailabilityWithWalletBalance = null,
                        cashAvailabilityWithoutWalletBalance = null,
                        maximumCards = 5,
                    )
                )
            }
        }
        override val mobileSettingsInteractor = object : com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor by throwing() {
            override fun getShow3dsAsInAppScreen() = Single.just(true)
            override fun getMobileSettings() = Single.just(MobileSettings(true, OrderVideo("", ""), 0, 0, null,
                PaymentGateway.CHECKOUT, "", "", "", 0, false, false, false, 0,
                FeatureToggles(true, false, true, true), "", PayLaterSettings(emptyMap(), emptyMap()), null, null, null))
        }
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> = Observable.just(
                FeatureToggles(
                    show3dsAsInAppScreen = false,
                    showExpectedCustomItemsPrice = false,
                    isWalletActive = true,
                    isSubscriptionsActive = true,
                )
            )
        }
        override val tabbyInteractor = throwing<com.ixbevex.core.model.interactor.tabby.TabbyInteractor>()
        override val notificationManager = object : NotificationManager by throwing() {
            override val notifications: Observable<Notification> = Observable.never()
        }
        // Seeded as AppModule seeds the app's: its updates skip the value held at subscription.
        override val addCreditCard3dsResultObservableValue = ObservableValue(AddCreditCard3dsResult(false, null))
        override val paymentMethodsFeatureCoordinator = object : FeatureCoordinator<PaymentMethodsFeature.Action> {
            override fun execute(action: PaymentMethodsFeature.Action) {
                actions += action
            }
        }
    }

    private lateinit var activity: HostActivity

    private fun open(earlier: CreditCard?, cards: List<CreditCard> = listOf(cardA, cardB)): androidx.fragment.app.Fragment {
        resetClickThrottle()
        HostActivity.initial = cards
        activity = Robolectric.buildActivity(HostActivity::class.java).create().start().resume().visible().get()
        val params = SelectPaymentParams(
            title = "Payment",
            walletDisplayParams = WalletDisplayParams.hidden(),
            isShowTopUpButton = false,
            earlierSelectedPayment = earlier?.let { PaymentMethod.Card.User(it) },
            orderParams = PaymentOrderParams.Order("order-1"),
        )
        val fragment = PaymentMethodsFeature.createFragment(params)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        return fragment
    }

    private fun rows(fragment: androidx.fragment.app.Fragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(com.ixbevex.toyou.android.R.id.recyclerView)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun cardRow(fragment: androidx.fragment.app.Fragment, card: CreditCard) = rows(fragment).first { row ->
        row.findViewById<TextView>(com.ixbevex.toyou.android.R.id.itemPaymentMethodCardNumberTextView)
            ?.text?.contains(card.last4) == true
    }

    private fun done(fragment: androidx.fragment.app.Fragment): CreditCard {
        val toolbar = fragment.requireView().findViewById<Toolbar>(com.ixbevex.toyou.android.R.id.toolbar)
        assertTrue(toolbar.menu.findItem(com.ixbevex.toyou.android.R.id.action_done).isEnabled)
        toolbar.menu.performIdentifierAction(com.ixbevex.toyou.android.R.id.action_done, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val selected = activity.actions.last() as PaymentMethodsFeature.Action.SelectPaymentMethod
        return (selected.paymentMethod as PaymentMethod.Card.User).creditCard
    }

    @Test
    fun removingTheChosenCardDeletesItAndFallsBackToTheDefaultCard() {
        // The default card stands last: the fallback skips the first remaining card for it.
        val fragment = open(earlier = cardB, cards = listOf(cardB, cardC, cardA))
        cardRow(fragment, cardB).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as ActionsBottomSheetDialog
        (sheet.findViewById<View>(AppR.id.titleTextView)!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        assertEquals(listOf("card-b"), activity.removed)
        assertEquals("card-a", done(fragment).id)
    }

    @Test
    fun aCardAddedThrough3dsIsChosenOnlyOnceTheBankPageReportsItRegistered() {
        val flow = open(earlier = cardA)
        rows(flow).first { it.findViewById<View>(AppR.id.imageViewPlus) != null }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val add = flow.childFragmentManager.fragments.filterIsInstance<AddCreditCardFragment>().single()
        mapOf(AppR.id.cardHolderFieldView to "Sara Test", AppR.id.cardNumberFieldView to "4242 4242 4242 4242",
            AppR.id.cardDateFieldView to "12/30", AppR.id.cardCvvFieldView to "123").forEach { (id, text) ->
            add.requireView().findViewById<EditFormFieldView>(id).text = text
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        add.requireView().findViewById<Toolbar>(com.ixbevex.toyou.android.R.id.toolbar).menu.performIdentifierAction(AppR.id.menuAddCard, 0)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        val confirm = flow.childFragmentManager.fragments.filterIsInstance<ConfirmPaymentFragment>().single()
        val web = confirm.requireView().findViewById<WebView>(com.ixbevex.toyou.android.R.id.webView)
        assertEquals(THREE_DS_PAGE, shadowOf(web).lastLoadedUrl)
        // The bank's page itself loading decides nothing: no registration is asked for, no card is added.
        shadowOf(web).webViewClient.onPageFinished(web, THREE_DS_PAGE)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.registrations.isEmpty())
        assertTrue(confirm.isAdded)

        shadowOf(web).webViewClient.onPageFinished(web, "toyou://payment/checkout/cardRegistrationCompleted?cko-session-id=s-1")
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(listOf("s-1"), activity.registrations)
        assertEquals("card-c", done(flow).id)
    }

    @Test
    fun doneReportsTheNewlyPickedCard() {
        val fragment = open(earlier = cardA)

        // The sources are asked for the order the screen was opened for.
        assertEquals(PaymentSourcesInfo.Order("order-1"), activity.requests.first())
        val view = fragment.requireView()
        val toolbar = view.findViewById<Toolbar>(com.ixbevex.toyou.android.R.id.toolbar)
        val done = toolbar.menu.findItem(com.ixbevex.toyou.android.R.id.action_done)
        // The card chosen before is still selected, so nothing has changed yet.
        assertFalse(done.isEnabled)

        cardRow(fragment, cardB).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(done.isEnabled)

        toolbar.menu.performIdentifierAction(com.ixbevex.toyou.android.R.id.action_done, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val selected = activity.actions.single() as PaymentMethodsFeature.Action.SelectPaymentMethod
        assertEquals(cardB.id, (selected.paymentMethod as PaymentMethod.Card.User).creditCard.id)
    }
}

private val cardA = CreditCard(
    brand = CardBrand.VISA,
    isDefaultCard = true,
    expMonth = 12,
    expYear = 2030,
    id = "card-a",
    last4 = "1111",
    name = "Card A",
    token = null,
)

private val cardB = cardA.copy(isDefaultCard = false, id = "card-b", last4 = "4242", name = "Card B")
private val cardC = cardA.copy(isDefaultCard = false, id = "card-c", last4 = "4343", name = "Card C")
private const val THREE_DS_PAGE = "http://localhost/__stub/3ds?cko-session-id=s-1"

