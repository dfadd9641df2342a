package app.injection7

import com.ixbevex.coreui.presentation.FeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import app.core.viewmodel.BaseFeatureCoordinator

class PayNowCoordinators : BaseFeatureCoordinator() {

    /**
     * Throws ClassCastException if source is not a FeatureCoordinator; the type argument is not
     * checked.
     */
    fun subscriptionCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

    /**
     * Same unchecked cast as subscriptionCoordinator.
     */
    fun selectPayNowPaymentCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

}
