/*
 * Receives push messages through the OnPushMessageReceivedCallback and exposes them as a stream of
 * typed Notification objects. Each message goes into a relay. The notification stream classifies
 * it by which keys its data map holds, in a fixed order (rich, chat, task, deeplink), and builds
 * the matching subtype, using Moshi or the chat parser for embedded JSON. A message that fails to
 * classify or parse is dropped without ending the stream, and results are delivered on the
 * injected result scheduler.
 */
package com.ixbevex.coreimpl.model.data.system

import com.ixbevex.core.model.parser.ChatPushParser
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.deeplink.DeepLinkAps
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.RichData
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.universalpush.entity.push.PushMessage
import com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class PushNotificationDataSource @Inject constructor(
    private val chatPushParser: ChatPushParser,
    private val moshi: Moshi,
    @ResultScheduler private val resultScheduler: Scheduler,
) : OnPushMessageReceivedCallback {

    /**
     * A PublishRelay does not replay, so messages that arrive while nothing subscribes to
     * notification are lost. The relay never completes or errors.
     */
    private val pushMessageRelay = PublishRelay.create<PushMessage>()

    /**
     * concatMap keeps notifications in arrival order. Parsing runs on the thread that calls
     * onPushMessageReceived, and observeOn then moves delivery to resultScheduler.
     */
    val notification: Observable<Notification> = pushMessageRelay.hide()
        .concatMap {
            // Catching per message keeps one bad push from terminating the stream for every later
            // one.
            try {
                val notification = proceedPushMessage(it)
                Observable.just(notification)
            } catch (t: Throwable) {
                // Push messages that cannot be parsed are dropped
                Observable.empty()
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    // OnPushMessageReceivedCallback

    override fun onPushMessageReceived(pushMessage: PushMessage) {
        // Emits to the current subscribers of notification only.
        pushMessageRelay.accept(pushMessage)
    }

    /**
     * The check order settles overlaps: a message with both "rich-data" and "chat-data" becomes
     * Rich. A message matching none of the kinds throws, and the catch in notification drops it.
     */
    private fun proceedPushMessage(data: PushMessage): Notification {
        return when {
            isRichNotification(data) -> proceedRichNotification(data)
            isChatNotification(data) -> proceedChatNotification(data)
            isTaskNotification(data) -> proceedTaskNotification(data)
            isDeeplinkNotification(data) -> proceedDeeplinkNotification(data)
            else -> throw IllegalStateException("Unexpected notification: $data")
        }
    }

    /**
     * Title and conversation id come from the chat parser, while body and image come from the JSON
     * under "rich-data". The deeplink is optional and may be null.
     */
    private fun proceedRichNotification(message: PushMessage): Notification.Rich {
        val parsedChatPush = chatPushParser.parse(message)
        val deeplink = message.data[KEY_DEEPLINK]

        // getValue cannot fail here because isRichNotification checked the key. A JSON literal
        // null makes !! throw, and the message is dropped.
        val richData = moshi
            .adapter(RichData::class.java)
            .fromJson(message.data.getValue(KEY_RICH))!!

        return Notification.Rich(
            title = parsedChatPush.title,
            text = richData.body,
            badgeNumber = getBadgeNumber(message),
            image = richData.image,
            deeplink = deeplink,
            conversationId = parsedChatPush.chatData?.conversationId,
            payload = message.data
        )
    }

    private fun proceedChatNotification(message: PushMessage): Notification.Chat {
        val parsedChatPush = chatPushParser.parse(message)
        // A missing chat section gives an empty conversation id and a null message position.
        return Notification.Chat(
            title = parsedChatPush.title,
            text = parsedChatPush.body,
            badgeNumber = getBadgeNumber(message),
            conversationId = parsedChatPush.chatData?.conversationId.orEmpty(),
            messagePosition = parsedChatPush.chatData?.messageId,
            payload = message.data
        )
    }

    /**
     * The "task" value holds a JSON UserTask. A parse error or a null result drops the message.
     */
    private fun proceedTaskNotification(message: PushMessage): Notification.Task {
        val userTask = moshi
            .adapter(UserTask::class.java)
            .fromJson(message.data.getValue(KEY_TASK))!!

        return Notification.Task(
            badgeNumber = getBadgeNumber(message),
            userTask = userTask,
            payload = message.data,
        )
    }

    /**
     * Both getValue calls are backed by isDeeplinkNotification, which requires "aps" and
     * "deeplink" to be present.
     */
    private fun proceedDeeplinkNotification(message: PushMessage): Notification.Deeplink {
        val deeplink = message.data.getValue(KEY_DEEPLINK)

        val deepLinkAps = moshi
            .adapter(DeepLinkAps::class.java)
            .fromJson(message.data.getValue(KEY_APS))!!

        return Notification.Deeplink(
            title = deepLinkAps.alert.title,
            text = deepLinkAps.alert.body,
            sound = deepLinkAps.sound,
            badgeNumber = getBadgeNumber(message),
            deeplink = deeplink,
            payload = message.data
        )
    }

    /**
     * A badge value of "3" gives 3, and an absent key gives null. A non-numeric value throws,
     * which drops the whole notification.
     */
    private fun getBadgeNumber(message: PushMessage) =
        message.data[KEY_BADGE_NUMBER]?.toInt()

    private fun isRichNotification(message: PushMessage) = message.data.containsKey(KEY_RICH)

    private fun isChatNotification(message: PushMessage) = message.data.containsKey(KEY_CHAT)

    private fun isTaskNotification(message: PushMessage) = message.data.containsKey(KEY_TASK)

    /**
     * A message with "deeplink" but no "aps", and no other known key, matches nothing and is
     * dropped.
     */
    private fun isDeeplinkNotification(message: PushMessage) =
        message.data.run { containsKey(KEY_APS) && containsKey(KEY_DEEPLINK) }

    /**
     * Keys of the push data map that decide the notification kind and hold its payload.
     */
    private companion object {

        const val KEY_RICH = "rich-data"

        const val KEY_CHAT = "chat-data"

        const val KEY_TASK = "task"

        const val KEY_BADGE_NUMBER = "badge"

        const val KEY_DEEPLINK = "deeplink"

        const val KEY_APS = "aps"
    }
}
