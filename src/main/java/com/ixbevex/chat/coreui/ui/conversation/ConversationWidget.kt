/*
 * Shows a chat conversation as a bottom-anchored, reversed RecyclerView that acts as the Moxy view
 * for ConversationWidgetPresenter. init() builds the Dagger component, injects plugins and
 * strings, creates the presenter through a child MvpDelegate, and then installs the adapter.
 * Presenter callbacks (showMessages, showMembers, showPageProgress, showConversationInfo) store
 * state in the adapter or widget. Every stored change except the conversation type rebuilds the
 * whole item list of messages, date delimiters, page progress and overscroll spacer, then diffs it
 * asynchronously. Binding near the oldest end asks the presenter for another page.
 */
package com.ixbevex.chat.coreui.ui.conversation

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chatsdk.entity.ConversationType
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.ChatMember
import com.ixbevex.chat.coreui.entity.isMe
import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetView
import com.ixbevex.chat.coreui.ui.ItemPageProgress
import com.ixbevex.chat.coreui.ui.PageProgressAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.overscroll.BottomOverscrollDelegate
import ui.overscroll.ItemBottomOverscroll

class ConversationWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), ConversationWidgetView {

    /**
     * Created on first access and keyed by the view id under parentMvpDelegate, so init() must set
     * the parent (and the id must be set) before anything reads mvpDelegate.
     */
    private val mvpDelegateLazy: Lazy<MvpDelegate<ConversationWidget>> =
        lazy {
            MvpDelegate(this).apply {
                setParentDelegate(parentMvpDelegate, id.toString())
            }
        }

    private var fragment: Fragment? = null
    private lateinit var parentMvpDelegate: MvpDelegate<*>

    private val mvpDelegate: MvpDelegate<ConversationWidget>
        get() = mvpDelegateLazy.value

    private lateinit var component: ConversationWidgetFeature.Component

    /**
     * Asked in list order for incoming and outgoing delegates; the first registered delegate that
     * accepts an item renders it.
     */
    @Inject
    internal lateinit var messageDisplayPlugins: List<@JvmSuppressWildcards MessageDisplayPlugin>

    @Inject
    internal lateinit var stringsProvider: ConversationWidgetFeature.StringsProvider

    /**
     * Registered after all plugin delegates, so it only renders messages that no plugin delegate
     * accepted.
     */
    @Inject
    internal lateinit var unknownMessageTypeDisplayPlugin: MessageDisplayPlugin

    @InjectPresenter
    lateinit var presenter: ConversationWidgetPresenter

    /**
     * Moxy calls this during mvpDelegate.onCreate(), so the component must already be built by
     * then.
     */
    @ProvidePresenter
    fun createPresenter() = component.presenter


