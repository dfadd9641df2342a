/*
 * Provides the coordinators for the picker and media capture sub-features by reusing the router of
 * the host's Cicerone instance.
 */
package com.selneza.mediapicker

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.selneza.mediapicker.ui.mediapicker.PickerFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class MediaPickerFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePickerFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PickerFeature.Action> =
        cicerone.router as FeatureCoordinator<PickerFeature.Action>

    @Provides
    fun provideMediaCaptureFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MediaCaptureFeature.Action> =
        cicerone.router as FeatureCoordinator<MediaCaptureFeature.Action>
}
