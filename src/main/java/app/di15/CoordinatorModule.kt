package app.di15

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class CoordinatorModule : BaseFeatureCoordinator() {

    /**
     * Unchecked cast; throws ClassCastException if the handle's source is not a FeatureCoordinator.
     */
    fun providePaymentMethodsCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    /**
     * Same cast as above, applied to the wallet top-up handle.
     */
    fun provideWalletTopUpCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }
}
