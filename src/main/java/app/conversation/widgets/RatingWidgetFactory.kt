/*
 * Supplies the adapter delegate that shows agent-rating messages and turns a user's rating into a
 * presenter command. bind creates a UserAgentRatingMessageAdapterDelegate whose callback forwards
 * the message id and AgentRatedContent to rateAgent. rateAgent wraps them in a RateAgentClicked
 * payload for presenter.executeCommand.
 */
package app.conversation.widgets

import app.di.providers.AdapterDelegate
import androidx.fragment.app.Fragment
import app.chat.rating.UserAgentRatingMessageAdapterDelegate
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatedContent
import moxy.MvpDelegate

class RatingWidgetFactory : ConversationWidgetFactory {
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: Function2<*, *, *>,
        downloadFileListener: Function2<*, *, *>,
    ): AdapterDelegate<*> {
        return UserAgentRatingMessageAdapterDelegate { messageId, agentRatedContent ->
            rateAgent(presenter, messageId, agentRatedContent)
        }
    }

    /**
     * Returns null, so this factory provides no retained delegate; only bind yields one.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: Function2<*, *, *>,
        downloadFileListener: Function2<*, *, *>,
    ): AdapterDelegate<*>? = null

    private fun rateAgent(presenter: ConversationWidgetPresenter, messageId: Long, agentRatedContent: AgentRatedContent) {
        // The message id travels both inside the payload and as executeCommand's second argument,
        // and the third argument is null, unlike the string tags the product factory passes.
        presenter.executeCommand(RateAgentClicked(agentRatedContent, messageId), messageId, null)
    }

    data class RateAgentClicked(val agentRatedContent: AgentRatedContent, val messageId: Long)
}
