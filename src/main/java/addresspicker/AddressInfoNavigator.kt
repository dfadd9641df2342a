/*
 * Hands out the router of a given Cicerone as a feature coordinator typed for address-info actions
 * or for map-picker actions. Nothing is stored, so each call just casts that router.
 */
package addresspicker

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class AddressInfoNavigator : BaseFeatureCoordinator() {

    fun addressInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<AddressInfoScreens.AddressInfoAction> =
        cicerone.router as FeatureCoordinator<AddressInfoScreens.AddressInfoAction>

    fun mapPickerCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<MapPickerScreens.MapPickerAction> =
        cicerone.router as FeatureCoordinator<MapPickerScreens.MapPickerAction>
}
