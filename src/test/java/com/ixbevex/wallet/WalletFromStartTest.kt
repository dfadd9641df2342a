package com.ixbevex.wallet

import android.content.Intent
import android.net.Uri
import com.ixbevex.toyou.android.enterPhoneAndCode
import com.ixbevex.toyou.android.mainScreenControllerAfter
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFragment
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFragment
import com.ixbevex.wallet.ui.topup.TopUpFragment
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFragment
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextWrapper
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.publishTask
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.views.EditFormFieldView
import com.ixbevex.paymentconfirm.ui.ConfirmPaymentFragment
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.signInFromStart
import com.ixbevex.toyou.android.tab
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest

/**
 * The wallet's card and subscription jobs from the program's start, signed in, with the backend stand-in running: a
 * card added from the More tab's payment methods through the card form and the stand-in's 3-D Secure page is listed;
 * a plan's 3-month bundle bought from More's subscriptions shows its fee and total at checkout, the progress screen
 * while the payment is open, and the price per month once paid; a payment the gateway fails shows the failed screen;
 * a top-up paid shows on the Wallet tab with its type's name;
 * the banners of the server's pushes of a top-up's and a subscription's payment results, and links to a plan, the
 * top-ups and a top-up's checkout, open their wallet screens in the main screen that they start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class WalletFromStartTest {

    @After
    fun tearDown() = endAppProcess()

    private fun pass() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(view: View) {
        pass()
        resetClickThrottle()
        view.performClick()
        pass()
    }

    private fun fragments(main: MainActivity): List<Fragment> =
        generateSequence(main.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }.flatten().toList()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(main: MainActivity, text: String) = views(main.window.decorView).firstOrNull { it is TextView && it.isShown && text in it.text }

    private inline fun <reified F : Fragment> screen(main: MainActivity) = fragments(main).lastOrNull { it is F && it.view != null } as F?

    private fun list(main: MainActivity) = screen<SelectPaymentFragment>(main)?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    /** Signed in as a new user of [phone] (its token returned), on the More tab's row [row]. */
    private fun fromMore(phone: String, row: Int): Pair<MainActivity, String> {
        val token = register(phone, ",\"firstName\":\"Sara\"")
        val main = signInFromStart(phone)
        tab(main, R.string.tabbar_more)
        waitFor("the More row") { main.findViewById<View>(row)?.isShown == true }
        tap(main.findViewById(row))
        return main to token
    }

    @Test
    fun aCardAddedFromMoresPaymentMethodsIsListed() {
        val (main) = fromMore("+966500004701", R.id.morePaymentsTextView)
        waitFor("the add-card row") {
            // the list's last row, scrolled to as a user swipes
            list(main)?.run { scrollToPosition(adapter!!.itemCount - 1) }
            shown(main, main.getString(R.string.add_credit_card_text_view)) != null
        }
        tap(generateSequence(shown(main, main.getString(R.string.add_credit_card_text_view))) { it.parent as? View }.first { it.parent is RecyclerView })
        waitFor("the card form") { main.findViewById<View>(R.id.cardNumberFieldView)?.isShown == true }
        mapOf(R.id.cardHolderFieldView to "Sara Test", R.id.cardNumberFieldView to "4242 4242 4242 4242",
            R.id.cardDateFieldView to "12/30", R.id.cardCvvFieldView to "123").forEach { (id, text) -> main.findViewById<EditFormFieldView>(id).text = text }
        assertNull(shown(main, main.getString(R.string.more_payment_card_editor_error_card_is_not_supported)))
        val number = main.findViewById<EditFormFieldView>(R.id.cardNumberFieldView).findViewById<EditText>(R.id.formFieldEditText)
        waitFor("the card's brand") { number.compoundDrawablesRelative[2]?.constantState == main.getDrawable(R.drawable.ic_card_visa)?.constantState }
        views(main.window.decorView).filterIsInstance<Toolbar>().last { it.isShown }.menu.performIdentifierAction(R.id.menuAddCard, 0)
        waitFor("the 3-D Secure page") { screen<ConfirmPaymentFragment>(main)?.view?.findViewById<View>(R.id.webView)?.isShown == true }
        val web = screen<ConfirmPaymentFragment>(main)!!.requireView().findViewById<WebView>(R.id.webView)
        pass()
        assertTrue(web.height > 0)
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(BackendStandInCheckoutTest.base + "__stub/3ds?cko-session-id="))
        val session = page.substringAfter("cko-session-id=")

        // The bank registers the card; its page sends the app back to the registration's end.
        post("__stub/payments/$session", """{"paymentStatus":"SUCCESSFUL"}""")
        shadowOf(web).webViewClient.onPageFinished(web, "toyou://payment/checkout/cardRegistrationCompleted?cko-session-id=$session")

        waitFor("the card listed") { list(main)?.scrollToPosition(0); shown(main, main.getString(R.string.more_payment_card_editor_card_number_mask, "4242")) != null }
    }

    @Test
    fun aBundleBoughtFromMoresSubscriptionsShowsItsAmountsAndItsPricePerMonth() {
        val (main, id) = buy("+966500004702")
        waitFor("the progress words") { shown(main, main.getString(R.string.wallet_top_up_payment_status_in_progress_title)) != null }
        post("__stub/payments/$id", """{"paymentStatus":"SUCCESSFUL"}""")

        waitFor("the price per month") { main.findViewById<TextView>(R.id.subscriptionStateSuccessPriceTextView)?.takeIf { it.isShown }?.text?.toString()?.let { "16.33" in it && it.endsWith("per month") } == true }
    }

    @Test
    fun theWalletTabsTransactionReadsItsTypesName() {
        val phone = "+966500004705"
        val token = register(phone, ",\"firstName\":\"Sara\"")
        post("__stub/payments/" + post("wallet/v1/create-top-up-payment-request", """{"topUpId":"t-100"}""", token).jsonValue("id"), """{"paymentStatus":"SUCCESSFUL"}""")
        val main = signInFromStart(phone)
        tab(main, R.string.tabbar_wallet)
        waitFor("the top-up's row and its type") { pass(); shown(main, "Top-up t-100") != null && views(main.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Top-up" } }
    }

    @Test
    fun aSubscriptionPaymentTheGatewayFailsShowsTheFailedScreen() {
        val (main, id) = buy("+966500004703")
        post("__stub/payments/$id", """{"paymentStatus":"FAILED"}""")

        waitFor("the failed screen") { shown(main, main.getString(R.string.wallet_subscription_payment_failed)) != null }
        listOf(R.string.try_again, R.string.back_to_subscriptions_no_tabby_button).forEach { assertTrue(shown(main, main.getString(it))!!.height > 0) }
    }

    @Test
    fun theWalletsPushesAndLinksOpenTheirScreensInANewMainScreen() {
        val phone = "+966500004704"
        val token = register(phone, ",\"firstName\":\"Sara\"")
        var main = mainScreenControllerAfter(enterPhoneAndCode(phone))
        val topic = "jms.topic.notification-user-" + BackendStandInCheckoutTest.get("user/v1/user", token).jsonValue("id") + "_en"
        // The next screen started from [from], past the notification permission's requests that each new main screen starts as it is created.
        fun started(from: ShadowContextWrapper) = generateSequence { from.nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        // A push's banner, tapped: the intent of its PendingIntent.
        fun push(type: String, data: String): () -> Intent = {
            val task = """{"id":"t-$type","discardable":true,"alert":{"title":"$type","text":"."},"type":"$type","data":$data}"""
            publishTask(topic, task)
            waitFor("the $type banner") { pass(); Shadow.extract<ShadowWindowManagerImpl>(main.get().windowManager).views.any { v -> views(v).any { it is TextView && it.text.toString() == type } } }
            val banner = Shadow.extract<ShadowWindowManagerImpl>(main.get().windowManager).views.first { v -> views(v).any { it is TextView && it.text.toString() == type } }
            // the banner's title reads above its text
            assertTrue(views(banner).first { it is TextView && it.text.toString() == type }.bottom <= views(banner).first { it is TextView && it.text.toString() == "." }.top)
            views(banner).first { it.hasOnClickListeners() }.performClick()
            started(shadowOf(main.get().application))!!
        }
        // A link opened while the app runs: the intent that deep-link processing starts.
        fun link(uri: String): () -> Intent = {
            main.pause()
            val process = Robolectric.buildActivity(DeepLinkProcessActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            shadowOf(process.get()).setIsTaskRoot(false)
            process.setup()
            var next: Intent? = null
            // the main screens before left their requests, which lie under the link's start until it comes
            waitFor("the link's screen") { pass(); next = started(shadowOf(process.get())); next != null }
            process.pause().stop().destroy()
            next!!
        }
        val success = """{"topUpRequestId":"r-1","oldWalletBalance":0,"newWalletBalance":50,"walletBalanceDifference":50,"currency":"SAR"}"""
        listOf<Pair<() -> Intent, (MainActivity) -> Boolean>>(
            push("topUpPaymentSuccess", success) to { m -> shown(m, m.getString(R.string.wallet_top_up_payment_status_success_title)) != null },
            push("topUpPaymentFailed", """{"topUpRequestId":"r-2","failedReason":null}""") to
                { m -> shown(m, m.getString(R.string.wallet_top_up_payment_status_fail_title)) != null },
            push("subscriptionPaymentSuccess", """{"subscriptionId":"s-plus","paymentRequestId":"r-3"}""") to
                { m -> screen<SubscriptionSuccessFragment>(m)?.view?.isShown == true },
            push("subscriptionUpgradeSuccess", """{"oldSubscriptionId":"s-plus","newSubscriptionId":"s-plus","paymentRequestId":"r-4"}""") to
                { m -> screen<SubscriptionSuccessFragment>(m)?.view?.isShown == true },
            push("subscriptionPaymentFailed", """{"subscriptionId":"s-plus","paymentRequestId":"r-5","failedReason":null}""") to
                { m -> shown(m, m.getString(R.string.wallet_subscription_payment_failed)) != null },
            link("toyou://app/action/subscription?subscriptionId=s-plus") to { m -> screen<SubscriptionsFragment>(m)?.view?.isShown == true },
            link("toyou://app/action/topups") to { m -> screen<TopUpFragment>(m)?.view?.isShown == true },
            link("toyou://app/action/checkout/topups?topupId=t-100") to { m -> screen<TopUpCheckoutFragment>(m)?.view?.isShown == true },
        ).forEach { (caller, opened) ->
            val intent = caller()
            // the system starts the new main screen over the one shown (which pauses first, and stops once it is covered)
            main.pause()
            val next = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            main.stop()
            main = next
            waitFor("the screen of $intent") { pass(); opened(main.get()) }
        }
    }

    /** The More tab's subscriptions, the plan's checkout (its 3-month bundle, paid from a wallet topped up before) and Pay; the payment's id. */
    private fun buy(phone: String): Pair<MainActivity, String> {
        val (main, token) = fromMore(phone, R.id.moreSubscriptionsView)
        post("__stub/payments/" + post("wallet/v1/create-top-up-payment-request", """{"topUpId":"t-100"}""", token).jsonValue("id"), """{"paymentStatus":"SUCCESSFUL"}""")
        waitFor("the plan's button") { shown(main, main.getString(R.string.wallet_subscriptions_subscribe)) != null }
        // the plan's card reads its name above its price per month, and a heading over what the plan includes
        assertTrue(main.findViewById<View>(R.id.walletSubscriptionName).bottom <= main.findViewById<View>(R.id.wallet_subscription_cost).top)
        assertTrue(shown(main, "You will also have") != null)
        tap(main.findViewById(R.id.walletSubscriptionsButton))
        waitFor("the checkout") { main.findViewById<TextView>(R.id.walletSubscriptionCheckoutPlanTextView)?.text?.toString() == "Plus" }
        val receipt = views(main.findViewById(R.id.walletTopUpCheckoutReceiptView)).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertEquals(receipt.toString(), 2, receipt.count { "49.00" in it })
        assertTrue(shown(main, "16.33") != null)
        tap(main.findViewById(R.id.walletSubscriptionCheckoutPayButton))
        waitFor("the payment progress") { screen<SubscriptionPaymentProgressFragment>(main) != null }
        val args = screen<SubscriptionPaymentProgressFragment>(main)!!.requireArguments().let { it.get(it.keySet().single()) } as SubscriptionPaymentProgressFeature.Args
        return main to args.paymentRequestId
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
