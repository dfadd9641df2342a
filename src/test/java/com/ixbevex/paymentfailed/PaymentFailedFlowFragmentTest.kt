package com.ixbevex.paymentfailed

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.signIn
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.standInComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.toyou.android.di.order.DaggerOrderNotificationComponent
import io.reactivex.Observable
import java.time.Duration
import org.junit.Assert.assertEquals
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
 * The payment-failed screen of an order whose card payment failed at the backend stand-in, from PaymentFailedFeature
 * as the order notification joins it, over the app's component set to the stand-in: paying again with the order's
 * own card changes the order's payment on the server (charged now, unpaid) and completes the feature;
 * cancelling, once confirmed, cancels the order on the server and leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentFailedFlowFragmentTest.StandInApp::class)
class PaymentFailedFlowFragmentTest {

    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = app
    }

    /** Hosts the screen as OrderNotificationActivity does, with its component. */
    class HostActivity : FragmentActivity(), ComponentOwner {
        val actions = mutableListOf<PaymentFailedFeature.Action>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        private fun <A : FeatureAction> none() = object : FeatureCoordinator<A> { override fun execute(action: A) {} }
        override val component by lazy {
            DaggerOrderNotificationComponent.factory().create(this, order, Observable.never(), none(),
                object : FeatureCoordinator<PaymentFailedFeature.Action> { override fun execute(action: PaymentFailedFeature.Action) { actions += action } },
                none(), none(), none(), app)
        }
    }

    private var token = ""

    private fun waitFor(ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (ok()) return; Thread.sleep(25) }
        fail("not reached")
    }

    /** A new user's order by its saved card, whose payment the gateway failed; its screen. */
    private fun open(phone: String): HostActivity {
        resetClickThrottle()
        token = signIn(app, phone)
        val card = post("__stub/cards", """{"phone":"$phone","last4":"1111","name":"Sara Test"}""").jsonValue("id")
        order = post("delivery/v1/orders", """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-classic"}],""" +
            """"payment":{"paymentKind":"CREDIT_CARD","cardId":"$card"}}""", token).jsonValue("id")
        post("__stub/payments/$order", """{"paymentStatus":"FAILED"}""")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PaymentFailedFeature.createFragment(order)).commitNow()
        waitFor { activity.findViewById<Button>(R.id.paymentMethodPayButton)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun payingAgainWithTheOrdersCardCompletes() {
        val activity = open("+966500006101")
        val pay = activity.findViewById<Button>(R.id.paymentMethodPayButton)
        assertTrue(pay.isEnabled)
        pay.performClick()
        waitFor { activity.actions.isNotEmpty() }

        assertEquals(order, (activity.actions.single() as PaymentFailedFeature.Action.Complete).orderId)
        val onServer = get("delivery/v1/orders/$order", token)
        assertEquals("PAY_NOW", onServer.jsonValue("paymentFlow"))
        assertEquals("NOT_STARTED", onServer.jsonValue("paymentStatus"))
    }

    @Test
    fun confirmedCancellationCancelsTheOrderAndLeaves() {
        val activity = open("+966500006102")
        val toolbar = activity.findViewById<Toolbar>(R.id.paymentFailedToolbar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("NEW", get("delivery/v1/orders/$order/status", token).jsonValue("status"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.actions.isNotEmpty() }

        assertEquals("CANCELLED", get("delivery/v1/orders/$order/status", token).jsonValue("status"))
        assertTrue(activity.actions.single() is PaymentFailedFeature.Action.Exit)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
        private val app by lazy { standInComponent() }
        private var order = ""
    }
}
