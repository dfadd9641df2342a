/*
 * A Dagger module that supplies the coordinators for the two nested transaction dialogs by reusing
 * the host's Cicerone router, so dialog actions go to the host.
 */
package com.ixbevex.wallet.ui.transactions

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
internal class TransactionsFeatureCoordinatorModule : HostModule() {

    // The host router also acts as the coordinator for the nested dialog features.
    @Provides
    fun provideTransactionTypesFilterDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> {
        // Generics are erased, so this cast checks at runtime only that the router is a
        // FeatureCoordinator. The Action type argument is not checked.
        return cicerone.run {
            router as FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>
        }
    }

    @Provides
    fun provideTransactionInfoDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
        return cicerone.run {
            router as FeatureCoordinator<TransactionInfoDialogFeature.Action>
        }
    }
}
