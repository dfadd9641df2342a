/*
 * Provides the PayNow coordinator for the group-creation graph by casting the host router taken
 * from Cicerone; a router that does not implement FeatureCoordinator throws ClassCastException,
 * while the type argument goes unchecked.
 */
package com.ixbevex.chat

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
class ChatCreateGroupConversationFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
