package com.ixbevex.paymentmethods

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model2.CardBrand
import app.checkout.model2.PaymentMethod2
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.signIn
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.standInComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import com.ixbevex.coreui.views.EditFormFieldView
import com.ixbevex.paymentconfirm.ui.ConfirmPaymentFragment
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.WalletDisplayParams
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFragment
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.entity.WalletDisplayWithTopUpParams
import com.ixbevex.wallet.ui.WalletTopUpFlowFragment
import com.ixbevex.toyou.android.R
import io.reactivex.Completable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The payment methods flow opens its select-payment screen from PaymentMethodsFeature with the real presenter, over
 * the app's component set to the backend stand-in: the card chosen before is preselected, so Done stays off until
 * another card is picked; a card removed is removed on the server and the selection falls back to the default card;
 * a card added through 3-D Secure is picked only once the gateway has registered it and the bank's page says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelectPaymentFragmentTest.StandInApp::class)
class SelectPaymentFragmentTest {

    /** The application as the app's views see it: it holds the component set to the stand-in. */
    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = app
    }

    class HostActivity : FragmentActivity(), ComponentOwner, PaymentMethodsFeature.Dependencies, PaymentMethodsTopUpFeature.Dependencies {
        val actions = mutableListOf<Any>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        override val paymentDeeplinkHelper get() = app.paymentDeeplinkHelper
        override val resourceManager get() = app.resourceManager
        override val errorHandler get() = app.errorHandler
        override val uiLocalizator get() = app.uiLocalizator
        override val paymentInteractor get() = app.paymentInteractor
        override val mobileSettingsInteractor get() = app.mobileSettingsInteractor
        override val featureTogglesManager get() = app.featureTogglesManager
        override val tabbyInteractor get() = app.tabbyInteractor
        override val notificationManager get() = app.notificationManager
        override val addCreditCard3dsResultObservableValue get() = app.addCheckoutCard3dsResultObservableValue
        override val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue get() = app.addCheckoutCard3dsResultObservableValue
        override val schedulerProvider get() = app.schedulerProvider
        override val sessionInteractor get() = app.sessionInteractor
        override val shoppingCartInteractor get() = app.shoppingCartInteractor
        override val walletInteractor get() = app.walletInteractor
        override val walletTopUpInteractor get() = app.walletTopUpInteractor
        override val paymentMethodsTopUpFeatureCoordinator = object : FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
            override fun execute(action: PaymentMethodsTopUpFeature.Action) { actions += action }
        }
        override val paymentMethodsFeatureCoordinator = object : FeatureCoordinator<PaymentMethodsFeature.Action> {
            override fun execute(action: PaymentMethodsFeature.Action) { actions += action }
        }
    }

    private var token = ""
    private var order = ""
    private lateinit var activity: HostActivity

    /** A new user of the stand-in in Riyadh, signed in, with saved cards of these last digits; their ids. */
    private fun user(phone: String, vararg last4: String): List<String> {
        token = signIn(app, phone)
        app.sessionStorage.setSessionMode(SessionMode.AUTHORIZED).await()
        app.welleLorInteractor.run { getWelleLorById("riyadh").flatMapCompletable { setUserWelleLor(it) } }.await()
        return last4.map { post("__stub/cards", """{"phone":"$phone","last4":"$it"}""").jsonValue("id") }
    }

    private fun open(earlier: String?, topUp: Boolean = false): Fragment {
        resetClickThrottle()
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // the screen tells cards apart by their ids
        val card = earlier?.let { PaymentMethod.Card.User(CreditCard(CardBrand.VISA, false, 12, 2030, it, "", null, null)) }
        // an order's methods (the methods of no order offer no Done)
        order = post("delivery/v1/orders", """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-classic"}],"payment":{"paymentKind":"CREDIT_CARD"}}""", token).jsonValue("id")
        val fragment = if (!topUp) PaymentMethodsFeature.createFragment(SelectPaymentParams("Payment", WalletDisplayParams.hidden(), false, card, PaymentOrderParams.Order(order)))
            else PaymentMethodsTopUpFeature.createFragment(SelectPaymentWithTopUpParams("Payment", WalletDisplayWithTopUpParams(true, false),
                true, card, PaymentWithTopUpOrderParams.Order(order)), payload = order)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { rows(fragment).any { it.findViewById<View>(R.id.itemPaymentMethodCardNumberTextView) != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return fragment
    }

    private fun rows(fragment: Fragment): List<View> {
        val list = fragment.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun cardRow(fragment: Fragment, last4: String) = rows(fragment).first { row ->
        row.findViewById<TextView>(R.id.itemPaymentMethodCardNumberTextView)?.text?.contains(last4) == true
    }

    /** Done, which must be on; the card it reports to the flow's host. */
    private fun done(fragment: Fragment): String {
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_done).isEnabled)
        toolbar.menu.performIdentifierAction(R.id.action_done, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return when (val selected = activity.actions.last()) {
            is PaymentMethodsFeature.Action.SelectPaymentMethod -> selected.paymentMethod.let { (it as? PaymentMethod.Card.User)?.creditCard?.last4 ?: it!!::class.simpleName!! }
            else -> (selected as PaymentMethodsTopUpFeature.Action.SelectPaymentMethod).let { "${it.payload}:${(it.paymentMethod as PaymentMethod.Card.User).creditCard.last4}" }
        }
    }

    private fun Completable.await() { test().also { t -> waitFor { t.isTerminated } }.assertComplete() }

    private fun waitFor(ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (ok()) return; Thread.sleep(25) }
        fail("not reached")
    }

    @Test
    fun doneReportsTheNewlyPickedCard() {
        val (a, _) = user("+966500006001", "1111", "4242")
        val fragment = open(earlier = a)
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The card chosen before is still selected, so nothing has changed yet.
        assertFalse(toolbar.menu.findItem(R.id.action_done).isEnabled)

        cardRow(fragment, "4242").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("4242", done(fragment))
    }

    @Test
    fun removingTheChosenCardDeletesItAndFallsBackToTheDefaultCard() {
        // The default card stands last: the fallback skips the first remaining card for it.
        val (b, _, a) = user("+966500006002", "4242", "4343", "1111")
        app.paymentInteractor.setDefaultCreditCard(a).await()
        val fragment = open(earlier = b)
        cardRow(fragment, "4242").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as ActionsBottomSheetDialog
        (sheet.findViewById<View>(R.id.titleTextView)!!.parent as View).performClick()
        waitFor { rows(fragment).none { it.findViewById<TextView>(R.id.itemPaymentMethodCardNumberTextView)?.text?.contains("4242") == true } }

        assertFalse(post("payment/v1/user/get-payment-sources", "{}", token).contains(b))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1111", done(fragment))
    }

    @Test
    fun aCardAddedThrough3dsIsChosenOnlyOnceTheBankPageReportsItRegistered() {
        val (a) = user("+966500006003", "1111")
        val flow = open(earlier = a)
        val addRow = rows(flow).first { it.findViewById<View>(R.id.imageViewPlus) != null }
        assertEquals(flow.getString(R.string.add_credit_card_text_view), addRow.findViewById<TextView>(R.id.addCreditCardTextView).text.toString())
        assertTrue(addRow.height > 0)
        addRow.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val add = flow.childFragmentManager.fragments.filterIsInstance<AddCreditCardFragment>().single()
        mapOf(R.id.cardHolderFieldView to "Sara Test", R.id.cardNumberFieldView to "4242 4242 4242 4242",
            R.id.cardDateFieldView to "12/30", R.id.cardCvvFieldView to "123").forEach { (id, text) ->
            add.requireView().findViewById<EditFormFieldView>(id).text = text
        }
        // saved once the card's brand shows, as a user does
        val number = add.requireView().findViewById<EditFormFieldView>(R.id.cardNumberFieldView).findViewById<EditText>(R.id.formFieldEditText)
        waitFor { number.compoundDrawablesRelative[2]?.constantState == flow.requireContext().getDrawable(R.drawable.ic_card_visa)?.constantState }
        add.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuAddCard, 0)
        waitFor { flow.childFragmentManager.fragments.any { it is ConfirmPaymentFragment && it.view != null } }

        val confirm = flow.childFragmentManager.fragments.filterIsInstance<ConfirmPaymentFragment>().single()
        val web = confirm.requireView().findViewById<WebView>(R.id.webView)
        val page = shadowOf(web).lastLoadedUrl
        val session = page.substringAfter("cko-session-id=")
        assertEquals(BackendStandInCheckoutTest.base + "__stub/3ds?cko-session-id=$session", page)
        // The bank's page itself loading decides nothing: the card is not registered, the screen stays.
        shadowOf(web).webViewClient.onPageFinished(web, page)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("inProgress", get("__stub/3ds?cko-session-id=$session").jsonValue("status"))
        assertTrue(confirm.isAdded)

        // The gateway registers the card; its page sends the app back to the registration's end.
        post("__stub/payments/$session", """{"paymentStatus":"SUCCESSFUL"}""")
        shadowOf(web).webViewClient.onPageFinished(web, "toyou://payment/checkout/cardRegistrationCompleted?cko-session-id=$session")
        // then the app asks the server for the registration's result, and leaves the add-card screen with the card
        waitFor { !confirm.isAdded && flow.childFragmentManager.fragments.none { it is AddCreditCardFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("4242", done(flow))
    }

    /** PaymentMethodsTopUpFeature: the methods with the wallet's top-up; the card picked goes to the host with its payload. */
    @Test
    fun theTopUpFlowReportsThePickedCardWithItsPayloadAndItsTopUpButtonOpensTheWalletsTopUps() {
        val (a, _) = user("+966500006004", "1111", "4242")
        val flow = open(earlier = a, topUp = true)
        cardRow(flow, "4242").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("$order:4242", done(flow))

        rows(flow).single { it is android.widget.Button }.performClick()
        // the balance and the server's two top-ups
        waitFor { (flow.childFragmentManager.fragments.last() as? WalletTopUpFlowFragment)?.view?.findViewById<RecyclerView>(R.id.topUpRecycler)?.adapter?.itemCount == 3 }
    }

    /** Pay later: Tabby is offered to a user registered with it, and picked. */
    @Test
    fun payingLaterWithTabbyIsOfferedToAUserRegisteredWithItAndReportedOnDone() {
        val (a) = user("+966500006005", "1111")
        val session = post("user/v1/tabby/registration-session", """{"welleLor":"riyadh"}""", token).substringAfter("sessionId=").substringBefore('"')
        post("user/v1/tabby/registration-result", """{"sessionId":"$session","status":"SUCCESSFUL","token":"t-1"}""", token)
        val fragment = open(earlier = a)
        rows(fragment).single { it.findViewById<View>(R.id.tabbyRadioButton) != null }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Tabby", done(fragment))
    }

    @Test
    fun aSavedCardGivesItsExpiryDate() {
        val card = PaymentMethod2.CardPayment2.UserCardPayment(CreditCard(CardBrand.VISA, false, 12, 2030, "c-1", "4242", null, null))

        assertEquals("12/30", card.getExpiryDate())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
        private val app by lazy { standInComponent() }
    }
}
