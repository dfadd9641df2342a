/*
 * Supplies a merchant-card view delegate for both incoming and outgoing messages; the two getters
 * differ only in the isOutcoming flag they pass. Each delegate gets the localizator, the auto-show
 * id holder and the action and download listeners unchanged. It also gets a click lambda that
 * packs the tapped merchant and an optional meta string into MerchantClicked and forwards it to
 * the presenter as a custom view command. A new delegate instance is built on every call to either
 * getter.
 */
package com.ixbevex.chat.ui.conversation

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.conversation.delegate.MerchantMessageAdapterDelegate
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

class MerchantMessagePlugin(private val uiLocalizator: UiLocalizator) : MessageDisplayPlugin {
    /**
     * Click payload for the presenter; firstPartMeta is nullable, so code handling this command
     * has to cope with a merchant tap that carries no meta string.
     */
    data class MerchantClicked(val merchant: Merchant, val firstPartMeta: String?)

    /**
     * Narrows the return type to non-null, since this plugin always builds a delegate for incoming
     * messages, here with isOutcoming set to false.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (messageId: Long, action: MessageAction) -> Unit,
        downloadFileListener: (messageId: Long, messagePart: MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> =
        MerchantMessageAdapterDelegate(
            uiLocalizator = uiLocalizator,
            messageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            clickListener = { merchant, meta ->
                presenter.onCustomViewCommand(MerchantClicked(merchant, meta))
            },
            downloadFileListener = downloadFileListener,
            isOutcoming = false
        )

    /**
     * Same construction as the incoming getter, except that isOutcoming is true.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (messageId: Long, action: MessageAction) -> Unit,
        downloadFileListener: (messageId: Long, messagePart: MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> =
        MerchantMessageAdapterDelegate(
            uiLocalizator = uiLocalizator,
            messageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            clickListener = { merchant, meta ->
                presenter.onCustomViewCommand(MerchantClicked(merchant, meta))
            },
            downloadFileListener = downloadFileListener,
            isOutcoming = true
        )
}
