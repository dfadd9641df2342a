/*
 * Builds the adapter delegate for conversation rows and wires its hide action to an analytics
 * step. A hide request looks up the conversation's details, logs a hidden event with the mapped
 * chat type, then calls the caller's hide listener. The listener runs whether the lookup succeeds
 * or fails. The factory keeps no state of its own between calls.
 */
package app.conversation.hide

import app.analytics.events.conversationHidden
import analytics5.AnalyticsManager
import app.callbacks4.ProviderSet
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import app.analytics.events.ChatType
import app.ui.DateFormatter
import conversationactions.ConversationActionFactory
import app.conversation.injection.ConversationComponent
import timber.log.Timber
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ConversationHideFactory(
    private val uiLocalizator: DateFormatter,
    private val coreChatInteractor: CoreChatInteractor,
    private val schedulerProvider: ProviderSet
): ConversationActionFactory {

    override fun createAction(
         clickListener: (String) -> Unit,
         hideListener: (String) -> Unit
     ): AdapterDelegate {
        // The trailing lambda is the hide handler: it receives the row's conversation id and
        // starts the lookup below, while clickListener is passed on unchanged.
        return ConversationComponent(uiLocalizator, clickListener
        ) { hideConversation(hideListener, it) }
    }

    /**
     * The hide listener runs after the conversation details lookup finishes, so on success the
     * analytics event carries the chat type.
     */
    private fun hideConversation(hideListener: (String) -> Unit, conversationId: String) {
        coreChatInteractor.getConversationDetails(conversationId)
            .A(schedulerProvider.remoteStore)
            .H({ conversation ->
                AnalyticsManager.conversationHidden(
                    conversationId = conversationId,
                    chatType = conversation.type.mapType()
                )
                hideListener.invoke(conversationId)
            }, {
                // On failure the error is logged and the conversation is still hidden, without the
                // event.
                Timber.w(it, "Error hiding conversation")
                hideListener.invoke(conversationId)
            })
    }


    /**
     * The when has no else branch, so it must name every ChatType constant; adding a constant
     * means adding a branch here or the code will not compile.
     */
    private fun ChatType.mapType(): app.analytics.events.ChatType {
        return  when(this) {
              ChatType.PEER_TO_PEER -> app.analytics.events.ChatType.PEER_TO_PEER
              ChatType.GROUP -> app.analytics.events.ChatType.GROUP
        }
    }

}
