package app.navigation7

import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.coreui.presentation.FeatureCoordinator

class CoordinatorResolver : BaseFeatureCoordinator() {

    fun resolveCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<FeatureRoutes.Destination> {
        // The generic type is erased, so it is not checked at runtime. A source that is not a
        // FeatureCoordinator throws ClassCastException here.
        return cicerone.source as FeatureCoordinator<FeatureRoutes.Destination>
    }
}
