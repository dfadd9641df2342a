package addresspicker

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Each accessor casts the same source to the coordinator type of one screen.
 */
class AddressInfoNavigator : BaseFeatureCoordinator() {

    /**
     * Unchecked cast: generics are erased, so a coordinator for another action type fails only
     * later, at use.
     */
    fun addressInfoCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<AddressInfoScreens.AddressInfoAction> =
        cicerone.source as FeatureCoordinator<AddressInfoScreens.AddressInfoAction>

    fun mapPickerCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<MapPickerScreens.MapPickerAction> =
        cicerone.source as FeatureCoordinator<MapPickerScreens.MapPickerAction>
}
