package app.di15

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CoordinatorModule : BaseFeatureCoordinator() {

    /**
     * Unchecked cast; throws ClassCastException if the handle's source is not a FeatureCoordinator.
     */
    fun providePaymentMethodsCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    /**
     * Same cast as above, applied to the wallet top-up handle.
     */
    fun provideWalletTopUpCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }
}
