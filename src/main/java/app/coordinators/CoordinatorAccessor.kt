/*
 * Exposes a Cicerone router as a FeatureCoordinator of FeatureAction; all four methods perform the
 * identical cast, differing only in name and in whether the return type is declared.
 */
package app.coordinators

import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CoordinatorAccessor: BaseFeatureCoordinator() {
    /**
     * Unchecked cast: throws ClassCastException when the handle's source is not a FeatureCoordinator.
     */
    fun payNowCoordinator(cicerone: Cicerone<*>)
            = cicerone.router as FeatureCoordinator<FeatureAction>

    /**
     * The type argument is erased, so this cast checks only the FeatureCoordinator class, not
     * FeatureAction.
     */
    fun payNowWidgetCoordinator(cicerone: Cicerone<*>) :FeatureCoordinator<FeatureAction>
            = cicerone.router as FeatureCoordinator<FeatureAction>
    fun payNowSubscriptionCoordinator(cicerone: Cicerone<*>) :FeatureCoordinator<FeatureAction>
            = cicerone.router as FeatureCoordinator<FeatureAction>
    fun selectPayNowPaymentCoordinator(cicerone: Cicerone<*>) :FeatureCoordinator<FeatureAction>
            = cicerone.router as FeatureCoordinator<FeatureAction>

}
