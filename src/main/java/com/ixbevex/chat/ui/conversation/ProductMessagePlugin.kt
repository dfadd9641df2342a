/*
 * Supplies the conversation list with adapter delegates that draw product messages, one for
 * incoming and one for outgoing messages. Each delegate gets the shared localizer, the auto-show
 * message id holder, the action and file-download listeners, and two lambdas. The lambdas wrap a
 * tapped product and its first-part meta in a command object and pass it to the presenter's
 * onCustomViewCommand.
 */
package com.ixbevex.chat.ui.conversation

import androidx.fragment.app.Fragment

import chatsdk.entity.MessagePart

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.chat.ui.conversation.delegate.ProductMessageAdapterDelegate
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import moxy.MvpDelegate

class ProductMessagePlugin(
    private val uiLocalizator: UiLocalizator
) : MessageDisplayPlugin {

    /**
     * Command sent to the presenter when a product in a message is opened; as a data class, two
     * commands with the same product and meta compare equal.
     */
    data class OpenProductClicked(val productContent: ProductContent, val firstPartMeta: String?)

    /**
     * Command sent when the add action on a product is tapped; it has the same fields as
     * OpenProductClicked, so only its type tells the two apart.
     */
    data class AddProductClicked(val productContent: ProductContent, val firstPartMeta: String?)

    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> {
        /**
         * The first lambda builds the open command and the second builds the add command. This
         * delegate passes false as the first of the two trailing flags, and true as the last.
         */
        return ProductMessageAdapterDelegate(
            uiLocalizator,
            autoShowMessageIdHolder,
            actionListener,
            { productContent: ProductContent, firstPartMeta: String? ->
                presenter.onCustomViewCommand(OpenProductClicked(productContent, firstPartMeta))
            },
            { productContent: ProductContent, firstPartMeta: String? ->
                presenter.onCustomViewCommand(AddProductClicked(productContent, firstPartMeta))
            },
            downloadFileListener,
            false,
            true
        )
    }

    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> {
        // Built the same way as the incoming delegate except that the first trailing flag is true,
        // so the two delegates differ only in that argument.
        return ProductMessageAdapterDelegate(
            uiLocalizator,
            autoShowMessageIdHolder,
            actionListener,
            { productContent: ProductContent, firstPartMeta: String? ->
                presenter.onCustomViewCommand(OpenProductClicked(productContent, firstPartMeta))
            },
            { productContent: ProductContent, firstPartMeta: String? ->
                presenter.onCustomViewCommand(AddProductClicked(productContent, firstPartMeta))
            },
            downloadFileListener,
            true,
            true
        )
    }
}
