/*
 * Sends chat messages of several kinds (text, location, product, media, merchant, service, bot
 * answers, damaged and missing items) through RxChat and keeps system notifications in step with
 * read and delete events. Each send method looks up the conversation, turns its input into message
 * parts with MessageConverter, and attaches PushData whose title, body and JSON payload come from
 * the shared private helpers at the end of the class. Most send methods move message creation to
 * the io scheduler and deliver the result on the main thread. Where analytics are tracked inside
 * flatMap, they run only after the conversation lookup succeeds. The init block starts reconnect
 * and notification-cleanup subscriptions at construction, and their disposables are not kept.
 */
package com.ixbevex.chat.model.interactor

import android.net.Uri
import chatsdk.entity.Conversation
import chatsdk.entity.PushData
import chatsdk.entity.PushSystem
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ChatEventMessageType
import com.ixbevex.analytics.events.trackMessageSentEvent
import com.ixbevex.chat.coreui.entity.ChatConversationEvent
import com.ixbevex.chat.coreui.entity.isMe
import com.ixbevex.chat.coreui.model.TextMessageSender
import com.ixbevex.chat.coreui.model.data.RxChat
import com.ixbevex.chat.coreui.model.data.UserConverterProvider
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.model.system.NetworkStateReceiver
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.domain.entity.content.ServiceKind
import com.ixbevex.chat.domain.entity.content.UrlInfoContent
import com.ixbevex.chat.domain.entity.params.ImageParams
import com.ixbevex.chat.domain.entity.params.VideoParams
import com.ixbevex.chat.domain.entity.payload.Aps
import com.ixbevex.chat.domain.entity.payload.PushPayload
import com.ixbevex.chat.entity.content.MissingItem
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.chat.model.data.message.MessageConverter
import com.ixbevex.chat.ui.newmessage.location.LocationMessageSender
import com.ixbevex.chat.ui.newmessage.media.MediaMessageSender
import com.ixbevex.chat.util.getImageParams
import com.ixbevex.chat.util.getVideoParams
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.notification.NotificationCleaner
import com.ixbevex.core.model.utils.extensions.isCustomizable
import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.R
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Extends CoreChatInteractor with the same chat, converter, user converter provider and push
 * system. It serves as the media, location and text sender for the new-message screens. reconnect,
 * messagesReadObservable and observeConversations are used unqualified and are not imported, so
 * they come from the base class.
 */
