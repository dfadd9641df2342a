/*
 * Supplies the FeatureCoordinator for each of the add-card, select-payment and confirm-payment
 * features from one shared Cicerone router, so all their actions reach the same HostRouter.
 */
package com.ixbevex.paymentmethods

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFeature
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class PaymentMethodsFeatureCoordinatorModule : HostModule() {

    /**
     * At runtime the cast only checks that the router implements FeatureCoordinator; the action
     * type argument is erased and is not checked.
     */
    @Provides
    fun provideAddCreditCardFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ) : FeatureCoordinator<AddCreditCardFeature.Action> =
        cicerone.router as FeatureCoordinator<AddCreditCardFeature.Action>

    @Provides
    fun provideSelectPaymentFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ) : FeatureCoordinator<SelectPaymentFeature.Action> =
        cicerone.router as FeatureCoordinator<SelectPaymentFeature.Action>

    @Provides
    fun provideConfirmPaymentFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ) : FeatureCoordinator<ConfirmPaymentFeature.Action> =
        cicerone.router as FeatureCoordinator<ConfirmPaymentFeature.Action>
}
