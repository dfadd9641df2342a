/*
 * Binds the crop feature's FeatureCoordinator to the router of the Cicerone from the graph, cast
 * to that type, so CropImageFeature actions go to that same HostRouter instance.
 */
package com.ixbevex.mediacapture

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.mediacapture.ui.cropimage.CropImageFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class MediaCaptureFeatureCoordinatorModule : HostModule() {
    @Provides
    fun provideCropImageFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<CropImageFeature.Action> = cicerone.router as FeatureCoordinator<CropImageFeature.Action>
}
