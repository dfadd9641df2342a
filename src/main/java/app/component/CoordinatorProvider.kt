package app.component

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class PaymentMethodsProvider : BaseFeatureCoordinator() {

    /**
     * Unchecked cast: the handle's source must accept selection actions, or sending one fails at
     * runtime.
     */
    fun provideCoordinator(ciceroneHost: ConsumerHandle): MembersInjector<PaymentMethodsContract.PaymentSelectionAction> {
        @Suppress("UNCHECKED_CAST")
        return ciceroneHost.getSource() as MembersInjector<PaymentMethodsContract.PaymentSelectionAction>
    }
}
