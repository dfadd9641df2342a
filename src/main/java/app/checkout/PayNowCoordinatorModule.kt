/*
 * Hands the Cicerone router to four PayNow features, each typed as a FeatureCoordinator for that
 * feature's own actions.
 */
package app.checkout

import app.core.viewmodel.BaseFeatureModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import ru.terrakok.cicerone.Cicerone

/**
 * Each provider hands out the same c() result under a different action type, so all four PayNow
 * features share one coordinator instance per Cicerone.
 */
class PayNowCoordinatorModule: BaseFeatureModule() {

    /**
     * The cast is unchecked: only the FeatureCoordinator type is tested at run time, so a router
     * of another type throws ClassCastException here, while the action type argument is never
     * checked.
     */
    fun providePayNowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }

    fun providePayNowSubscriptionCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun provideDrawWidgetCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowWidgetFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>
    }

    fun provideSelectPayNowPaymentFeatureCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
