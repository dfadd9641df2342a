package com.ixbevex.toyou.android.app.model.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity
import com.ixbevex.universalpush.model.service.GmsMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push that the messaging service receives while no screen is shown goes through App's push callback and
 * notification dispatch to a system notification; tapping it opens MainActivity, which hands its link on. A message
 * of no known kind before it is dropped and does not stop it. A chat push becomes a notification too.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun aLinkPushInTheBackgroundPostsANotificationThatOpensTheLink() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(GmsMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("aps", "{}") }))
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("deeplink", "toyou://app/action/orders")
            putString("aps", """{"alert":{"title":"Your order","body":"On its way"},"sound":"default"}""")
        }))
        val posted = posted()
        assertEquals("Your order", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = generateSequence { shadowOf(main).nextStartedActivity }
            .single { it.component?.className == DeepLinkProcessActivity::class.java.name }
        assertEquals("toyou://app/action/orders", next.data.toString())
    }

    @Test
    fun aChatPushPostsANotification() {
        Robolectric.setupService(GmsMessagingService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Omar")
            putString("body", "Hello Sara")
            putString("chat-data", """{"conversationId":"c-1","messageId":3,"authorId":"u-omar"}""")
        }))

        assertEquals("Hello Sara", posted().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    /** The one system notification posted, once the push's dispatch (on background threads) has posted it. */
    private fun posted(): android.app.Notification {
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 5000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return notifications.allNotifications.single()
    }
}
