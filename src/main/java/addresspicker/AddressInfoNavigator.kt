package addresspicker

import app.core.coordinator.MembersInjector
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
    fun addressInfoCoordinator(cicerone: ConsumerHandle): MembersInjector<AddressInfoScreens.AddressInfoAction> =
        cicerone.source as MembersInjector<AddressInfoScreens.AddressInfoAction>

    fun mapPickerCoordinator(cicerone: ConsumerHandle): MembersInjector<MapPickerScreens.MapPickerAction> =
        cicerone.source as MembersInjector<MapPickerScreens.MapPickerAction>
}
