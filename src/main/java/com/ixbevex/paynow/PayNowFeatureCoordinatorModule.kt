/*
 * Turns the host's single Cicerone router into coordinators for three child features. Each
 * provider casts the same router to FeatureCoordinator with a different Action type, so actions
 * from all three children reach one router.
 */
package com.ixbevex.paynow

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class PayNowFeatureCoordinatorModule : HostModule() {

    /**
     * At runtime the cast checks only FeatureCoordinator, because the Action type argument is
     * erased. If the router does not implement FeatureCoordinator, this throws ClassCastException
     * when the binding is first requested.
     */
    @Provides
    fun providePayNowWidgetFeatureCoordinator(cicerone: Cicerone<HostRouter>) = cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>

    @Provides
    fun provideSelectPayNowPaymentFeatureCoordinator(cicerone: Cicerone<HostRouter>) = cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>

    /**
     * These providers are unscoped, so the cast runs on each request, but Cicerone returns the
     * same router object every time.
     */
    @Provides
    fun providePayNowSubscriptionFeatureCoordinator(cicerone: Cicerone<HostRouter>) = cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
}
