package com.ixbevex.toyou.android.app.model.notification.fullscreen

import android.app.Activity
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.toyou.android.app.ui.ordernotification.AlertNotificationType
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's full-screen shower (what the push handler calls) opens OrderNotificationActivity from the
 * current activity, holds tasks while there is none, and shows one alert per order and task type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FullScreenNotificationManagerTest {

    private val manager = FullScreenNotificationManager()
    private val shower = AppFullScreenNotificationShower(manager)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun task(id: String, data: UserTaskData) =
        Notification.Task(badgeNumber = null, userTask = UserTask(id, false, null, data), payload = null)

    @Test
    fun paymentFailedWaitsForAnActivityAndCannotBeSnoozed() {
        shower.show(task("t1", UserTaskData.PaymentFailed("order-1")))
        assertNull(shadowOf(activity).nextStartedActivity)

        manager.setActivity(activity)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OrderNotificationActivity::class.java.name, intent.component?.className)
        assertEquals("order-1", OrderNotificationActivity.getOrderId(intent))
        assertEquals(AlertNotificationType.ORDER_PAYMENT_FAILED, intent.getSerializableExtra("param_alert_type"))
        assertFalse(intent.getBooleanExtra("param_can_snooze", true))
    }

    @Test
    fun anOrdersAlertShowsOnceUntilItIsConfirmed() {
        manager.setActivity(activity)

        shower.show(task("t1", UserTaskData.OrderCancelled("order-2")))
        shower.show(task("t2", UserTaskData.OrderCancelled("order-2")))
        assertEquals("order-2", OrderNotificationActivity.getOrderId(shadowOf(activity).nextStartedActivity))
        assertNull(shadowOf(activity).nextStartedActivity)

        manager.notificationConfirmed("order-2", UserTaskData.OrderCancelled::class.java)
        shower.show(task("t3", UserTaskData.OrderCancelled("order-2")))
        assertEquals("order-2", OrderNotificationActivity.getOrderId(shadowOf(activity).nextStartedActivity))
    }
}
