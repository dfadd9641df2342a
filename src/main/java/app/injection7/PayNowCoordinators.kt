package app.injection7

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.messaging.ConsumerHandle
import app.core.viewmodel.BaseFeatureCoordinator

class PayNowCoordinators : BaseFeatureCoordinator() {

    /**
     * Throws ClassCastException if source is not a FeatureCoordinator; the type argument is not
     * checked.
     */
    fun subscriptionCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>

    /**
     * Same unchecked cast as subscriptionCoordinator.
     */
    fun selectPayNowPaymentCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>

}
