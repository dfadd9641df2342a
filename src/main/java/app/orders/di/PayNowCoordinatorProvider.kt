/*
 * Returns the router of a given Cicerone as a FeatureCoordinator typed to one of four pay-now
 * feature action types. All four getters return the same router object and differ only in its
 * static type.
 */
package app.orders.di

import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class PayNowCoordinatorProvider: BaseFeatureCoordinator() {
    fun getPayNowCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<PayNowFeature.Action> {
        // Because of generic erasure, the cast checks only that the router is a
        // FeatureCoordinator, and throws ClassCastException if it is not. The action type argument
        // is not checked at runtime, here or in the three getters below.
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }

    fun getPayNowSubscriptionCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun getPayNowWidgetCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<PayNowWidgetFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>
    }

    fun getSelectPayNowPaymentCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
