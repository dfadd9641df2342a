package app.paynow4

import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class PayNowCoordinatorProvider: BaseFeatureCoordinator() {

    /**
     * All three providers return the same source object from the handle, cast to FeatureCoordinator;
     * the cast throws if the source is another type.
     */
    fun provideSubscriptionCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<FeatureAction> = cicerone.router as FeatureCoordinator<FeatureAction>

    fun providePayNowWidgetCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<FeatureAction> = cicerone.router as FeatureCoordinator<FeatureAction>

    fun provideSelectPaymentCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<FeatureAction> = cicerone.router as FeatureCoordinator<FeatureAction>
}
