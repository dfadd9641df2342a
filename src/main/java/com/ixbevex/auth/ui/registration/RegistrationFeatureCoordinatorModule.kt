/*
 * Supplies the coordinators that the fill-profile and media-capture sub-features use. Both
 * providers cast the host's Cicerone router, so actions from either sub-feature reach the same
 * router object. No new coordinator is built for either sub-feature.
 */
package com.ixbevex.auth.ui.registration

import com.ixbevex.auth.ui.fillprofile.FillUserProfileFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.mediacapture.MediaCaptureFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
class RegistrationFeatureCoordinatorModule : HostModule() {

    /**
     * Unscoped, so each injection reads the router from the Cicerone instance again.
     */
    @Provides
    fun provideFillUserProfileFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<FillUserProfileFeature.Action> {
        return cicerone.router as FeatureCoordinator<FillUserProfileFeature.Action>
    }

    @Provides
    fun provideMediaCaptureFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<MediaCaptureFeature.Action> {
        return cicerone.router as FeatureCoordinator<MediaCaptureFeature.Action>
    }
}
