package app.courier.di

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature

class PaymentCoordinators : BaseFeatureCoordinator() {

    /**
     * This is an unchecked cast, because generics are erased at runtime. A source with the wrong
     * action type fails only when an action is dispatched.
     */
    fun topUpCoordinator(cicerone: ConsumerHandle) = cicerone.source as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>

    /**
     * The same unchecked cast applies here, and the source must accept
     * PaymentFailedInternalFeature actions.
     */
    fun paymentFailedCoordinator(cicerone: ConsumerHandle) = cicerone.source as FeatureCoordinator<PaymentFailedInternalFeature.Action>
}
