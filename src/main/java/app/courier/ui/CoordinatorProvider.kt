package app.courier.ui

import app.core.coordinator.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.customproduct.CustomProductListFeature
import app.di.screen.MediaCaptureFeature
import app.messaging.ConsumerHandle

/**
 * Both casts are unchecked: the action type is never verified, so a source of the wrong type fails
 * only when an action is delivered.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {
    fun provideSoldeToCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<CustomProductListFeature.Action> =
        cicerone.source as FeatureCoordinator<CustomProductListFeature.Action>
    fun provideMediaCaptureCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<MediaCaptureFeature.Action> =
        cicerone.source as FeatureCoordinator<MediaCaptureFeature.Action>
}
