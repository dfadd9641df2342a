package com.ixbevex.toyou.android.app.ui.ordernotification

import android.net.Uri
import android.os.Looper
import com.ixbevex.paymentfailed.ui.PaymentFailedFlowFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.ordernotification.orderwithalert.OrderCancelledFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixbevex.toyou.android.endAppProcess
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * An order alert (what the full-screen notification starts) opens OrderNotificationActivity on the
 * alert's screen; a failed payment can't be waved away with back; a restored alert closes instead of
 * showing again.
 */
@RunWith(RobolectricTestRunner::class)
class OrderNotificationActivityTest {

    @After
    fun tearDown() = endAppProcess()

    /** The device can play the alert's bell (Robolectric's media player knows no sound it isn't told of). */
    @Before
    fun bellIsPlayable() {
        val app = RuntimeEnvironment.getApplication()
        val bell = Uri.parse("android.resource://${app.packageName}/${R.raw.bell}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, bell), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    private fun open(type: AlertNotificationType, canSnooze: Boolean) = Robolectric.buildActivity(
        OrderNotificationActivity::class.java,
        OrderNotificationActivity.getStartIntent(RuntimeEnvironment.getApplication(), "order-7", type, canSnooze)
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
}
