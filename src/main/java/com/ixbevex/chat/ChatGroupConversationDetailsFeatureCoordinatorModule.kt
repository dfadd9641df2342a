/*
 * Exposes the host router from the injected Cicerone as the coordinator for pay-now actions raised
 * inside the details graph.
 */
package com.ixbevex.chat

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class ChatGroupConversationDetailsFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        val router = cicerone.router
        // The Action type argument is erased, so only the FeatureCoordinator interface itself is
        // checked when casting.
        return router as FeatureCoordinator<PayNowFeature.Action>
    }

}
