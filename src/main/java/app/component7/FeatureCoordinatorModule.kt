/*
 * Exposes a Cicerone router as the coordinator for the PayNow subscription and payment-selection
 * features. Both methods return the same router object, and because the action type argument is
 * erased, only the FeatureCoordinator part of the cast is checked at runtime.
 */
package app.component7

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.inject.component2.PayNowSubscriptionFeature
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature

class FeatureCoordinatorModule : BaseFeatureCoordinator() {

    fun provideSubscriptionCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun provideSelectPaymentCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
