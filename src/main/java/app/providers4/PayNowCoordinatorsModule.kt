/*
 * Supplies feature coordinators for four PayNow features from one Cicerone instance. Each method
 * casts that same router to a FeatureCoordinator typed with its feature's Action, so all four
 * share one router object.
 */
package app.providers4

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import com.github.terrakok.cicerone.Cicerone
import app.inject.component2.PayNowSubscriptionFeature
import com.ixbevex.paynow.PayNowFeature

class PayNowCoordinatorsModule : BaseFeatureCoordinator() {
    /**
     * The cast checks only that the router is a FeatureCoordinator. The Action type argument is
     * erased, so a mismatched action type surfaces only where actions are used.
     */
    fun providePayNowCoordinator(
        cicerone: Cicerone<*>,
    ): FeatureCoordinator<PayNowFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowFeature.Action>

    fun providePayNowSubscriptionCoordinator(
        cicerone: Cicerone<*>,
    ): FeatureCoordinator<PayNowSubscriptionFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>

    fun providePayNowWidgetCoordinator(
        cicerone: Cicerone<*>,
    ): FeatureCoordinator<PayNowWidgetFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>

    fun provideSelectPayNowPaymentCoordinator(
        cicerone: Cicerone<*>,
    ): FeatureCoordinator<SelectPayNowPaymentFeature.Action> =
        cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
}
