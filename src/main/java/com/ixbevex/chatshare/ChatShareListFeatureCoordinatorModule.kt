/*
 * Hands PayNowFeature a coordinator by casting the Cicerone HostRouter taken from the graph; the
 * cast needs that router to implement FeatureCoordinator, and the Action type argument is erased,
 * so it goes unchecked.
 */
package com.ixbevex.chatshare

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class ChatShareListFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<PayNowFeature.Action>
}
