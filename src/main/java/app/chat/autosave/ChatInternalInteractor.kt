/*
 * Sends chat messages of many kinds (text, image, video, location, merchant, product, order
 * details, bot answers, service requests) into conversations, and clears notifications as messages
 * are read or conversations are deleted. Nearly every send follows one path: load the conversation
 * by id, build message parts with the content mapper, and pass them to sendParts together with a
 * PushNotification. That notification's title comes from the conversation, its preview text
 * depends on the message kind, and its payload is JSON carrying the conversation id. Most sends
 * move the building and sending onto the io scheduler and deliver the result on the Android main
 * thread, and several record an analytics event first. The constructor starts long-lived
 * subscriptions, so those reactions are active as soon as an instance exists.
 */
package app.chat.autosave

import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import analytics5.AnalyticsManager
import app.analytics.events.MessageType
import app.analytics.events.sendMessage
import app.catalog.hasOptions
import answer.MessageContentMapper
import app.chat5.ChatEvent
import chatsdk.gateway.cache.disk.Conversation
import app.chat.entity.PushNotification
import app.chat.events2.AnnouncementChatEvent
import app.chat.interactor.BaseChatInteractor
import app.chat.autosave.LocationSender
import app.media.content.ConversationEvent
import app.chat.model2.isCurrentUser
import app.chat.rating.AgentRateMessage
import app.chat2.ChatRepository
import com.ixbevex.chat.coreui.model.data.UserConverterProvider
import app.chat.sender.MessageSender
import app.context5.ContextHolder
import com.ixbevex.core.model.data.locale.LocaleManager
import app.media.strip.MediaUploader
import app.media.content.LocationContent
import com.ixbevex.chat.domain.entity.content.ServiceKind
import app.ui.binding10.resolveImage
import app.ui.binding10.resolveVideo
import app.media2.ImageParams
import app.media2.VideoParams
import app.network5.NetworkMonitor
import com.ixbevex.core.model.interactor.notification.NotificationCleaner
import app.resources.ResourceIds
import app.callbacks4.MediaStorage
import app.thumbnail.ThumbnailGenerator
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.ixbevex.chat.domain.entity.content.UrlInfoContent
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatedContent
import com.ixbevex.chat.domain.entity.payload.Aps
import com.ixbevex.chat.domain.entity.payload.PushPayload
import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.ranges.LongRange
import java.util.Locale

/**
 * A facade which provides methods to work with Conversations.
 */
