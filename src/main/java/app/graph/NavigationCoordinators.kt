/*
 * Exposes the Cicerone router under two typed coordinator views: one for profile editor navigation
 * events and one for crop image actions.
 */
package app.graph

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.di.screen.CropImageScreens.CropImageAction
import ru.terrakok.cicerone.Cicerone

class NavigationCoordinators : BaseFeatureCoordinator() {

    /**
     * The cast checks only that the router is a FeatureCoordinator, because the type argument is
     * erased at runtime.
     */
    fun profileEditorCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ProfileEditorFactory.EditorNavigation> =
        cicerone.router as FeatureCoordinator<ProfileEditorFactory.EditorNavigation>

    fun mediaCaptureCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<CropImageAction> =
        cicerone.router as FeatureCoordinator<CropImageAction>
}
