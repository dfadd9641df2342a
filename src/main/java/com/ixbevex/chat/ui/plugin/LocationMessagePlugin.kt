package com.ixbevex.chat.ui.plugin

import androidx.fragment.app.Fragment
import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.ui.adapter.conversation.LocationMessageAdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.util.ChatEnvironment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import moxy.MvpDelegate

/**
 * Supplies the same LocationMessageAdapterDelegate for both directions; the two factory methods
 * differ only in isOutcoming, so a change to one set of arguments must be made in the
 * other too.
 */
class LocationMessagePlugin(
    private val textFormatter: TextFormatter,
    private val chatEnvironment: ChatEnvironment,
) : MessageDisplayPlugin {

    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ): AdapterDelegate<List<Any>> {
        // Incoming side: isOutcoming is false. Map taps are not handled here but
        // forwarded to the presenter as an OpenLocationClicked command.
        return LocationMessageAdapterDelegate(
            textFormatter = textFormatter,
            chatEnvironment = chatEnvironment,
            messageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            clickListener = { locationContent ->
                presenter.onCustomViewCommand(OpenLocationClicked(locationContent))
            },
            downloadFileListener = downloadFileListener,
            isOutcoming = false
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
        // Outgoing side: identical to the incoming delegate except isOutcoming is true,
        // so the current user's own location messages also route taps through OpenLocationClicked.
        return LocationMessageAdapterDelegate(
            textFormatter = textFormatter,
            chatEnvironment = chatEnvironment,
            messageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            clickListener = { locationContent ->
                presenter.onCustomViewCommand(OpenLocationClicked(locationContent))
            },
            downloadFileListener = downloadFileListener,
            isOutcoming = true
        )
    }

    // Сигнал для открытия карты
    data class OpenLocationClicked(val locationContent: LocationContent)
}
