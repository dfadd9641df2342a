/*
 * Exposes one Cicerone router as a coordinator for each phone feature, so both features send their
 * actions to the same router.
 */
package app.di.component

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CiceroneCoordinators : BaseFeatureCoordinator() {

    /**
     * Generic arguments are erased, so the cast only checks FeatureCoordinator itself and throws
     * ClassCastException if the router is not one.
     */
    fun getEditPhoneCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<EditPhoneFeature.Action> = cicerone.router
        as FeatureCoordinator<EditPhoneFeature.Action>

    fun getChooseCountryCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChooseCountryFeature.Action> = cicerone.router
        as FeatureCoordinator<ChooseCountryFeature.Action>
}
