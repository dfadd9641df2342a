package app.di.screen

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

/**
 * Hands out the crop action coordinator held by the given handle.
 */
class CropImageCoordinatorProvider : BaseFeatureCoordinator() {
    /**
     * Unchecked cast: throws ClassCastException if the handle's source is not a FeatureCoordinator.
     */
    fun getCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<CropImageScreens.CropImageAction> =
        cicerone.router as FeatureCoordinator<CropImageScreens.CropImageAction>
}
