/*
 * Gives the nested phone-editor and auth-code features their coordinators by casting the host
 * router from the shared Cicerone instance, so actions from both screens reach that one router.
 */
package com.ixbevex.more.ui.changephoneflow

import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.phoneeditor.PhoneEditorFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
internal class ChangePhoneFeatureCoordinatorModule : HostModule() {
    /**
     * Unscoped: each injection reads the router from the Cicerone instance again.
     */
    @Provides
    fun providePhoneEditorFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PhoneEditorFeature.Action> {
        return cicerone.router as FeatureCoordinator<PhoneEditorFeature.Action>
    }

    @Provides
    fun provideEnterAuthCodeFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<EnterAuthCodeFeature.Action> {
        return cicerone.router as FeatureCoordinator<EnterAuthCodeFeature.Action>
    }
}
