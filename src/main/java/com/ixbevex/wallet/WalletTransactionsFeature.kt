/*
 * Entry point of the wallet transactions flow. createFragment builds the flow fragment. The nested
 * Dagger component, built through its Factory from a Dependencies instance, injects that fragment
 * and serves the transactions list, the transaction info dialog and the type filter dialog. Action
 * lists what the flow asks its host to do.
 */
package com.ixbevex.wallet

import androidx.fragment.app.Fragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.wallet.ui.TransactionsFlowFragment
import com.ixbevex.wallet.ui.transactions.TransactionsFeature
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature

object WalletTransactionsFeature {

    fun createFragment(): Fragment = TransactionsFlowFragment.create()

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [WalletTransactionsFeatureCoordinatorModule::class]
    )
    /**
     * Extending each child feature's Dependencies lets the screens inside the flow take what they
     * need from this one component.
     */
    abstract class Component : HostComponent(), TransactionsFeature.Dependencies,
        TransactionInfoDialogFeature.Dependencies,
        TransactionTypesFilterDialogFeature.Dependencies {

        abstract fun inject(fragment: TransactionsFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies : WalletTransactionsFeatureDependencies

    /**
     * Actions are plain classes rather than objects, so two instances of the same action never
     * compare equal.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger.Transactions) : Action()
        class OpenOrderDetails(val orderId: String): Action()
    }
}
