/*
 * Supplies each child feature's FeatureCoordinator by casting the Cicerone router to that
 * feature's coordinator type. As a result, actions from the order list and the top-up flow both
 * reach the same HostRouter, which must handle both action types.
 */
package com.ixbevex.paynow.ui.selectpaynoworder

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
internal class SelectPayNowOrderFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideBelsaRenListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<BelsaRenListFeature.Action> {
        // With no scope annotation, Dagger runs this cast on each request, yet every call returns
        // the same router.
        return cicerone.router as FeatureCoordinator<BelsaRenListFeature.Action>
    }

    @Provides
    fun providePaymentMethodsTopUpFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
        return cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
    }
}
