package addresspicker

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class MapPickerNavigator : BaseFeatureCoordinator() {

    /**
     * Unchecked cast on the source; a mismatched action type is not detected here.
     */
    fun mapPickerCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<MapPickerScreens.MapPickerAction> =
        cicerone.source as FeatureCoordinator<MapPickerScreens.MapPickerAction>
}
