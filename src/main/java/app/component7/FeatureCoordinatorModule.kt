package app.component7

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.inject.component2.PayNowSubscriptionFeature
import app.messaging.ConsumerHandle
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature

class FeatureCoordinatorModule : BaseFeatureCoordinator() {

    /**
     * Both casts are unchecked: the source's type argument is erased at runtime, so a mismatched
     * coordinator fails only when an action is delivered, not here.
     */
    fun provideSubscriptionCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.source as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun provideSelectPaymentCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.source as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
