/*
 * Returns the router of a given Cicerone cast to a coordinator for map-picker actions. Only the
 * raw type is checked at runtime.
 */
package addresspicker

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class MapPickerNavigator : BaseFeatureCoordinator() {

    fun mapPickerCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<MapPickerScreens.MapPickerAction> =
        cicerone.router as FeatureCoordinator<MapPickerScreens.MapPickerAction>
}
