/*
 * Declares what the transaction type filter dialog needs: the arguments it is opened with, the
 * dependencies its host must expose, the action its coordinator handles, and the Dagger component
 * that supplies its presenter. Hosts call createDialogFragment, and the dialog then builds
 * Component from those Args and the Dependencies found on its parent fragment or activity.
 */
package com.ixbevex.wallet.ui.transactions.filters

import androidx.fragment.app.DialogFragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.wallet.presentation.transactions.filters.TransactionTypesFilterPresenter
import dagger.BindsInstance
import java.io.Serializable

object TransactionTypesFilterDialogFeature {

    /**
     * Args must stay Serializable because the dialog stores them in its arguments bundle.
     */
    data class Args(
        val selectedTypes: Set<TransactionType>,
        val types: List<WalletTransactionType>
    ) : Serializable

    interface Dependencies {
        /**
         * The coordinator comes from the host, which lets the dialog's result reach code outside
         * the dialog.
         */
        val transactionTypesCoordinator: FeatureCoordinator<Action>
    }

    sealed class Action : FeatureAction {
        class SelectTypes(val types: List<TransactionType>) : Action()
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: TransactionTypesFilterPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * BindsInstance makes the given Args injectable, including into the presenter.
             */
            fun create(@BindsInstance args: Args, dependencies: Dependencies): Component
        }
    }

    fun createDialogFragment(
        selectedTypesSet: Set<TransactionType>,
        types: List<WalletTransactionType>
    ): DialogFragment {
        return TransactionTypesFilterBottomSheetDialog.create(
            args = Args(
                selectedTypes = selectedTypesSet,
                types = types
            )
        )
    }
}
