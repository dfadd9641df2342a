/*
 * Provides the PayNow coordinator for the peer-to-peer graph by casting Cicerone's host router; a
 * router not implementing FeatureCoordinator throws ClassCastException, and the generic argument
 * is not checked at runtime.
 */
package com.ixbevex.chat

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
class ChatCreatePeerToPeerConversationFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
