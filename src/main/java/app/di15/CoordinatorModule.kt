package app.di15

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class CoordinatorModule : BaseFeatureCoordinator() {

    /**
     * Unchecked cast; throws ClassCastException if the handle's source is not a MembersInjector.
     */
    fun providePaymentMethodsCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    /**
     * Same cast as above, applied to the wallet top-up handle.
     */
    fun provideWalletTopUpCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }
}
