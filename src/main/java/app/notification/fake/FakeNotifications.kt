package app.notification.fake

import app.push4.AppNotification
import app.push4.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskData
import java.util.concurrent.atomic.AtomicInteger

/**
 * أداة مساعدة لإنشاء إشعارات وهمية.
 */
object FakeNotifications {

    /**
     * Shared across all callers; getAndIncrement is atomic, so ids stay unique within the process
     * even when created from several threads.
     */
    private val counter = AtomicInteger(0)

    /**
     * ينشئ إشعار مهمة مستخدم تتطلب الدفع للطلب المحدد.
     */
    fun createOrderNotification(orderId: String): AppNotification {
        val task = createFakeUserTask(orderId)
        return AppNotification.UserTaskNotification(
            notificationTitle = null,
            task = task,
            notificationBody = null
        )
    }

    /**
     * ينشئ مهمة مستخدم وهمية تتطلب الدفع للطلب المحدد.
     */
    fun createFakeUserTask(orderId: String): UserTask {
        // The id prefix must match the one checked by isFakeNotification, or fake tasks will not
        // be recognised.
        return UserTask(
            id = "fake_notification_${counter.getAndIncrement()}",
            isAccepted = false,
            isRejected = null,
            data = UserTaskData.PaymentRequired(orderId = orderId)
        )
    }

    /**
     * يتحقق مما إذا كان المعرّف يمثل إشعارًا وهميًا.
     */
    fun String.isFakeNotification(): Boolean {
        // Any id that begins with this prefix counts as fake, whether or not it came from this
        // object.
        return startsWith("fake_notification_")
    }
}
