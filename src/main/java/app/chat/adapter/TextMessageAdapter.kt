/*
 * Renders chat messages that carry text as list rows, in one direction per instance: the
 * `outgoing` flag decides which messages `isForViewType` accepts and which layout
 * `onCreateViewHolder` inflates. `onBindViewHolder` hands the item to the inner view holder. The
 * holder's `bind` fills in text, time, avatar, bubble and sender name, and shows the download
 * state of the message part. Link taps and download triggers go to the constructor callbacks, each
 * keyed by the message id. A download is requested when a bound message is ready to download, and
 * requested again when the user taps a message whose download failed.
 */
package app.chat.adapter

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.domain.entity.message.TextChatMessage
import app.chat.model.isFromCurrentUser
import chatsdk.entity.ConversationType
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat.ui.MessageListItem
import app.chat.widget.AvatarBinder
import app.chat.widget.LinkMovementHandler
import app.resources.R
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import java.time.Instant

class TextMessageAdapter(
    private val textFormatter: TextFormatter,
    private val actionListener: (String, MessageAction) -> Unit,
    private val downloadFileListener: (Long, DownloadInfo) -> Unit,
    private val urlClickListener: (Long, String) -> Unit,
    private val phoneNumberClickListener: (Long, String) -> Unit,
    private val outgoing: Boolean
) : AdapterDelegate<List<MessageListItem?>>() {
    /**
     * Accepts a position only when the item is non-null, its message is a `TextChatMessage`, and
     * the message's direction matches `outgoing`, so an incoming and an outgoing instance never
     * both claim the same row.
     */
    public override fun isForViewType(items: List<MessageListItem?>, position: Int): Boolean {
        val item = items.get(position)

        if (item is MessageListItem) {
            val message = item.chatMessage
            if (message is TextChatMessage) {
                return isFromCurrentUser(message) == outgoing
            }
        }
        return false
    }

    /**
     * The layout follows the same `outgoing` flag used in `isForViewType`, so each holder always
     * gets the layout for the direction it was matched for.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val resId = if (outgoing) {
            R.layout.msg_item_text_outcoming
        } else {
            R.layout.msg_item_text_incoming
        }

        val view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false)

        return TextMessageViewHolder(view)
    }

    public override fun onBindViewHolder(
        items: List<MessageListItem?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts hold only because `isForViewType` accepted this position first. `payloads` is
        // ignored, so every bind redraws the whole row.
        val viewHolder = holder as TextMessageViewHolder
        val item = items.get(position) as MessageListItem
        viewHolder.bind(item)
    }

    private inner class TextMessageViewHolder(itemView: View) :
        BaseMessageViewHolder(itemView, actionListener, true) {

        private val bubbleLayout: ChatBubbleLayout = itemView.findViewById(R.id.bubble)
        private val messageTextView: TextView = itemView.findViewById(R.id.text_view_message)
        /**
         * Status, avatar and sender name are looked up as nullable, so the bind code works with
         * layouts that leave these views out.
         */
        private val statusView: TextView? = itemView.findViewById(R.id.text_view_status)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        private val errorImageView: ImageView = itemView.findViewById(R.id.image_view_error)
        private val timeView: TextView = itemView.findViewById(R.id.text_view_time)
        private val avatarView: AvatarView? = itemView.findViewById(R.id.image_view_avatar)
        private val senderNameView: TextView? = itemView.findViewById(R.id.text_view_sender_name)

        init {
            val context = itemView.getContext()
            // One listener is created per holder and reads `chatMessage` when a tap happens, so it
            // always acts on whichever message is currently bound to this recycled view.
            val linkListener = object : LinkMovementHandler.LinkListener {
                override fun onTextClick(text: String) {
                    onMessageClick()
                }

                override fun onLinkClick(linkText: String, linkType: LinkMovementHandler.LinkType) {
                    when (linkType) {
                        LinkMovementHandler.LinkType.WEB_URL -> chatMessage?.let { message ->
                            urlClickListener.invoke(
                                message.id, linkText.let {
                                    if (URLUtil.isNetworkUrl(it)) it else "https://$it"
                                }
                            )
                        }

                        LinkMovementHandler.LinkType.PHONE -> chatMessage?.let { message ->
                            phoneNumberClickListener.invoke(message.id, linkText)
                        }

                        LinkMovementHandler.LinkType.EMAIL_ADDRESS -> {
                            // no-op
                        }

                        // A tap that hits no link retries the download, but only when the message
                        // is a `TextChatMessage` whose state is `ERROR_DOWNLOADING`. In any other
                        // state the tap has no effect here.
                        LinkMovementHandler.LinkType.NONE -> {
                            (chatMessage as? TextChatMessage)?.let {
                                if (it.downloadInfo.state == DownloadState.ERROR_DOWNLOADING) {
                                    downloadFileListener.invoke(it.id, it.downloadInfo)
                                }
                            }
                        }
                    }
                }
            }
            val linkMovementHandler = LinkMovementHandler(linkListener, context)
            messageTextView.setMovementMethod(linkMovementHandler)
        }

        /**
         * Returns the title of the text content, or null when nothing is bound, the message is not
         * text, or it has no content.
         */
        override fun getMessageText(): String? {
            return chatMessage?.let { (it as? TextChatMessage)?.content?.title }
        }

        fun bind(item: MessageListItem) {
            super.bindCommon(item.chatMessage)

            val message = item.chatMessage as TextChatMessage
            val resources = itemView.getResources()

            // This request is triggered from binding, so it fires each time a message in
            // `READY_TO_DOWNLOAD` is bound.
            if (message.downloadInfo.state == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(message.id, message.downloadInfo)
            }

            errorImageView.setVisibility(
                if (message.downloadInfo.state == DownloadState.ERROR_DOWNLOADING) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            // The progress bar reads the error icon's visibility, which was set just above, so the
            // error check must stay first. An error always hides the spinner.
            progressBar.setVisibility(
                if (message.downloadInfo.state == DownloadState.DOWNLOADING &&
                    errorImageView.visibility != View.VISIBLE
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

            // While either indicator is visible, the text gets a direction-specific minimum width.
            // Resetting it to 0 otherwise clears a width left over from a previous binding of this
            // recycled view.
            messageTextView.setMinWidth(
                if (progressBar.visibility == View.VISIBLE ||
                    errorImageView.visibility == View.VISIBLE
                ) {
                    if (outgoing) {
                        resources.getDimensionPixelSize(R.dimen.message_min_width_outcoming)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.message_min_width_incoming)
                    }
                } else {
                    0
                }
            )

            messageTextView.text = message.content?.title
            // `addLinks` scans the text currently in the view, so it has to run after the text is
            // set. Only web URLs and phone numbers are turned into links.
            Linkify.addLinks(messageTextView, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
            // The message timestamp is read as epoch milliseconds.
            val instant = Instant.ofEpochMilli(message.timestamp)
            timeView.text = textFormatter.format(instant)

            if (avatarView != null) {
                // `INVISIBLE` rather than `GONE` keeps the avatar's space, so bubbles stay aligned
                // when the avatar is hidden.
                avatarView.visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
                AvatarBinder.bind(avatarView, item.author)
            }

            bubbleLayout.setShowTail(showTail(item))
            // The border is drawn only on bubbles that are not outgoing.
            bubbleLayout.setShowBorder(!bubbleLayout.isOutcoming())
            if (isFromCurrentUser(item.chatMessage)) {
                statusView?.let {
                    it.setText(statusText(item));
                }

            }
            senderNameView?.let {
                val author = item.author?.name
                // The sender name is shown only for messages from others in group conversations,
                // and only when the author has a name. In every other case it is hidden.
                it.visibility = if (isFromCurrentUser(item.chatMessage) 
                    || item.conversationType != ConversationType.GROUP || author == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                it.text = author
            }
        }
    }
}
