/*
 * Supplies typed coordinators for features such as FAQ, payment methods, guest mode and top-up by
 * casting the router of the given Cicerone to each feature's FeatureCoordinator. Every provider
 * returns that same router under a different action type, so features given one Cicerone share a
 * single router.
 */
package subscriptions.flow

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import app.presenter2.PayLaterInfoBottomSheetFeature
import com.ixbevex.payment.confirmation.PaymentConfirmationFlowFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.wallet.ui.topup.TopUpFeature
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature

class FlowCoordinatorModule : BaseFeatureCoordinator() {

    /**
     * The cast is unchecked: because of type erasure only the FeatureCoordinator type is verified
     * at runtime, so a router of another class throws ClassCastException here while the action
     * type argument is never checked.
     */
    fun provideFaqCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FaqFeature.Action> {
        return cicerone.router as FeatureCoordinator<FaqFeature.Action>
    }

    fun providePaymentMethodsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PaymentMethodsFeature.Action> {
        return cicerone.router as FeatureCoordinator<PaymentMethodsFeature.Action>
    }

    fun provideTopUpPaymentStatusCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<TopUpPaymentStatusFeature.Action> {
        return cicerone.router as FeatureCoordinator<TopUpPaymentStatusFeature.Action>
    }

    fun providePayLaterInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayLaterInfoBottomSheetFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayLaterInfoBottomSheetFeature.Action>
    }

    fun provideGuestModeCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
    }

    fun providePaymentConfirmationCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PaymentConfirmationFlowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PaymentConfirmationFlowFeature.Action>
    }

    fun provideTopUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<TopUpFeature.Action> {
        return cicerone.router as FeatureCoordinator<TopUpFeature.Action>
    }

    /**
     * Like every provider here, this adds no state; calling it twice with one Cicerone returns the
     * same router object.
     */
    fun provideTopUpCheckoutCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<TopUpCheckoutFeature.Action> {
        return cicerone.router as FeatureCoordinator<TopUpCheckoutFeature.Action>
    }
}
