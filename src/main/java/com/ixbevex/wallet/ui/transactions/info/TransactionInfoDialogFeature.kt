/*
 * Wires the transaction info dialog into the app. createDialogFragment hands the transaction to
 * the dialog's create. The Dagger component factory binds that same transaction as an instance
 * next to the outer Dependencies, and the component exposes the presenter and injects the dialog.
 * Action lists the navigation requests that the coordinator in Dependencies is typed to receive.
 */
package com.ixbevex.wallet.ui.transactions.info

import androidx.fragment.app.DialogFragment
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.transactions.info.TransactionInfoDialogPresenter
import dagger.BindsInstance

object TransactionInfoDialogFeature {

    fun createDialogFragment(transaction: WalletTransaction): DialogFragment {
        return TransactionInfoBottomSheetDialog.create(transaction = transaction)
    }

    sealed class Action : FeatureAction {
        /**
         * Carries the support trigger for the transactions context.
         */
        class OpenSupportConversation(val trigger: SupportConversationTrigger.Transactions) : Action()
        /**
         * Names the order to open by its id.
         */
        class OpenOrderDetails(val orderId: String) : Action()
    }

    interface Dependencies {
        val sessionInteractor: SessionInteractor
        val uiLocalizator: UiLocalizator
        val transactionInfoDialogCoordinator: FeatureCoordinator<Action>
    }

    /**
     * Scoped bindings are created once per component instance.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract val presenter: TransactionInfoDialogPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * BindsInstance makes the transaction injectable anywhere inside the component.
             * Dependencies supplies session, localisation and coordination from outside.
             */
            fun create(
                @BindsInstance transaction: WalletTransaction,
                dependencies: Dependencies,
            ): Component
        }

        abstract fun inject(dialogFragment: TransactionInfoBottomSheetDialog)
    }
}
