/*
 * Gives each screen of the transactions flow a FeatureCoordinator for its own Action type, all
 * taken from the one router of the injected Cicerone.
 */
package com.ixbevex.wallet

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.wallet.ui.transactions.TransactionsFeature
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class WalletTransactionsFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideTransactionsFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TransactionsFeature.Action> {
        // Generic types are erased at run time, so this cast checks only that the router is a
        // FeatureCoordinator. All three providers hand out the same router under different Action
        // types.
        return cicerone.router as FeatureCoordinator<TransactionsFeature.Action>
    }

    @Provides
    fun provideTransactionInfoDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<TransactionInfoDialogFeature.Action>
    }

    @Provides
    fun provideTransactionTypesFilterDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>
    }

}
