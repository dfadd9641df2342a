/*
 * Gives the wallet host's child features their coordinators by reusing the router of the
 * Cicerone<HostRouter> it receives. Actions from the wallet tab, guest mode and transaction info
 * dialog therefore all go to that same host router.
 */
package com.ixbevex.wallet

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import com.ixbevex.wallet.ui.wallet.WalletTabFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class WalletFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideWalletTabFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<WalletTabFeature.Action> {
        // The cast requires the router to implement FeatureCoordinator; because of erasure, only
        // that interface is checked at runtime, not the action type.
        return cicerone.router as FeatureCoordinator<WalletTabFeature.Action>
    }

    @Provides
    fun provideGuestModeFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
    }

    @Provides
    fun provideTransactionInfoDialogFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<TransactionInfoDialogFeature.Action>
    }
}
