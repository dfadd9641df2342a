/*
 * Turns incoming push messages into typed AppNotification values and publishes them as a stream.
 * handle pushes each message into a relay. The stream parses it by checking payload keys in a
 * fixed order and building the matching notification from the raw data, the chat parser's output,
 * or JSON decoded with Moshi. A message that fails to parse or matches no known key is dropped,
 * and the stream keeps running.
 */
package app.device

import com.squareup.moshi.Moshi
import app.push.handler.PushMessageHandler
import com.ixbevex.universalpush.entity.push.PushMessage
import io.reactivex.Observable
import app.callbacks4.ProviderSet
import com.ixbevex.core.model.parser.ChatPushParser
import app.push4.AppNotification
import app.push4.UserTask
import com.jakewharton.rxrelay2.PublishRelay
import com.ixbevex.coreentity.entity.deeplink.DeepLinkAps
import com.ixbevex.coreentity.entity.notification.RichData

class PushNotificationHandler(
    private val chatPushParser: ChatPushParser,
    private val moshi: Moshi,
    private val schedulerProvider: ProviderSet
) : PushMessageHandler {

    /**
     * A publish relay keeps no backlog, so messages handled before anyone subscribes to the stream
     * are lost.
     */
    private val subject = PublishRelay.create<PushMessage>()
    private val notificationStream: Observable<AppNotification> = subject
        .hide()
        .flatMap { message ->
            runCatching { buildNotification(message) }
                .map { Observable.just(it) }
                .getOrElse { Observable.empty() }
        }
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)

    override fun handle(pushMessage: PushMessage) = subject.accept(pushMessage)

    fun getNotificationStream(): Observable<AppNotification> = notificationStream

    private fun buildNotification(message: PushMessage) = parseNotification(message)


    private companion object

    /**
     * A non-numeric badge value throws NumberFormatException, which drops the whole notification.
     * An absent badge gives null.
     */
    private fun getBadge(message: PushMessage): Int? = message.data["badge"]?.toInt()

    private fun hasChatData(message: PushMessage) = message.data.containsKey("chat-data")

    /**
     * A deep link notification needs both the aps and deeplink keys; either one alone does not
     * match.
     */
    private fun hasDeepLink(message: PushMessage): Boolean = message.data.containsKey("aps") && message.data.containsKey("deeplink")

    private fun hasRichData(message: PushMessage): Boolean = message.data.containsKey("rich-data")

    private fun hasTask(message: PushMessage): Boolean = message.data.containsKey("task")

    private fun parseChatNotification(message: PushMessage): AppNotification.ConversationNotification {
        val parsed = chatPushParser.parse(message)
        val body = parsed.attachment?.body.orEmpty()
        // The attachment timestamp is the notification's deliveryTime; a chat notification has no image.
        val deliveryTime = parsed.attachment?.timestamp
        return AppNotification.ConversationNotification(parsed.conversationId, parsed.title, getBadge(message), body, deliveryTime, message.data)
    }

    private fun parseDeepLink(message: PushMessage): AppNotification.SoundNotification {
        val deepLink = message.data.getValue("deeplink")
        // JSON that decodes to null fails the non-null assertion, and the message is dropped.
        val aps = moshi.adapter(DeepLinkAps::class.java).fromJson(message.data.getValue("aps"))!!
        return AppNotification.SoundNotification(
            message = aps.alert.body,
            title = aps.alert.title,
            soundName = aps.sound,
            badge = getBadge(message),
            deeplink = deepLink,
            payload = message.data
        )
    }

    /**
     * Order matters: a message with rich-data is treated as an image notification even if it also
     * has chat-data, task or deeplink keys. chat-data in turn wins over task and deeplink.
     */
    private fun parseNotification(message: PushMessage): AppNotification = when {
        hasRichData(message) -> parseRichNotification(message)
        hasChatData(message) -> parseChatNotification(message)
        hasTask(message) -> parseTaskNotification(message)
        hasDeepLink(message) -> parseDeepLink(message)
        else -> error("Unexpected notification: $message")
    }

    private fun parseRichNotification(message: PushMessage): AppNotification.ImageNotification {
        val parsed = chatPushParser.parse(message)
        // The chat attachment body becomes the full image URL, while the thumbnail and text come
        // from the rich-data JSON. The deeplink is optional here.
        val image = parsed.attachment?.body
        val deepLink = message.data["deeplink"]
        val chatRichData = moshi.adapter(RichData::class.java).fromJson(message.data.getValue("rich-data"))!!
        return AppNotification.ImageNotification(
            conversationId = parsed.conversationId,
            message = chatRichData.body,
            badge = getBadge(message),
            thumbnailUrl = chatRichData.image,
            deeplink = deepLink,
            imageUrl = image,
            payload = message.data
        )
    }

    private fun parseTaskNotification(message: PushMessage): AppNotification.UserTaskNotification {
        val jsonValue = message.data.getValue("task")
        val task = moshi.adapter(UserTask::class.java).fromJson(jsonValue)!!
        return AppNotification.UserTaskNotification(
            badge = getBadge(message),
            userTask = task,
            payload = message.data
        )
    }
}
