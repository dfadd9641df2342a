package app.injection5

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

/**
 * Provides the feature coordinators of the payment screens; each one is the
 * source of the given cicerone.
 */
class PaymentCoordinators : BaseFeatureCoordinator() {

    /**
     * Each getter returns the source of the handle it is given and ignores this coordinator; the
     * cast throws if that source is not a FeatureCoordinator.
     */
    fun getSelectPaymentCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {

        return cicerone.router as FeatureCoordinator<*>
    }

    fun getWeb3DsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {

        return cicerone.router as FeatureCoordinator<*>
    }

    fun getAddCreditCardCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {

        return cicerone.router as FeatureCoordinator<*>
    }

    fun getPayLaterInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {

        return cicerone.router as FeatureCoordinator<*>
    }
}
