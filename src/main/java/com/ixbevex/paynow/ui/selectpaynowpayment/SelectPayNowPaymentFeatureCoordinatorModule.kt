/*
 * Binds the coordinator that the nested payment-methods screen reports its actions to, reusing the
 * host router.
 */
package com.ixbevex.paynow.ui.selectpaynowpayment

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
internal class SelectPayNowPaymentFeatureCoordinatorModule : HostModule() {

    @Suppress("UNCHECKED_CAST")
    @Provides
    fun providePaymentMethodsTopUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
        // This is an unchecked cast. Because of erasure, only the raw FeatureCoordinator type is
        // checked at runtime, so a router that is not one throws ClassCastException.
        return cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
    }
}
