/*
 * Supplies one coordinator for each pay-now feature by casting the single Cicerone router to a
 * FeatureCoordinator typed for that feature's actions. All four features therefore share one
 * router.
 */
package injection

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import dagger.Provides

class PayNowCoordinatorProvider : BaseFeatureCoordinator() {
    @Provides
    fun providePayNowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowFeature.Action>

    @Provides
    fun providePayNowSubscriptionCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>

    @Provides
    fun providePayNowWidgetCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowWidgetFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>

    @Provides
    fun provideSelectPayNowPaymentCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> =
        cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
}
