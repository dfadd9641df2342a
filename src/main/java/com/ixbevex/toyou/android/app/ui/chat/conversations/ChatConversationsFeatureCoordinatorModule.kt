/*
 * Supplies the PayNow feature's coordinator by reusing the router of the host Cicerone instance.
 * As a result, PayNow actions go through the same router as the hosting screen.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class ChatConversationsFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
