package addresspicker

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class MapPickerNavigator : BaseFeatureCoordinator() {

    /**
     * Unchecked cast on the source; a mismatched action type is not detected here.
     */
    fun mapPickerCoordinator(cicerone: ConsumerHandle): MembersInjector<MapPickerScreens.MapPickerAction> =
        cicerone.source as MembersInjector<MapPickerScreens.MapPickerAction>
}