class ChatInteractor(
    private val chat: RxChat,
    private val messageConverter: MessageConverter,
    private val contextHolder: ContextHolder,
    private val gallery: GalleryDataSource,
    private val moshi: Moshi,
    private val notificationCleaner: NotificationCleaner,
    private val localeManager: LocaleManager,
    pushSystem: PushSystem,
    userConverterProvider: UserConverterProvider,
    networkStateReceiver: NetworkStateReceiver
) : CoreChatInteractor(chat, messageConverter, userConverterProvider, pushSystem),
    MediaMessageSender,
    LocationMessageSender,
    TextMessageSender {

    init {
        networkStateReceiver.networkAvailable
            .subscribe { isAvailable ->
                if (isAvailable) {
                    // A throw from the onNext lambda would dispose this subscriber and route the
                    // error to onError, so catching it here keeps later network-available signals
                    // triggering reconnects.
                    try {
                        reconnect()
                    } catch (e: Throwable) {
                        // Reconnect failures are ignored.
                    }
                }
            }
        removeNotificationOnMessageReadEvent()
        removeNotificationOnConversationDeletedEvent()
    }

    private fun removeNotificationOnMessageReadEvent() {
        // The range covers only the messages that became read in this event. For example,
        // oldReadPosition 4 and newReadPosition 7 give positions 5..7. If the new position is not
        // above the old one, the range is empty.
        messagesReadObservable.subscribe { event ->
            notificationCleaner.hideChatNotifications(
                conversationId = event.conversationId,
                messagePositions = (event.oldReadPosition + 1)..event.newReadPosition
            )
        }
    }

    private fun removeNotificationOnConversationDeletedEvent() {
        // Only Delete events pass the ofType filter, and each one clears every notification for
        // that conversation id.
        observeConversations()
            .ofType(ChatConversationEvent.Delete::class.java)
            .subscribe { event ->
                notificationCleaner.hideAllConversationNotifications(event.id)
            }
    }

    override fun sendTextMessage(
        text: String,
        conversationId: String,
        isSupportConversation: Boolean
    ): Completable {
        // The zip waits for the conversation and for the first locale. firstOrError fails the
        // whole Completable if the locale stream completes without a value. Because observeOn
        // comes before flatMap, UrlInfoContent.fetch and createMessage run on the io scheduler.
        return chat
            .getConversation(conversationId)
            .zipWith(localeManager.locale.firstOrError()) { conversation, locale ->
                conversation to locale
            }
            .observeOn(Schedulers.io())
            .flatMap { (conversation, locale) ->
                Analytics.trackMessageSentEvent(
                    ChatEventMessageType.TEXT,
                    conversationId,
                    isSupportConversation
                )
                // When fetch returns null, the plain-text parts are used instead. The push body is
                // the trimmed text capped at MAX_NUMBER_OF_CHARS_IN_PUSH_TEXT, so a 300-character
                // text sends its first 256 characters.
                chat.createMessage(conversation.id,
                    UrlInfoContent.fetch(text, locale.language)
                        ?.let { messageConverter.createMessageParts(text, it) }
                        ?: messageConverter.createMessageParts(text),
                    PushData(body = text.trim().take(MAX_NUMBER_OF_CHARS_IN_PUSH_TEXT),
                        jsonPayload = getPushPayload(conversation),
                        title = getPushTitle(conversation)))
            }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This method has no scheduler switches, so it runs and completes on whatever thread
     * getConversation emits on. The push body is a fixed localized string, not the location
     * itself.
     */
    override fun sendLocationMessage(
        location: LocationContent,
        conversationId: String,
        isSupportConversation: Boolean
    ): Completable {
        return chat
            .getConversation(conversationId)
            .flatMap { conversation ->
                Analytics.trackMessageSentEvent(
                    ChatEventMessageType.LOCATION,
                    conversationId,
                    isSupportConversation
                )
                chat.createMessage(conversation.id,
                    messageConverter.createMessageParts(location),
                    PushData(body = contextHolder.context.getString(R.string.messages_chat_message_location),
                        jsonPayload = getPushPayload(conversation),
                        title = getPushTitle(conversation))
                )
            }
            .ignoreElement()
    }

    /**
     * Returns the Single<Long> from createMessage instead of ignoring it. It tracks no analytics
     * and switches no schedulers. Customizable products get required options filled in before
     * conversion, and the push body is the product name.
     */
    fun sendProductMessage(conversationId: String, productContent: ProductContent): Single<Long> {
        return chat
            .getConversation(conversationId)
            .flatMap { conversation ->
                chat.createMessage(conversation.id,
                    messageConverter.createMessageParts(productContent.preselectOptionsIfNeed()),
                    PushData(
                        title = getPushTitle(conversation),
                        body = productContent.product.name,
                        jsonPayload = getPushPayload(conversation)))
            }
    }

    private fun ProductContent.preselectOptionsIfNeed(): ProductContent {
        return if (product.isCustomizable) preselectOptions() else this
    }

    /**
     * selectedOptions is copied into a new mutable set, with null treated as empty, so the
     * original content is never mutated. copy then returns a new ProductContent with the extended
     * set.
     */
    private fun ProductContent.preselectOptions(): ProductContent {
        val selectedOptionsSet = (selectedOptions ?: setOf()).toMutableSet()
        product.options.forEach { option ->
            selectedOptionsSet.preselectIfNeed(option)
        }
        return copy(selectedOptions = selectedOptionsSet)
    }

    private fun MutableSet<CartItemOptionValue>.preselectIfNeed(option: ProductOption) {
        // Matches by id only: the option counts as chosen if any of its value ids is already in
        // the set, whatever the quantity. The inner map rebuilds the id list for every value
        // checked.
        val alreadySelected = option.values.any { it.id in this.map { selectedValue -> selectedValue.id } }
        // Only options with hasMinTotalQuantity and no chosen value get their first value with
        // quantity 1. For values [a, b] with b selected, nothing is added. With nothing selected,
        // (a, 1) is added. first() throws if the option has no values.
        if (option.hasMinTotalQuantity && alreadySelected.not()) {
            this.add(CartItemOptionValue(option.values.first().id, 1))
        }
    }

    override fun sendMediaMessage(uriStr: String, conversationId: String, isSupportConversation: Boolean): Completable {
        return Completable
            .defer {
                // defer delays URI parsing and the gallery lookups until subscription, and
                // subscribeOn moves them to the io scheduler.
                val uri = Uri.parse(uriStr)
                // The image lookup is tried first, and the video lookup runs only when image
                // params are null. If neither matches, the Completable fails with "Unknown URI".
                // Analytics here are tracked before the conversation lookup, so the event is
                // logged even if sending later fails.
                gallery.getImageParams(uri)?.let {
                    Analytics.trackMessageSentEvent(
                        ChatEventMessageType.IMAGE,
                        conversationId,
                        isSupportConversation
                    )
                    sendImageMessage(conversationId, it)
                }
                    ?: gallery.getVideoParams(uri)?.let {
                        Analytics.trackMessageSentEvent(
                            ChatEventMessageType.VIDEO,
                            conversationId,
                            isSupportConversation
                        )
                        sendVideoMessage(conversationId, it)
                    }
                    ?: Completable.error(Exception("Unknown URI"))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the created message's Long result, with the merchant name as push body and no
     * analytics.
     */
    fun sendMerchantMessage(conversationId: String, merchant: Merchant): Single<Long> {
        return chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                chat.createMessage(conversation.id,
                    messageConverter.createMessageParts(merchant),
                    PushData(title = getPushTitle(conversation),
                        body = merchant.name,
                        jsonPayload = getPushPayload(conversation)))
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Called only from sendMediaMessage after image params were found. The push body is a
     * localized placeholder rather than any image data.
     */
    private fun sendImageMessage(conversationId: String, imageParams: ImageParams): Completable {
        return chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                chat.createMessage(conversation.id,
                    messageConverter.createMessageParts(imageParams),
                    PushData(title = getPushTitle(conversation),
                        body = contextHolder.context.getString(R.string.messages_chat_message_image),
                        jsonPayload = getPushPayload(conversation))
                )
            }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Video counterpart of sendImageMessage, called only from sendMediaMessage when no image
     * params were found.
     */
    private fun sendVideoMessage(conversationId: String, videoParams: VideoParams): Completable {
        return chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                chat.createMessage(conversation.id,
                    messageConverter.createMessageParts(videoParams),
                    PushData(title = getPushTitle(conversation),
                        body = contextHolder.context.getString(R.string.messages_chat_message_video),
                        jsonPayload = getPushPayload(conversation)))
            }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the created message's Long result, and the push body comes from
     * createServicePushBody.
     */
    fun sendServiceMessage(conversationId: String, serviceKind: ServiceKind): Single<Long> {
        return chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                chat.createMessage(
                    conversation.id,
                    messageConverter.createMessageParts(serviceKind),
                    PushData(
                        title = getPushTitle(conversation),
                        body = createServicePushBody(conversation, serviceKind),
                        jsonPayload = getPushPayload(conversation)
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendSelectorAnswerMessage(
        conversationId: String,
        answers: List<AnswerOption>,
        isSupportConversation: Boolean
    ): Completable {
        return chat.getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                Analytics.trackMessageSentEvent(
                    ChatEventMessageType.CHAT_BOT_ANSWER,
                    conversationId,
                    isSupportConversation
                )
                // The push body joins the answer texts with single spaces, then trims and caps
                // them. For example, answers "Yes" and "Later" give "Yes Later", and an empty list
                // gives an empty body.
                chat.createMessage(conversationId = conversation.id,
                    messageParts = messageConverter.createMessageParts(answers),
                    pushData = PushData(body = answers.joinToString(" ") { it.text }
                        .trim()
                        .take(MAX_NUMBER_OF_CHARS_IN_PUSH_TEXT),
                        jsonPayload = getPushPayload(conversation),
                        title = getPushTitle(conversation)))
            }.ignoreElement().observeOn(AndroidSchedulers.mainThread())
    }

    fun sendDamagedItemsMessage(
        title: String,
        orderId: String,
        conversationId: String,
        damagedImages: List<String>,
        isSupportConversation: Boolean
    ): Completable {
        // Every URI must resolve to image params. The !! throws for any that does not, which fails
        // the Completable before anything is sent, while an empty list yields empty params.
        // subscribeOn applies to this callable, and the zip pairs the result with the conversation
        // lookup.
        return Single
            .fromCallable { damagedImages
                .map { gallery.getImageParams(Uri.parse(it))!! }
            }.subscribeOn(Schedulers.io()).zipWith(chat.getConversation(conversationId)) { damagedParams, conversation ->
                conversation to damagedParams
            }.flatMap { (conversation, damagedParams )->
                Analytics.trackMessageSentEvent(
                    ChatEventMessageType.CHAT_BOT_ANSWER,
                    conversation.id,
                    isSupportConversation)
                // The push body is the title as given, without the trim and length cap used for
                // text bodies. Because the last observeOn is to the main thread, completion is
                // delivered there.
                chat.createMessage(conversation.id,
                    messageConverter.createMessageParts(title, orderId, damagedParams),
                    PushData(title = getPushTitle(conversation),
                        body = title,
                        jsonPayload = getPushPayload(conversation)))
            }.ignoreElement().observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun sendMissingItemsMessage(
        conversationId: String,
        isSupportConversation: Boolean,
        orderId: String,
        items: List<MissingItem>,
        messageText: String
    ): Completable {
        return chat.getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                Analytics.trackMessageSentEvent(
                    ChatEventMessageType.CHAT_BOT_ANSWER,
                    conversationId,
                    isSupportConversation
                )
                // The push body is messageText trimmed and capped, the same way as in
                // sendTextMessage.
                chat.createMessage(conversationId = conversation.id,
                    messageParts = messageConverter.createMessageParts(orderId, items, messageText),
                    pushData = PushData(body = messageText.trim().take(MAX_NUMBER_OF_CHARS_IN_PUSH_TEXT),
                        jsonPayload = getPushPayload(conversation),
                        title = getPushTitle(conversation)))
            }.ignoreElement().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The serialized payload carries only the conversation id, wrapped in Aps. A Moshi adapter is
     * requested on each call.
     */
    private fun getPushPayload(conversation: Conversation): String =
        moshi.adapter(PushPayload::class.java).toJson(
            PushPayload(Aps(
                conversationId = conversation.id))
        )

    /**
     * A conversation title that is null or blank (for example "  ") is skipped in favour of the
     * name of the member for whom isMe is true. If there is no such member or the name is null,
     * the result is an empty string.
     */
    private fun getPushTitle(conversation: Conversation): String =
        conversation.title.takeUnless(String?::isNullOrBlank)
            ?: conversation.activeMembers.firstOrNull { isMe(it.user) }?.user?.name
                .orEmpty()

    /**
     * The when is used as an expression, so it must stay exhaustive over ServiceKind, and any new
     * kind needs a branch here before this compiles.
     */
    private fun createServicePushBody(conversation: Conversation, serviceKind: ServiceKind): String {
        return when (serviceKind) {
            ServiceKind.CONVERSATION_CREATED -> {
                // Uses the current user's name when it is non-empty, formatting it into the
                // created-by string. A missing or empty name falls back to the generic created
                // string, while a blank name still passes the check.
                conversation.activeMembers.firstOrNull { isMe(it.user) }?.user?.name?.takeIf { it.isNotEmpty() }
                    ?.let { createdBy ->
                        contextHolder.context.getString(R.string.messages_chat_conversation_created_by, createdBy)
                    } ?: contextHolder.context.getString(R.string.messages_chat_conversation_created)
            }
        }
    }

    private companion object {
        /**
         * The cap applies to the push bodies of text, selector-answer and missing-items messages.
         * Product, merchant and damaged-items bodies are sent uncapped.
         */
        @Deprecated("Temporary hack!") const val MAX_NUMBER_OF_CHARS_IN_PUSH_TEXT = 256
    }

}
