package app.di.screen

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Hands out the crop action coordinator held by the given handle.
 */
class CropImageCoordinatorProvider : BaseFeatureCoordinator() {
    /**
     * Unchecked cast: throws ClassCastException if the handle's source is not a FeatureCoordinator.
     */
    fun getCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<CropImageScreens.CropImageAction> =
        cicerone.source as FeatureCoordinator<CropImageScreens.CropImageAction>
}
