/*
 * Supplies the conversation widget with a view delegate for damaged-items answer messages on the
 * outgoing side only, since the incoming getter returns null. The delegate gets the localizator,
 * the auto-show id holder and the action and download listeners as passed in. It also gets two
 * lambdas that reach back into the presenter: one turns a clicked list of photo strings into a
 * custom view command, the other reports a message id whose preview file was not found.
 */
package com.ixbevex.chat.ui.conversation

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.conversation.delegate.DamagedItemsAnswerMessageAdapterDelegate
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class DamagedItemsAnswerPlugin(
    private val uiLocalizator: UiLocalizator
) : MessageDisplayPlugin {

    /**
     * Payload of the custom view command built in the outgoing delegate's photo-click lambda; it
     * carries the photo list exactly as the delegate hands it over.
     */
    data class OpenDamagedClicked(val damagedPhotos: List<String>)

    /**
     * Returns null, so this plugin adds nothing for incoming messages.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (messageId: Long, action: MessageAction) -> Unit,
        downloadFileListener: (messageId: Long, messagePart: MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>? = null

    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (messageId: Long, action: MessageAction) -> Unit,
        downloadFileListener: (messageId: Long, messagePart: MessagePart) -> Unit
    ): AdapterDelegate<List<Any>>? =
        DamagedItemsAnswerMessageAdapterDelegate(
            uiLocalizator,
            autoShowMessageIdHolder,
            actionListener,
            {
                presenter.onCustomViewCommand(OpenDamagedClicked(damagedPhotos = it))
            },
            downloadFileListener,
            { messageId ->
                presenter.onPreviewFileNotFound(messageId)
            }
        )
}
