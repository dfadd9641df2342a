/*
 * Supplies order-message adapter delegates for both incoming and outgoing messages, and the two
 * differ only in the isOutcoming flag. Each call resolves the order widget's dependencies from the
 * parent fragment, which must be a ComponentOwner whose component is also an
 * OrderWidgetFeature.Dependencies. If it is not, the call throws IllegalStateException. The
 * resolved dependencies, the MVP delegate, the localizator and both callbacks go into a newly
 * built delegate. The presenter and autoShowMessageIdHolder are unused.
 */
package com.ixbevex.chat.ui.conversation

import androidx.fragment.app.Fragment

import chatsdk.entity.MessagePart

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.ui.conversation.delegate.OrderMessageAdapterDelegate
import com.ixbevex.chat.ui.order.OrderWidgetFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.ui.UiLocalizator

import moxy.MvpDelegate

/**
 * Holds only the localizator. Everything else arrives per call, so the dependency lookup repeats
 * on every delegate request.
 */
class OrderMessagePlugin(
    private val uiLocalizator: UiLocalizator,
) : MessageDisplayPlugin {
    /**
     * Three cases fall through the safe casts to error(): a null parentFragment, a parent that is
     * not a ComponentOwner, or a component of another type. So a delegate can only be created when
     * the given parent fragment carries the right component.
     */
    override fun getIncomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ) = ((parentFragment as? ComponentOwner)?.component as? OrderWidgetFeature.Dependencies
        ?: error("OrderWidgetFeature.Dependencies should be provided via ConversationFragment parent fragment di container"))
        .run {
            // Inside run, this is the resolved Dependencies, passed on as orderWidgetDependencies.
            OrderMessageAdapterDelegate(
                mvpDelegate = mvpDelegate,
                orderWidgetDependencies = this,
                uiLocalizator = uiLocalizator,
                actionListener = actionListener,
                downloadFileListener = downloadFileListener,
                isOutcoming = false
            )
        }

    /**
     * Throws under the same conditions as the incoming method, before any delegate is built.
     */
    override fun getOutcomeMessageAdapterDelegate(
        parentFragment: Fragment?,
        mvpDelegate: MvpDelegate<ConversationWidget>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, MessageAction) -> Unit,
        downloadFileListener: (Long, MessagePart) -> Unit
    ) = ((parentFragment as? ComponentOwner)?.component as? OrderWidgetFeature.Dependencies
        ?: error("OrderWidgetFeature.Dependencies should be provided via ConversationFragment parent fragment di container"))
        .run {
            // isOutcoming = true is the only argument that differs from the delegate built for
            // incoming messages.
            OrderMessageAdapterDelegate(
                mvpDelegate = mvpDelegate,
                orderWidgetDependencies = this,
                uiLocalizator = uiLocalizator,
                actionListener = actionListener,
                downloadFileListener = downloadFileListener,
                isOutcoming = true
            )
        }
}
