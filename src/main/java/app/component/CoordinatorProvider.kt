package app.component

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class PaymentMethodsProvider : BaseFeatureCoordinator() {

    /**
     * Unchecked cast: the handle's source must accept selection actions, or sending one fails at
     * runtime.
     */
    fun provideCoordinator(ciceroneHost: ConsumerHandle): FeatureCoordinator<PaymentMethodsContract.PaymentSelectionAction> {
        @Suppress("UNCHECKED_CAST")
        return ciceroneHost.getSource() as FeatureCoordinator<PaymentMethodsContract.PaymentSelectionAction>
    }
}
