/*
 * Exposes a Cicerone router as a feature coordinator typed to FeatureRoutes destinations.
 */
package app.navigation7

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator

class CoordinatorResolver : BaseFeatureCoordinator() {

    fun resolveCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureRoutes.Destination> {
        // The router must implement FeatureCoordinator, otherwise this cast throws
        // ClassCastException.
        return cicerone.router as FeatureCoordinator<FeatureRoutes.Destination>
    }
}
