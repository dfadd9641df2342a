package app.component3

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class Coordinators : BaseFeatureCoordinator() {
    /**
     * Both casts throw ClassCastException if the handle's source is not a FeatureCoordinator.
     */
    fun addressPickerCoordinator
        (cicerone: ConsumerHandle) = cicerone.source as FeatureCoordinator<*>

    fun contactPickerCoordinator
        (cicerone: ConsumerHandle) = cicerone.source as FeatureCoordinator<*>
}
