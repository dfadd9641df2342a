package app.di16

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature

class FeatureCoordinators : BaseFeatureCoordinator() {

    /**
     * Each method returns the same cicerone.c() result, cast unchecked to a coordinator for one
     * feature's actions. The cast is erased at runtime, so a wrong action type fails only when an
     * action reaches the coordinator.
     */
    fun payNowCoordinator(cicerone: hE.b_2): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.c() as FeatureCoordinator<PayNowFeature.Action>
    }

    fun subscriptionCoordinator(cicerone: hE.b_2): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.c() as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun widgetCoordinator(cicerone: hE.b_2): FeatureCoordinator<PayNowWidgetFeature.Action> {
        return cicerone.c() as FeatureCoordinator<PayNowWidgetFeature.Action>
    }

    fun selectPaymentCoordinator(cicerone: hE.b_2): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.c() as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
