/*
 * Hands out the screen's navigation coordinators by taking the Cicerone router and casting it to a
 * FeatureCoordinator typed for one feature's actions. Both getters return the same router object,
 * so any feature navigating through them shares one navigation stack.
 */
package app.component2

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import app.inject.component2.PayNowSubscriptionFeature
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

class CoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * The cast checks only that the router implements FeatureCoordinator and throws
     * ClassCastException if it does not. The action type argument is erased at runtime, so it is
     * not checked.
     */
    fun getSelectPayNowPaymentCoordinator(
        cicerone: @JvmSuppressWildcards Cicerone<Router>
    ): FeatureCoordinator<SelectPayNowPaymentFeature.Action> =
        cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>

    /**
     * Works like the getter above, but types the same router for subscription actions.
     */
    fun getPayNowSubscriptionCoordinator(
        cicerone: @JvmSuppressWildcards Cicerone<Router>
    ): FeatureCoordinator<PayNowSubscriptionFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
}
