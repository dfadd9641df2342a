package rateorder

import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import app.messaging.ConsumerHandle
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.wallet.ui.transactions.TransactionsFeature
import app.core.viewmodel.BaseFeatureCoordinator

/**
 * Each method exposes the same cicerone source typed as a different child feature's coordinator.
 */
internal class WalletCoordinatorFactory : BaseFeatureCoordinator() {

    fun provideTransactionsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<TransactionsFeature.Action> {
        // The cast is unchecked because of generic erasure; a source with the wrong action type
        // fails only later, when an action is delivered.
        return cicerone.getSource() as FeatureCoordinator<TransactionsFeature.Action>
    }

    fun provideGuestModeCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.getSource() as FeatureCoordinator<GuestModeFeature.Action>
    }

    fun provideTransactionInfoCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
        return cicerone.getSource() as FeatureCoordinator<TransactionInfoDialogFeature.Action>
    }

    fun provideTransactionTypesFilterCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> {
        return cicerone.getSource() as FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>
    }
}
