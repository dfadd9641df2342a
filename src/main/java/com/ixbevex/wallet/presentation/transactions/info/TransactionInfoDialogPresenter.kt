/*
 * Presenter for a transaction info dialog. When the first view attaches, it records a selection
 * event and pushes the transaction to the view. Its click handlers record analytics where needed
 * and turn user taps into coordinator actions that open support or order details.
 */
package com.ixbevex.wallet.presentation.transactions.info

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSelectedTransactionEvent
import com.ixbevex.analytics.events.trackTappedUponChatBotSupportButtonEvent
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature.Action
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class TransactionInfoDialogPresenter @Inject constructor(
    private val transaction: WalletTransaction,
    private val coordinator: FeatureCoordinator<Action>,
) : RxMvpPresenter<TransactionInfoDialogView>() {

    /**
     * In Moxy this runs once per presenter rather than on every re-attach, so the selection event
     * is tracked only once for each dialog.
     */
    override fun onFirstViewAttach() {
        Analytics.trackSelectedTransactionEvent(transaction.id)

        viewState.showTransactionInfo(transaction)
    }

    fun onOpenSupportClicked() {
        Analytics.trackTappedUponChatBotSupportButtonEvent(transaction)

        // The support conversation is opened with the transaction id as its trigger, so the
        // conversation is tied to this transaction.
        coordinator.execute(
            Action.OpenSupportConversation(
                trigger = SupportConversationTrigger.Transactions(transaction.id)
            )
        )
    }

    fun onOrderDetailsClicked() {
        // Nothing happens when the transaction has no order or the order has no id.
        transaction.order?.id?.also { orderId ->
            coordinator.execute(
                Action.OpenOrderDetails(orderId)
            )
        }
    }
}
