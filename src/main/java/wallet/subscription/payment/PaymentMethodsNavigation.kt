package wallet.subscription.payment

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.injection5.PayLaterScreens.SubscriptionPaymentMethodsState
import app.messaging.ConsumerHandle
import subscriptions.flow.TopUpNavigation

class PaymentMethodsNavigation : BaseFeatureCoordinator() {

    /**
     * Unchecked cast: the handle's source must really accept this state type, or a
     * ClassCastException surfaces when it is used.
     */
    fun paymentMethodsCoordinator(cicerone: ConsumerHandle) : FeatureCoordinator<SubscriptionPaymentMethodsState>
      = cicerone.source as FeatureCoordinator<SubscriptionPaymentMethodsState>

    fun walletTopUpCoordinator(cicerone: ConsumerHandle) = cicerone.source as FeatureCoordinator<TopUpNavigation.TopUpAction>
}
