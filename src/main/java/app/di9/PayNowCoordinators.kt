package app.di9

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature

/**
 * Each getter returns the same source object viewed as a coordinator for one PayNow feature's
 * actions.
 */
class PayNowCoordinators : BaseFeatureCoordinator() {

    fun getPayNowCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayNowFeature.Action> {
        // Unchecked cast: the generic type argument is erased at runtime, so a source of another
        // action type passes here and fails only when an action is used. A source that is not a
        // FeatureCoordinator throws ClassCastException at once.
        return cicerone.source as FeatureCoordinator<PayNowFeature.Action>
    }

    fun getPayNowSubscriptionCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.source as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun getPayNowWidgetCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayNowWidgetFeature.Action> {
        return cicerone.source as FeatureCoordinator<PayNowWidgetFeature.Action>
    }

    fun getSelectPayNowPaymentCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.source as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }

}
