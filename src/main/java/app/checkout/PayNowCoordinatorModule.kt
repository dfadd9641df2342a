package app.checkout

import app.core.viewmodel.BaseFeatureModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import app.messaging.b_2

/**
 * Each provider hands out the same c() result under a different action type, so all four PayNow
 * features share one coordinator instance per b_2.
 */
class PayNowCoordinatorModule: BaseFeatureModule() {

    /**
     * The coordinator from c() is cast unchecked to the action type asked for; generics are
     * erased, so a mismatched coordinator fails only when an action is delivered, not here.
     */
    fun providePayNowCoordinator(cicerone: b_2<*>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.c() as FeatureCoordinator<PayNowFeature.Action>
    }

    fun providePayNowSubscriptionCoordinator(cicerone: b_2<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
        return cicerone.c() as FeatureCoordinator<PayNowSubscriptionFeature.Action>
    }

    fun provideDrawWidgetCoordinator(cicerone: b_2<*>): FeatureCoordinator<PayNowWidgetFeature.Action> {
        return cicerone.c() as FeatureCoordinator<PayNowWidgetFeature.Action>
    }

    fun provideSelectPayNowPaymentFeatureCoordinator(cicerone: b_2<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
        return cicerone.c() as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
    }
}
