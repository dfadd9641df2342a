/*
 * Supplies each child feature's coordinator by casting the router of the host's Cicerone to that
 * feature's FeatureCoordinator type. As a result, both child features send their actions to the
 * same router object.
 */
package com.ixbevex.phoneeditor

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class PhoneEditorFeatureCoordinatorModule : HostModule() {
    @Provides
    fun provideEditPhoneFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ) : FeatureCoordinator<EditPhoneFeature.Action> {
        return cicerone.router as FeatureCoordinator<EditPhoneFeature.Action>
    }

    @Provides
    fun provideChooseCountryFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ) : FeatureCoordinator<ChooseCountryFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChooseCountryFeature.Action>
    }
}
