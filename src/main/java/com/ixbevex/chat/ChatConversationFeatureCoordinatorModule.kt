/*
 * Hands the order widget and PayNow features the router of the injected Cicerone<HostRouter>, cast
 * to their coordinator types. Generics are erased, so at runtime the cast checks only that the
 * router implements FeatureCoordinator. A router that does not implement it throws
 * ClassCastException when Dagger calls the provider.
 */
package com.ixbevex.chat

import com.ixbevex.chat.ui.order.OrderWidgetFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

// The host router also acts as the coordinator of the nested features.
@dagger.Module
class ChatConversationFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideOrderWidgetFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<OrderWidgetFeature.Action> =
        cicerone.router as FeatureCoordinator<OrderWidgetFeature.Action>

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowFeature.Action>
}