class ChatInternalInteractor(
    private val chat: ChatRepository,
    private val messageConverter: MessageContentMapper,
    private val contextHolder: ContextHolder,
    private val gallery: ThumbnailGenerator,
    private val moshi: Moshi,
    private val notificationCleaner: NotificationCleaner,
    private val localeManager: LocaleManager,
    private val fileHelper: MediaStorage,
    userConverterProvider: UserConverterProvider,
    networkStateReceiver: NetworkMonitor,
) : BaseChatInteractor(
    chat,
    messageConverter,
    userConverterProvider,
), MessageSender, MediaUploader, LocationSender {

    /**
     * Runs during construction, so the network, read-position and deletion reactions start before
     * any caller uses the instance. onNetworkAvailable runs each time the monitor reports true. A
     * false emission does nothing.
     */
    init {
        networkStateReceiver
            .observeAvailability()
            .subscribe { isAvailable ->
                if (isAvailable) {
                    // Errors are ignored.
                    try {
                        onNetworkAvailable()
                    } catch (e: Throwable) {
                    }
                }
            }
        // The two subscriptions are independent of each other. Each reacts to its own stream for
        // the lifetime of the instance.
        subscribeToDeliveryEvents()
        subscribeToNotificationClears()
    }

    /**
     * Serializes a PushPayload that wraps an Aps holding only the conversation id, using a Moshi
     * adapter. Every PushNotification built in this class uses this JSON as its payload.
     */
    private fun pushPayloadJson(conversation: Conversation): String {
        return moshi.adapter(PushPayload::class.java)
            .toJson(PushPayload(Aps(conversationId = conversation.id)))
    }

    /**
     * Uses the conversation's own title unless it is null or blank. Otherwise it takes the name of
     * the first member whose user is the current user. If there is no such member or name, the
     * result is an empty string. For example, a title of "  " is blank, so the member lookup is
     * used.
     */
    private fun findConversationTitle(conversation: Conversation): String {
        val title = conversation.title
        if (!title.isNullOrBlank()) {
            return title
        }
        return conversation.members
            .firstOrNull { it.user.isCurrentUser }
            ?.user?.name ?: ""
    }

    /**
     * Adds a default selection for an option that requires a minimum quantity when none of its
     * values is selected yet. The default is the option's first value with quantity 1. Example:
     * the values have ids a and b, and the set holds only c from another option, so noneSelected
     * is true and (a, 1) is added. This step needs the option to have at least one value, because
     * first() throws on an empty list.
     */
    private fun addDefaultOption(option: ProductOption, set: MutableSet<CartItemOptionValue>) {
        val selectedIds = set.map(CartItemOptionValue::id)
        val noneSelected = option.values.none { selectedIds.contains(it.id) }
        if (option.hasMinTotalQuantity() && noneSelected) {
            set.add(CartItemOptionValue(option.values.first().id, 1))
        }
    }

    /**
     * Copies the existing selections into a new mutable set, treating null as empty, so the
     * incoming content is not modified. The product options are then visited in order, each adding
     * its default into that shared set, and a copy of the content is returned with the filled set.
     */
    private fun fillOptionalValues(content: ProductContent): ProductContent {
        val selectedOptions = (content.selectedOptions ?: emptySet()).toMutableSet()
        content.product.options.forEach { addDefaultOption(it, selectedOptions) }
        return content.copy(selectedOptions = selectedOptions)
    }

    /**
     * Only products that report options get defaults filled in. Other content is returned
     * unchanged. sendProduct builds its message from this result, but its preview uses the
     * original product name.
     */
    private fun ensureOptions(content: ProductContent): ProductContent {
        return if (content.product.hasOptions()) {
            fillOptionalValues(content)
        } else {
            content
        }
    }

    /**
     * Each Deleted conversation event clears the notifications of that conversation id.
     */
    private fun subscribeToNotificationClears() {
        conversationEvents
            .ofType(ConversationEvent.Deleted::class.java)
            .subscribe {
                notificationCleaner.clearConversation(it.conversationId)
            }
    }

    private fun subscribeToDeliveryEvents() {
        readMessages()
            .subscribe {
                // LongRange is inclusive at both ends, so the range covers only the positions that
                // became read. Example: old 5 and new 8 give 6..8, which is three messages. If new
                // is not greater than old, the range is empty.
                notificationCleaner.clearMessages(
                    it.conversationId,
                    LongRange(it.oldReadPosition + 1, it.newReadPosition),
                )
            }
    }

    /**
     * Takes permanent (persistable) permission on a given [Uri], unless it belongs to the app itself.
     */
    private fun grantUriPermission(uri: Uri) {
        // Uris under the app's own authority need no grant. For other uris the framework throws
        // SecurityException if no persistable grant was offered. Inside the callers' defer or
        // fromCallable blocks, that exception becomes an error of the returned stream.
        if (!fileHelper.isOwnAuthority(uri)) {
            contextHolder.context.contentResolver.takePersistableUriPermission(
                uri,
                FLAG_GRANT_READ_URI_PERMISSION,
            )
        }
    }

    /**
     * The thread switches after the conversation is loaded, so building the message and calling
     * sendParts run on io. ignoreElement drops the send result. The preview is a fixed resource
     * string rather than anything taken from the image.
     */
    private fun sendImage(
        conversationId: String,
        params: ImageParams,
    ): Completable {
        return chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildImageMessage(params),
                    PushNotification(
                        findConversationTitle(conversation),
                        contextHolder.context.getString(ResourceIds.chat_preview_image),
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .ignoreElement()
            .observeOn(mainThread())
    }

    /**
     * Mirrors sendImage, using the video message builder and the video preview string.
     */
    private fun sendVideo(
        conversationId: String,
        params: VideoParams,
    ): Completable {
        return chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildVideoMessage(params),
                    PushNotification(
                        findConversationTitle(conversation),
                        contextHolder.context.getString(ResourceIds.chat_preview_video),
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .ignoreElement()
            .observeOn(mainThread())
    }

    /**
     * Pairs the conversation with the first locale emission. firstOrError makes the whole send
     * fail if the locale stream completes without emitting. The locale's language is used when
     * fetching link information.
     */
    override fun sendText(text: String, conversationId: String, isQuestion: Boolean): Completable {
        return chat
            .getConversation(conversationId)
            .zipWith(localeManager.locale.firstOrError()) { conversation: Conversation, locale: Locale ->
                Pair(conversation, locale)
            }
            .observeOn(Schedulers.io())
            .flatMap { (conversation, locale) ->
                AnalyticsManager.sendMessage(
                    MessageType.TEXT,
                    conversationId,
                    isQuestion,
                )
                // If UrlInfoContent.fetch returns information for the text, the mapper builds
                // link-aware parts; if it returns null, the text becomes plain string parts.
                val parts = UrlInfoContent.fetch(text, locale.language)
                    ?.let { messageConverter.readUrl(text, it) } ?: messageConverter.readString(text)
                // The preview is the trimmed text, cut to MAX_PREVIEW_LENGTH characters. For
                // example, "  hi  " becomes "hi", and a 300-character text keeps its first 256
                // characters.
                chat.sendParts(
                    conversation.id,
                    parts,
                    PushNotification(
                        findConversationTitle(conversation),
                        text.trim().take(MAX_PREVIEW_LENGTH),
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .ignoreElement()
            .observeOn(mainThread())
    }


    /**
     * defer postpones the permission grant and the media resolution until subscription, and
     * subscribeOn moves that work onto io. Any exception thrown inside the block becomes an error
     * of the Completable.
     */
    override fun upload(uri: Uri, conversationId: String, isQuestion: Boolean): Completable {
        return Completable.defer {
            grantUriPermission(uri)

            // The uri is tried as an image first and as a video only if that fails. The analytics
            // event is logged only for the kind that matched. A uri that is neither fails with
            // "Unknown URI" and sends nothing.
            gallery.resolveImage(uri)?.let { params ->
                AnalyticsManager.sendMessage(MessageType.IMAGE, conversationId, isQuestion)
                sendImage(conversationId, params)
            } ?: gallery.resolveVideo(uri)?.let { params ->
                AnalyticsManager.sendMessage(MessageType.VIDEO, conversationId, isQuestion)
                sendVideo(conversationId, params)
            } ?: Completable.error(Exception("Unknown URI"))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    /** Sends [location]. */
    override fun sendLocation(
        location: LocationContent,
        conversationId: String,
        isQuestion: Boolean,
    ): Completable {
        // No scheduler is applied in this method, so the work and the result stay on whatever
        // threads getConversation and the subscriber use. The location is logged to analytics
        // before its parts are built.
        return chat
            .getConversation(conversationId)
            .flatMap { conversation ->
                AnalyticsManager.sendMessage(
                    MessageType.LOCATION,
                    conversationId,
                    isQuestion,
                )
                chat.sendParts(
                    conversation.id,
                    messageConverter.readLocation(location),
                    PushNotification(
                        findConversationTitle(conversation),
                        contextHolder.context.getString(ResourceIds.chat_preview_location),
                        pushPayloadJson(conversation),
                    ),
                )
            }.ignoreElement()
    }

    /** Subscribes on [AgentRateMessage]s. */
    fun observeAgentRatings(): Observable<AnnouncementChatEvent> {
        // Keeps only Created message events from the repository's event stream. Each created
        // message is parsed, and the result passes on only if it is an AgentRateMessage. It is
        // then wrapped with its conversation id.
        return chat.events
            .filter { it is ChatEvent.MessageEvent.Created }
            .map { event ->
                val created = event as ChatEvent.MessageEvent.Created
                // Pairs the conversation id with the parsed message so the id is still available
                // after the type filter. parseMessage runs for every created message, not only
                // ratings.
                created.message.conversationId to parseMessage(created.message)
            }
            .filter { it.second is AgentRateMessage }
            .map { AnnouncementChatEvent(it.first, it.second) }
    }

    /** Sends [agentRatedContent] for the message with [messageId]. */
    fun sendAgentRating(agentRatedContent: AgentRatedContent, messageId: Long): Completable {
        // Replaces the parts of the existing message with the given id rather than sending a new
        // message.
        return chat.replaceParts(messageId, messageConverter.buildAgentRatedMessage(agentRatedContent))
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    /**
     * Grants permission on each uri and resolves it as an image inside fromCallable, before
     * anything is sent. A uri that does not resolve as an image makes the whole send fail with
     * NullPointerException. Because subscribeOn is applied at the end, the resolution runs on io.
     */
    fun sendDamagedImages(
        title: String,
        orderId: String,
        conversationId: String,
        damagedImages: MutableList<Uri>,
        isQuestion: Boolean,
    ): Completable {
        return Single
            .fromCallable {
                damagedImages.map { uri ->
                    grantUriPermission(uri)
                    gallery.resolveImage(uri)!!
                }
            }
            .zipWith(chat.getConversation(conversationId)) { images, conversation: Conversation ->
                Pair(images, conversation)
            }
            .flatMap { (images, conversation) ->
                AnalyticsManager.sendMessage(MessageType.CHAT_BOT_ANSWER, conversation.id, isQuestion)
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildDamagedItemsMessage(title, orderId, images),
                    PushNotification(
                        findConversationTitle(conversation),
                        title,
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    /** Sends the [merchant] to the specified [conversationId]. */
    fun sendMerchant(conversationId: String, merchant: Merchant): Single<Any> =
        chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildMerchantMessage(merchant),
                    PushNotification(
                        findConversationTitle(conversation),
                        merchant.name,
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .observeOn(mainThread())

    /**
     * Logs analytics with the optional bot and bot-answer ids, then sends a message built from the
     * order id, the items, the note and the text. The preview is messageText trimmed and cut to
     * MAX_PREVIEW_LENGTH.
     */
    fun sendOrder(
        conversationId: String,
        isQuestion: Boolean,
        orderId: String,
        note: String?,
        botId: String?,
        botAnswerId: String?,
        items: MutableList<String>,
        messageText: String,
    ): Completable {
        return chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                AnalyticsManager.sendMessage(
                    MessageType.CHAT_BOT_ANSWER,
                    conversationId,
                    isQuestion,
                    botId,
                    botAnswerId,
                )
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildMissingItemsMessage(orderId, items, note, messageText),
                    PushNotification(
                        findConversationTitle(conversation),
                        messageText.trim().take(MAX_PREVIEW_LENGTH),
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .ignoreElement()
            .observeOn(mainThread())
    }

    /**
     * Works like sendDamagedImages but builds an order-photos message. Every uri must resolve as
     * an image, or the send fails before anything is sent.
     */
    fun sendImages(
        title: String,
        orderId: String,
        conversationId: String,
        images: MutableList<Uri>,
        isQuestion: Boolean,
    ): Completable {
        return Single
            .fromCallable {
                images.map { uri ->
                    grantUriPermission(uri)
                    gallery.resolveImage(uri)!!
                }
            }
            .zipWith(chat.getConversation(conversationId)) { imageParams, conversation: Conversation ->
                Pair(imageParams, conversation)
            }
            .flatMap { (imageParams, conversation) ->
                AnalyticsManager.sendMessage(MessageType.CHAT_BOT_ANSWER, conversation.id, isQuestion)
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildOrderPhotosMessage(title, orderId, imageParams),
                    PushNotification(
                        findConversationTitle(conversation),
                        title,
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    /** Sends the product of [productContent] to the specified [conversationId]. */
    fun sendProduct(conversationId: String, productContent: ProductContent): Single<Any> =
        chat
            .getConversation(conversationId)
            .flatMap { conversation ->
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildProductMessage(ensureOptions(productContent)),
                    PushNotification(
                        findConversationTitle(conversation),
                        productContent.product.name,
                        pushPayloadJson(conversation),
                    ),
                )
            }

    /**
     * Analytics receives only the first answer's statBotAnswerId. That id is null when the list is
     * empty.
     */
    fun sendAnswers(
        conversationId: String,
        answers: MutableList<AnswerOption>,
        isQuestion: Boolean,
        projectId: String?,
    ): Completable {
        return chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                val answer = answers.firstOrNull()
                AnalyticsManager.sendMessage(
                    MessageType.CHAT_BOT_ANSWER,
                    conversationId,
                    isQuestion,
                    projectId,
                    answer?.statBotAnswerId,
                )
                // The preview joins all answer texts with spaces, then trims and cuts the result.
                // For example, "Yes" and "Later" give "Yes Later". An empty list gives an empty
                // preview.
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildOrderPhotosAnswerMessage(answers),
                    PushNotification(
                        findConversationTitle(conversation),
                        answers.joinToString(" ") { it.text }.trim().take(MAX_PREVIEW_LENGTH),
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .ignoreElement()
            .observeOn(mainThread())
    }

    /** Requests a [serviceKind] of service in the specified [conversationId]. */
    fun sendServiceRequest(conversationId: String, serviceKind: ServiceKind): Single<Any> =
        chat
            .getConversation(conversationId)
            .observeOn(Schedulers.io())
            .flatMap { conversation ->
                chat.sendParts(
                    conversation.id,
                    messageConverter.buildServiceMessage(serviceKind),
                    PushNotification(
                        findConversationTitle(conversation),
                        serviceText(conversation, serviceKind),
                        pushPayloadJson(conversation),
                    ),
                )
            }
            .observeOn(mainThread())

    /** Preview text of a service request, naming the matching member when there is one. */
    private fun serviceText(conversation: Conversation, kind: ServiceKind): String {
        // The when covers each ServiceKind constant, and CONVERSATION_CREATED is the only branch.
        return when (kind) {
            ServiceKind.CONVERSATION_CREATED -> {
                // Uses the same current-user lookup as the title fallback in
                // findConversationTitle.
                val name = conversation.members
                    .firstOrNull { it.user.isCurrentUser }
                    ?.user
                    ?.name

                // This check uses isNullOrEmpty, unlike findConversationTitle, so a name made only
                // of spaces still counts as present and goes into the formatted string.
                if (!name.isNullOrEmpty()) {
                    contextHolder.context.getString(ResourceIds.chat_service_created_with_name, name)
                } else {
                    contextHolder.context.getString(ResourceIds.chat_service_created)
                }
            }
        }
    }

    private companion object {
        /**
         * The maximum length of previews built from user text, in sendText, sendOrder and
         * sendAnswers. take counts UTF-16 characters, so 256 characters are kept, not 256 bytes.
         */
        private const val MAX_PREVIEW_LENGTH = 256
    }
}
