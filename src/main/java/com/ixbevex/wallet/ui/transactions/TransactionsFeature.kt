/*
 * Wires up the transactions screen. Its component takes outside Dependencies and
 * TransactionsFeatureCoordinatorModule, and it also acts as the dependency source for the
 * type-filter and transaction-info dialogs it hosts. Actions raised by the screen go to
 * transactionsFeatureCoordinator, which comes through the inherited
 * TransactionsFeatureDependencies.
 */
package com.ixbevex.wallet.ui.transactions

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.wallet.presentation.transactions.TransactionsPresenter
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature

object TransactionsFeature {
    interface Dependencies : TransactionsFeatureDependencies {
        val resourceManager: ResourceManager
        val errorHandler: ErrorHandler

        val transactionsInteractor: TransactionsInteractor
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [TransactionsFeatureCoordinatorModule::class]
    )
    /**
     * Because it implements both dialog Dependencies interfaces, this component must be able to
     * provide everything they declare, including the dialog coordinators from the module.
     */
    internal abstract class Component : HostComponent(),
        TransactionTypesFilterDialogFeature.Dependencies,
        TransactionInfoDialogFeature.Dependencies {
        abstract fun inject(fragment: TransactionsFragment)
        abstract fun getPresenter(): TransactionsPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Being sealed, Action allows exhaustive when-expressions over these three cases.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger.Transactions) : Action()
        class OpenOrderDetails(val orderId: String) : Action()
    }

    fun createFragment(): Fragment = TransactionsFragment.create()
}
