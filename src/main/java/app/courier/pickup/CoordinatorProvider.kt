package app.courier.pickup

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class CoordinatorProvider : BaseFeatureCoordinator() {

    fun addressMapCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> {
        // Unchecked cast; throws ClassCastException if source is not a FeatureCoordinator.
        return cicerone.source as FeatureCoordinator<*>
    }

    /**
     * Same cast as addressMapCoordinator, so both return the same object for one handle.
     */
    fun selectContactCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }
}
