/*
 * Exposes a Cicerone host's router, cast to a coordinator that accepts payment selection actions.
 */
package app.component

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class PaymentMethodsProvider : BaseFeatureCoordinator() {

    fun provideCoordinator(ciceroneHost: Cicerone<*>): FeatureCoordinator<PaymentMethodsContract.PaymentSelectionAction> {
        // Type arguments are erased, so only the raw coordinator type is checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return ciceroneHost.router as FeatureCoordinator<PaymentMethodsContract.PaymentSelectionAction>
    }
}