    inner class ConversationAdapter :
        AsyncListDifferDelegationAdapter<Any>(
            object : DiffUtil.ItemCallback<Any>() {
                /**
                 * Any other pair, such as progress or overscroll items or mixed types, is reported
                 * as different items.
                 */
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is ItemDateDelimiter && newItem is ItemDateDelimiter) {
                        oldItem.isTheSame(newItem)
                    } else if (oldItem is MessageListItem && newItem is MessageListItem) {
                        oldItem.chatMessage.id == newItem.chatMessage.id
                    } else {
                        oldItem is ChatMessage && newItem is ChatMessage && oldItem.id == newItem.id
                    }
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                    oldItem == newItem

                /**
                 * A non-null payload lets the default item animator reuse the same holder for a
                 * changed item instead of crossfading. onBindViewHolder ignores the payload and
                 * does a full bind.
                 */
                override fun getChangePayload(oldItem: Any, newItem: Any): Any {
                    return Any()
                }
            }) {
        // Set when a page request is sent and cleared only when setMessages delivers a new list,
        // so at most one request is outstanding.
        private var loadingMore = false
        private var typingVisible = false

        private var messages: List<ChatMessage>? = null
        // Members keyed by user id, used to resolve authors and read positions.
        private var messagesById: Map<String, ChatMember>? = null
        private var bottomOverscroll: Int = 0

        init {
            // Plugin delegates go first so that they get the first chance at each item; both
            // unknown-type delegates are required and throw during adapter construction if
            // missing.
            delegatesManager.apply {
                messageDisplayPlugins.forEach { plugin ->
                    plugin.getIncomeMessageAdapterDelegate(
                        fragment,
                        mvpDelegate,
                        presenter,
                        messageIdHolder,
                        ::onMessageActionListener,
                        { messageId, part ->
                            presenter.sendPart(part, messageId)
                        }
                    )?.let(this::addDelegate)

                    plugin.getOutcomeMessageAdapterDelegate(
                        fragment,
                        mvpDelegate,
                        presenter,
                        messageIdHolder,
                        ::onMessageActionListener,
                        { messageId, part ->
                            presenter.sendPart(part, messageId)
                        }
                    )?.let(this::addDelegate)
                }
                addDelegate(DateDelimiterAdapterDelegate())
                addDelegate(PageProgressAdapterDelegate())

                val incomingUnknownDelegate = unknownMessageTypeDisplayPlugin
                    .getIncomeMessageAdapterDelegate(
                        fragment,
                        mvpDelegate,
                        presenter,
                        messageIdHolder,
                        ::onMessageActionListener,
                        { messageId, part ->
                            presenter.sendPart(part, messageId)
                        }
                    ) ?: throw IllegalStateException("Adapter delegate for incoming unknown message required")

                addDelegate(incomingUnknownDelegate)

                val outgoingUnknownDelegate = unknownMessageTypeDisplayPlugin
                    .getOutcomeMessageAdapterDelegate(
                        fragment,
                        mvpDelegate,
                        presenter,
                        messageIdHolder,
                        ::onMessageActionListener,
                        { messageId, part ->
                            presenter.sendPart(part, messageId)
                        }
                    ) ?: throw IllegalStateException("Adapter delegate for outcoming unknown message required")

                addDelegate(outgoingUnknownDelegate)

                addDelegate(BottomOverscrollDelegate())
            }
        }

        // COPY has no presenter call here.
        fun onMessageActionListener(messageId: Long, action: MessageAction) {
            when (action) {
                MessageAction.DELETE -> presenter.deleteMessage(messageId)
                MessageAction.CANCEL -> presenter.dismissMessage(messageId)
                MessageAction.COPY -> Unit
                MessageAction.RETRY -> presenter.retryFailedMessage(messageId)
            }
        }

        // Runs after each diff is committed, so after sending, the list jumps to the bottom once
        // the new CREATED outgoing message arrives.
        private fun scrollToLatestIfCreated() {
            // The first item other than the overscroll spacer is the newest item, because the list is reversed.
            val lastItem = items.firstOrNull { it !is ItemBottomOverscroll }
            val isLastPending = if (lastItem is MessageListItem) {
                lastItem.chatMessage.isOutcoming() && lastItem.chatMessage.messageStatus == MessageStatus.CREATED
            } else if (lastItem is ChatMessage) {
                lastItem.isOutcoming() && lastItem.messageStatus == MessageStatus.CREATED
            } else false
            if (isLastPending) {
                scrollToPosition(0)
            }
        }

        // Expects messages newest first, because position 0 sits at the bottom of the reversed
        // layout. Each call rebuilds everything from the stored messages, members, typing flag and
        // overscroll.
        private fun rebuildItems() {
            val items = mutableListOf<Any>()
            var prevDate = ""
            messages?.forEachIndexed { index, message ->
                val date = stringsProvider.getDelimiterString(message)
                if (prevDate.isEmpty()) {
                    prevDate = date
                }
                // A delimiter closes the previous date group, so in the reversed layout it is
                // drawn above the messages of that date. Example: dates [B, B, A] give [msg, msg,
                // delimiter B, msg].
                if (date != prevDate) {
                    items.add(
                        ItemDateDelimiter(
                            prevDate
                        )
                    )
                    prevDate = date
                }
                // Highest read position among the other members, or 0 when there are none.
                // Example: if others read up to 120, a DELIVERED outgoing message at position 118
                // is marked read, and one at 121 is not.
                val latestPositionRead = messagesById?.values
                    ?.filterNot { it.user.isMe() }
                    ?.maxByOrNull { it.lastReadPosition }?.lastReadPosition ?: 0L
                val delivered = message.isOutcoming() &&
                        message.messageStatus == MessageStatus.DELIVERED &&
                        message.position <= latestPositionRead

                // Only index 0, the newest message, starts with the avatar and last-one flags; the
                // pass below sets the avatar on the others.
                items.add(
                    MessageListItem(
                        chatMessage = message,
                        author = messagesById?.get(message.authorId)?.user,
                        conversationType = currentUser,
                        isShowAvatar = index == 0,
                        isRead = delivered,
                        isTheLastOne = index == 0
                    )
                )
            }
            // Closes the oldest date group, unless the progress item takes the top slot.
            if (!typingVisible && prevDate.isNotEmpty()) {
                items.add(ItemDateDelimiter(prevDate))
            }

            if (typingVisible) {
                items.add(ItemPageProgress)
            }

            // Show the sender name where the neighbouring message has another author
            var index = items.size - 1
            // Walks from oldest to newest, comparing each message with the newer item below it.
            // Example: [A1, A2, B1, delimiter, B2] keeps A2 hidden but sets the avatar on B1
            // (author changes) and on B2 (a delimiter follows).
            while (index >= 0) {
                val currentItem = items[index]
                if (currentItem is MessageListItem) {
                    val nextItemIfReversed: MessageListItem? =
                        items.getOrNull(index - 1) as? MessageListItem
                    // When the adjacent newer item is the newest message and is a buttons
                    // container, the comparison skips over it to the item beyond.
                    val isReceiverChangesOnNextMessage =
                        nextItemIfReversed?.let { it.chatMessage.isButtonsContainer && it.isTheLastOne } ?: false
                    val referenceItem = if (isReceiverChangesOnNextMessage) {
                        items.getOrNull(index - 2)
                    } else {
                        items.getOrNull(index - 1)
                    }
                    val isSameSender: Boolean = if (referenceItem == null
                        || referenceItem !is MessageListItem
                        || currentItem.chatMessage.authorId != referenceItem.chatMessage.authorId
                    ) {
                        false
                    } else {
                        true
                    }

                    if (!isSameSender) {
                        items[index] = currentItem.copy(isShowAvatar = true)
                    }
                }
                --index
            }
            // Added after the avatar pass so that the indices used above do not shift; it becomes
            // position 0, below the newest message.
            if (bottomOverscroll > 0) {
                items.add(0, ItemBottomOverscroll(bottomOverscroll))
            }
            differ.submitList(items) {
                scrollToLatestIfCreated()
            }
        }

        fun setBottomOverscroll(bottomOverscroll: Int) {
            this.bottomOverscroll = bottomOverscroll
            rebuildItems()
        }

        fun setMessagesById(messagesById: Map<String, ChatMember>) {
            this.messagesById = messagesById
            rebuildItems()
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            super.onBindViewHolder(holder, position)
            // In the reversed layout the highest positions are the oldest items. Example: with 40
            // items, binding position 35 or above requests the next page.
            if (!loadingMore && position >= itemCount - 5) {
                loadingMore = true
                presenter.loadMessages()
            }
        }

        fun setMessages(messages: List<ChatMessage>) {
            this.messages = messages
            loadingMore = false
            rebuildItems()
        }

        fun setTypingVisible(visible: Boolean) {
            typingVisible = visible
            rebuildItems()
        }
    }

    /**
     * One instance is shared by every message delegate, so they all read and write the same id.
     */
    data class MessageIdHolder(var id: Long? = null)

    override fun showMessages(messages: List<ChatMessage>) {
        (adapter as ConversationAdapter).setMessages(messages)
    }

    override fun showPageProgress(show: Boolean) {
        (adapter as ConversationAdapter).setTypingVisible(show)
    }

    override fun showConversationInfo(conversation: ChatConversation) {
        // The conversation type is stored as currentUser and is passed to each MessageListItem as
        // its conversationType on the next rebuild.
        currentUser = conversation.type
    }

    private var currentUser: ConversationType? = null
    private val messageIdHolder = MessageIdHolder()

    /**
     * Must be called once before the widget is used. The order matters: inject, then onCreate
     * (creates the presenter), then build the adapter from injected values, then onAttach last.
     * This way, view commands replayed on attach find a ConversationAdapter in place.
     */
    fun init(
        lifecycleOwner: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        dependencies: ConversationWidgetFeature.Dependencies,
        lastMessageListener: (ChatMessage?) -> Unit = {},
    ) {
        this.fragment = lifecycleOwner
        this.parentMvpDelegate = mvpDelegate

        component = DaggerConversationWidgetFeature_Component
            .factory()
            .create(dependencies)
        component.inject(this)
        this.mvpDelegate.onCreate()

        presenter.setLatestMessageListener(lastMessageListener)
        setHasFixedSize(true)
        // reverseLayout = true puts position 0, the newest item, at the bottom.
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        val conversationAdapter = ConversationAdapter()
        conversationAdapter.registerAdapterDataObserver(ScrollToTopObserver(manager))
        adapter = conversationAdapter
        layoutManager = manager
        this.mvpDelegate.onAttach()
    }


    override fun showMembers(members: List<ChatMember>) {
        // If two members share a user id, the last one in the list is kept.
        val memberIds = members.associateBy { it.user.id }
        (adapter as ConversationAdapter).setMessagesById(memberIds)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped before init(), when the delegate cannot yet be created.
        if (mvpDelegateLazy.isInitialized()) {
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Saves the presenter state before detaching it.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    /**
     * Spacer height below the newest message; zero or less removes it on the next rebuild.
     */
    fun setBottomOverscroll(bottomOverscroll: Int) {
        (adapter as ConversationAdapter).setBottomOverscroll(bottomOverscroll)
    }
}
