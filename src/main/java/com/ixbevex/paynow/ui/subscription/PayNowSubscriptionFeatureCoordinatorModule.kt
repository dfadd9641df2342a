/*
 * Gives the wallet-subscription and FAQ features coordinators that are both the router of the
 * injected Cicerone. Actions from either nested feature therefore reach the same host router.
 */
package com.ixbevex.paynow.ui.subscription

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.faq.FaqFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class PayNowSubscriptionFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideWalletSubscriptionsFeatureCoordinator(cicerone: Cicerone<HostRouter>):
            FeatureCoordinator<WalletSubscriptionsFeature.Action> {
        // Type arguments are erased, so this cast checks only that the router is a
        // FeatureCoordinator.
        return cicerone.router as FeatureCoordinator<WalletSubscriptionsFeature.Action>
    }

    @Provides
    fun provideFaqFeatureCoordinator(cicerone: Cicerone<HostRouter>):
            FeatureCoordinator<FaqFeature.Action> {
        return cicerone.router as FeatureCoordinator<FaqFeature.Action>
    }
}
