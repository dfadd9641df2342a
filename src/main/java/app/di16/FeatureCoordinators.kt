package app.di16

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature

class FeatureCoordinators : BaseFeatureCoordinator() {

    /**
     * Each method returns the same cicerone.router result, cast unchecked to a coordinator for one
     * feature's actions. The cast is erased at runtime, so a wrong action type fails only when an
     * action reaches the coordinator.
     */
    fun payNowCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }

    fun subscriptionCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun widgetCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<PayNowWidgetFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>
    }

    fun selectPaymentCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
