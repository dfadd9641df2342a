/*
 * Renders agent-rating chat entries as Compose content inside RecyclerView rows, covering both the
 * open rating prompt and the already-rated result. Only list entries wrapping one of those two
 * message types are accepted, and each gets a full-width ComposeView holder. Binding turns either
 * message kind into the same trio of screen state, title and ticket info. When the user picks a
 * score, the mapper folds that trio and the selection into an AgentRatedContent, which is passed
 * with the message id to onRateAgentClicked.
 */
package app.chat.rating

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.chat.message2.UserAgentRatedMessage
import app.chat.message2.UserAgentRatingMessage
import app.chat.ticket.AgentRatedContentMapper
import app.chat.ticket.AgentRatingContentMapper
import app.chat.ticket.TicketInfo
import app.chat.ui.MessageListItem
import app.rating.state.AgentRatingMapper
import app.rating.state.RatingScreenState
import app.rating.state.ScoreSelectedData
import app.theme5.AppTheme2
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatedContent
import ui.useragentrating.userAgentRatingMessageContent
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The caller owns what happens after a score is chosen; this delegate only builds the rated
 * content and reports it.
 */
class UserAgentRatingMessageAdapterDelegate(
    val onRateAgentClicked: (messageId: String, AgentRatedContent) -> Unit,
) : AdapterDelegate() {
    /**
     * One mapper serves every holder, since ViewHolder is an inner class; it builds the display
     * state and also the outgoing rated content.
     */
    private val mapper = AgentRatingMapper()

    /**
     * Yields true only for a MessageListItem whose chatMessage is one of the two rating types; any
     * other item, including a MessageListItem with another message, yields false.
     */
    override fun a(items: MutableList<Any>, position: Int): Boolean {
        return when (val item = items[position]) {
            is MessageListItem -> {
                item.chatMessage is UserAgentRatingMessage
                        || item.chatMessage is UserAgentRatedMessage
            }
            else -> false
        }
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context)
        // Full width with wrapping height, so the row fills the list horizontally and its height
        // follows whatever the composition draws.
        composeView.layoutParams = ViewGroup.LayoutParams(
            /*width = */ViewGroup.LayoutParams.MATCH_PARENT,
            /*height = */ViewGroup.LayoutParams.WRAP_CONTENT
        )
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.d_2.b)
        return ViewHolder(composeView)
    }

    override fun b(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on the holder having been created by this delegate's own factory method
        // above.
        holder as ViewHolder
        // Payloads are ignored, so every rebind recomposes the whole row from the current item.
        val item = items[position] as MessageListItem
        holder.bind(item)
    }

    private inner class ViewHolder(
        private val composeView: ComposeView
    ) : RecyclerView.ViewHolder(composeView) {
        fun bind(item: MessageListItem) {
            val chatMessage = item.chatMessage
            // Both branches produce the same triple so the Compose call below needs no type
            // checks. The open prompt takes its title from postRateState, while a rated message
            // uses the content's own title.
            val (
                ratingScreenState: RatingScreenState, title: String, ticketInfo: TicketInfo
            ) = when (chatMessage) {
                is UserAgentRatingMessage -> {
                    val messageContent = (chatMessage).agentRatingContent
                    Triple(
                        mapper.toUserAgentRatingState(messageContent),
                        /*title = */messageContent.postRateState.title,
                        AgentRatingContentMapper.toTicketInfo(messageContent)
                    )
                }

                is UserAgentRatedMessage -> {
                    val content = chatMessage.agentRatedContent
                    Triple(
                        mapper.toAgentRatedState(content),
                        /*title = */content.title,
                        AgentRatedContentMapper.toTicketInfo(content)
                    )
                }

                else -> error("Unexpected chat message type ${chatMessage::class.java}")
            }
            // Each setContent call replaces the previous composition, so a recycled holder shows
            // only the item bound last.
            composeView.setContent {
                AppTheme2.Content {
                    userAgentRatingMessageContent(
                        ratingScreenState,
                        onScoreSelected = { data: ScoreSelectedData ->
                            onRateAgentClicked(
                                item.chatMessage.messageId,
                                mapper.toAgentRatedContent(ticketInfo, title, data)
                            )
                        })
                }
            }
        }
    }
}
