package app.di.screen

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Hands out the crop action coordinator held by the given handle.
 */
class CropImageCoordinatorProvider : BaseFeatureCoordinator() {
    /**
     * Unchecked cast: throws ClassCastException if the handle's source is not a MembersInjector.
     */
    fun getCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector<CropImageScreens.CropImageAction> =
        cicerone.source as MembersInjector<CropImageScreens.CropImageAction>
}
