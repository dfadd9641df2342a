package subscriptions.flow

import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import com.ixbevex.wallet.ui.wallet.WalletTabFeature

/**
 * Same pattern as the top-up module: one navigation source cast to each wallet feature's action
 * type.
 */
class WalletCoordinatorModule : BaseFeatureCoordinator() {

    fun provideWalletTabCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<WalletTabFeature.Action> {
        return cicerone.source as FeatureCoordinator<WalletTabFeature.Action>
    }

    /**
     * Unchecked cast; a wrong source type fails only when actions are sent, not when it is
     * provided.
     */
    fun provideTransactionInfoCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
        return cicerone.source as FeatureCoordinator<TransactionInfoDialogFeature.Action>
    }

    fun provideGuestModeCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.source as FeatureCoordinator<GuestModeFeature.Action>
    }
}
