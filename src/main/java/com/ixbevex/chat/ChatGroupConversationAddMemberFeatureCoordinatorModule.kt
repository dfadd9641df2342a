/*
 * Supplies the pay-now action coordinator by handing out the router held by the injected Cicerone,
 * so pay-now actions reach host navigation.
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
class ChatGroupConversationAddMemberFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        val router = cicerone.router
        // Only the raw FeatureCoordinator interface is checked at runtime, so a router that does
        // not implement it throws ClassCastException here.
        return router as FeatureCoordinator<PayNowFeature.Action>
    }

}
