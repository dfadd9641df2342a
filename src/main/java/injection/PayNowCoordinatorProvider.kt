package injection

import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import dagger.Provides

/**
 * All four providers return the same source object, cast to a different action type, so that one
 * coordinator handles the actions of every pay-now feature.
 */
class PayNowCoordinatorProvider : BaseFeatureCoordinator() {
    @Provides
    fun providePayNowCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayNowFeature.Action> =
        cicerone.source as FeatureCoordinator<PayNowFeature.Action>

    @Provides
    fun providePayNowSubscriptionCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayNowSubscriptionFeature.Action> =
        cicerone.source as FeatureCoordinator<PayNowSubscriptionFeature.Action>

    @Provides
    fun providePayNowWidgetCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayNowWidgetFeature.Action> =
        cicerone.source as FeatureCoordinator<PayNowWidgetFeature.Action>

    @Provides
    fun provideSelectPayNowPaymentCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<SelectPayNowPaymentFeature.Action> =
        cicerone.source as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
}
