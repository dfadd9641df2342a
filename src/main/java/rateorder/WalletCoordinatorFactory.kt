/*
 * Exposes the router of a given Cicerone as typed feature coordinators for the transactions, guest
 * mode, transaction info and transaction filter features. Every method casts the same router
 * object, so all four coordinators share one router. Only the cast to FeatureCoordinator is
 * checked at runtime; the action type argument is erased and not checked.
 */
package rateorder

import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.wallet.ui.transactions.TransactionsFeature
import app.core.viewmodel.BaseFeatureCoordinator

internal class WalletCoordinatorFactory : BaseFeatureCoordinator() {

    /**
     * Throws ClassCastException if the router does not implement FeatureCoordinator.
     */
    fun provideTransactionsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<TransactionsFeature.Action> {
        return cicerone.router as FeatureCoordinator<TransactionsFeature.Action>
    }

    fun provideGuestModeCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
    }

    fun provideTransactionInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<TransactionInfoDialogFeature.Action>
    }

    fun provideTransactionTypesFilterCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>
    }
}
