package subscriptions.flow

import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import app.presenter2.PayLaterInfoBottomSheetFeature
import com.ixbevex.payment.confirmation.PaymentConfirmationFlowFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.wallet.ui.topup.TopUpFeature
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature

/**
 * Exposes one shared navigation source under each feature's coordinator type used by the top-up
 * flow.
 */
class FlowCoordinatorModule : BaseFeatureCoordinator() {

    /**
     * Unchecked cast: the source is assumed to accept FAQ actions, and a mismatch surfaces only at
     * runtime when an action is dispatched, not here.
     */
    fun provideFaqCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<FaqFeature.Action> {
        return cicerone.source as FeatureCoordinator<FaqFeature.Action>
    }

    /**
     * Every provider below returns the same source object, cast to a different action type, so all
     * features route through one coordinator.
     */
    fun providePaymentMethodsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PaymentMethodsFeature.Action> {
        return cicerone.source as FeatureCoordinator<PaymentMethodsFeature.Action>
    }

    fun provideTopUpPaymentStatusCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<TopUpPaymentStatusFeature.Action> {
        return cicerone.source as FeatureCoordinator<TopUpPaymentStatusFeature.Action>
    }

    fun providePayLaterInfoCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayLaterInfoBottomSheetFeature.Action> {
        return cicerone.source as FeatureCoordinator<PayLaterInfoBottomSheetFeature.Action>
    }

    fun provideGuestModeCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.source as FeatureCoordinator<GuestModeFeature.Action>
    }

    fun providePaymentConfirmationCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PaymentConfirmationFlowFeature.Action> {
        return cicerone.source as FeatureCoordinator<PaymentConfirmationFlowFeature.Action>
    }

    /**
     * The casts are unchecked because of generic erasure; adding a feature means adding a provider
     * in this same form.
     */
    fun provideTopUpCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<TopUpFeature.Action> {
        return cicerone.source as FeatureCoordinator<TopUpFeature.Action>
    }

    fun provideTopUpCheckoutCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<TopUpCheckoutFeature.Action> {
        return cicerone.source as FeatureCoordinator<TopUpCheckoutFeature.Action>
    }
}
