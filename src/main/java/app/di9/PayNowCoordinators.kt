/*
 * Exposes one Cicerone router as a feature coordinator for each of four pay-now features, so all
 * four getters return the same router object for a given Cicerone.
 */
package app.di9

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature

class PayNowCoordinators : BaseFeatureCoordinator() {

    /**
     * The type argument is erased at runtime, so this cast only checks that the router is a
     * FeatureCoordinator. A mismatched action type shows up later, when an action is sent.
     */
    fun getPayNowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }

    fun getPayNowSubscriptionCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun getPayNowWidgetCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowWidgetFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>
    }

    fun getSelectPayNowPaymentCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }

}
