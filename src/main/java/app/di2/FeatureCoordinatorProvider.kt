/*
 * Returns the router of the given Cicerone, cast to a feature coordinator typed for either the
 * pay-now order list or the payment-method top-up actions. Only the FeatureCoordinator part of
 * each cast is checked at runtime; the action type argument is not.
 */
package app.di2

import com.ixbevex.coreui.presentation.FeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature
import app.core.viewmodel.BaseFeatureCoordinator

class FeatureCoordinatorProvider : BaseFeatureCoordinator() {
    fun paynowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<BelsaRenListFeature.Action> {
        @Suppress("UNCHECKED_CAST")
        return cicerone.router as FeatureCoordinator<BelsaRenListFeature.Action>
    }

    fun paymentMethodsTopUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
        @Suppress("UNCHECKED_CAST")
        return cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
    }
}
