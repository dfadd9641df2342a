package app.di10

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import app.inject.component2.PayNowSubscriptionFeature

internal class FeatureCoordinators : BaseFeatureCoordinator() {
    fun requireSubscriptionCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        // The handle's source must be this feature's coordinator. At runtime only the
        // FeatureCoordinator type is checked, not its Action type argument.
        return cicerone.getSource() as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun requireSelectPaymentCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.getSource() as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
