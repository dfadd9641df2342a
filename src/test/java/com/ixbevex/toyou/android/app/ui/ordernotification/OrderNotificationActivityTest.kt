package com.ixbevex.toyou.android.app.ui.ordernotification

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.paymentconfirm.ui.ConfirmPaymentFragment
import com.ixbevex.paymentfailed.ui.PaymentFailedFlowFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.ordernotification.orderwithalert.OrderCancelledFragment
import com.ixbevex.toyou.android.app.ui.ordernotification.paymentrequire.PaymentRequireFragment
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixbevex.toyou.android.endAppProcess
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * An order alert (what the full-screen notification starts) opens OrderNotificationActivity on the
 * alert's screen; a failed payment can't be waved away with back; a restored alert closes instead of
 * showing again; a card payment awaiting confirmation takes the CVV to its gateway (the backend stand-in,
 * started here), whose 3-D Secure page opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class OrderNotificationActivityTest {

    /** The application's meta-data (AppComponentHolder reads its endpoints there) names the stand-in's. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    class StandInSettings : ShadowApplicationPackageManager() {
        @Implementation
        override fun getApplicationInfo(packageName: String, flags: Int) = standIn(super.getApplicationInfo(packageName, flags))
        @Implementation
        override fun getApplicationInfo(packageName: String, flags: Any) = standIn(super.getApplicationInfo(packageName, flags))
        private fun standIn(info: ApplicationInfo) = info.apply {
            metaData?.putString(AppComponentHolder.KEY_API_URL, BackendStandInCheckoutTest.base)
            metaData?.putString(AppComponentHolder.KEY_API_STOMP_URL, BackendStandInCheckoutTest.stompUrl)
            metaData?.putString(AppComponentHolder.KEY_GOOGLE_GEO_URL, BackendStandInCheckoutTest.base + "maps/api/")
        }
    }

    @After
    fun tearDown() = endAppProcess()

    private fun open(type: AlertNotificationType, canSnooze: Boolean, orderId: String = "order-7") = Robolectric.buildActivity(
        OrderNotificationActivity::class.java,
        OrderNotificationActivity.getStartIntent(RuntimeEnvironment.getApplication(), orderId, type, canSnooze)
    ).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aCancelledOrderAlertOpensTheCancelledScreen() {
        val activity = open(AlertNotificationType.ORDER_CANCELLED_ALERT, true).get()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is OrderCancelledFragment)
    }

    @Test
    fun aFailedPaymentAlertStaysOnBack() {
        val activity = open(AlertNotificationType.ORDER_PAYMENT_FAILED, false).get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is PaymentFailedFlowFragment)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is PaymentFailedFlowFragment)
    }

    @Test
    fun aRestoredAlertClosesInsteadOfShowingAgain() {
        val controller = open(AlertNotificationType.ORDER_CANCELLED_ALERT, true)

        assertTrue(controller.recreate().get().isFinishing)
    }

    @Test
    fun theCvvOfACardPaymentAwaitingConfirmationGoesToTheGatewayWhichOpensIts3dsPage() {
        resetClickThrottle()
        val session = AppComponentHolder.getOrDie().sessionInteractor
        val token = register("+966500003001", ",\"firstName\":\"Sara\"")
        val later = System.currentTimeMillis() + 3_600_000L
        session.login(AuthTokens(token, "r", null, later, later)).test().also { o -> waitFor { o.valueCount() > 0 } }
        val order = post("delivery/v1/orders", """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-classic"}],""" +
            """"payment":{"paymentKind":"CREDIT_CARD"}}""", token).jsonValue("id")

        val activity = open(AlertNotificationType.SECURE_PAYMENT_ALERT, true, order).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.content) as PaymentRequireFragment
        waitFor { !screen.requireView().findViewById<View>(R.id.progressView).isShown } // the order loaded
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        screen.requireView().findViewById<EditText>(R.id.alertInfoEditText).setText("123")
        screen.requireView().findViewById<View>(R.id.proceedPaymentBtn).performClick()

        waitFor { activity.supportFragmentManager.findFragmentById(R.id.content) is ConfirmPaymentFragment }
        val page = activity.supportFragmentManager.findFragmentById(R.id.content)!!.requireView().findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/__stub/3ds?source-id=$order"))
        assertEquals("IN_PROGRESS", get("delivery/v1/orders/$order", token).jsonValue("paymentStatus"))
        assertFalse(activity.isFinishing)
    }

    private fun waitFor(ok: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (ok()) return; Thread.sleep(25) }
        throw AssertionError("not reached")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
