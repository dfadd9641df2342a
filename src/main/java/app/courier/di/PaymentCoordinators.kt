/*
 * Returns a Cicerone router cast to a typed FeatureCoordinator, for top-up actions or
 * payment-failed actions.
 */
package app.courier.di

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature

class PaymentCoordinators : BaseFeatureCoordinator() {

    /**
     * The cast throws if the router is not a FeatureCoordinator; the action type argument is
     * erased and not checked.
     */
    fun topUpCoordinator(cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>

    fun paymentFailedCoordinator(cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<PaymentFailedInternalFeature.Action>
}
