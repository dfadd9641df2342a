/*
 * Casts the router of a supplied Cicerone to a FeatureCoordinator typed for either the PayNow
 * subscription actions or the PayNow payment-selection actions. Because generics are erased, the
 * cast checks only that the router is a FeatureCoordinator. A router that is not one throws
 * ClassCastException, and the action type is never verified at runtime.
 */
package app.di10

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import app.inject.component2.PayNowSubscriptionFeature

internal class FeatureCoordinators : BaseFeatureCoordinator() {
    fun requireSubscriptionCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun requireSelectPaymentCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
