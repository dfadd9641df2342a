/*
 * Exposes a Cicerone router as typed feature coordinators, one for payment-method states and one
 * for wallet top-up actions.
 */
package wallet.subscription.payment

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.injection5.PayLaterScreens.SubscriptionPaymentMethodsState
import ru.terrakok.cicerone.Cicerone
import subscriptions.flow.TopUpNavigation

class PaymentMethodsNavigation : BaseFeatureCoordinator() {

    /**
     * The router must implement FeatureCoordinator, or the cast throws; the type argument is not
     * checked at runtime.
     */
    fun paymentMethodsCoordinator(cicerone: Cicerone<*>) : FeatureCoordinator<SubscriptionPaymentMethodsState>
      = cicerone.router as FeatureCoordinator<SubscriptionPaymentMethodsState>

    fun walletTopUpCoordinator(cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<TopUpNavigation.TopUpAction>
}
