/*
 * Extends BaseFeatureCoordinator with two accessors that return a Cicerone's router cast to
 * FeatureCoordinator. Both do the same cast, which throws ClassCastException for any other router
 * type.
 */
package app.component3

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class Coordinators : BaseFeatureCoordinator() {
    fun addressPickerCoordinator
        (cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<*>

    fun contactPickerCoordinator
        (cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<*>
}
