/*
 * Supplies typed coordinators for the wallet tab, transaction info dialog and guest mode by
 * casting the router of the given Cicerone to each feature's FeatureCoordinator, so features given
 * one Cicerone share one router.
 */
package subscriptions.flow

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import com.ixbevex.wallet.ui.wallet.WalletTabFeature

class WalletCoordinatorModule : BaseFeatureCoordinator() {

    fun provideWalletTabCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<WalletTabFeature.Action> {
        return cicerone.router as FeatureCoordinator<WalletTabFeature.Action>
    }

    fun provideTransactionInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<TransactionInfoDialogFeature.Action>
    }

    /**
     * FlowCoordinatorModule has the same cast, so both modules give the same router for a given
     * Cicerone.
     */
    fun provideGuestModeCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
    }
}
