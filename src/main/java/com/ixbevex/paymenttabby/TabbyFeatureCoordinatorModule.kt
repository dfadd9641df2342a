/*
 * Gives each Tabby child feature its FeatureCoordinator by casting the one router held by the
 * injected Cicerone. Actions from the result, info, help and registration screens therefore all
 * reach the same HostRouter instance, each seen through its own feature's Action type.
 */
package com.ixbevex.paymenttabby

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.paymenttabby.ui.info.TabbyInfoFeature
import com.ixbevex.paymenttabby.ui.registration.TabbyRegistrationFeature
import com.ixbevex.paymenttabby.ui.result.TabbyResultFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class TabbyFeatureCoordinatorModule : HostModule() {

    /**
     * The generic type argument is erased at runtime, so this cast checks only that the router is
     * a FeatureCoordinator at all. The same holds for the three providers below.
     */
    @Provides
    fun provideTabbyResultFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<TabbyResultFeature.Action> =
        cicerone.router as FeatureCoordinator<TabbyResultFeature.Action>

    @Provides
    fun provideTabbyInfoFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<TabbyInfoFeature.Action> =
        cicerone.router as FeatureCoordinator<TabbyInfoFeature.Action>

    @Provides
    fun provideTabbyHelpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<TabbyHelpFeature.Action> =
        cicerone.router as FeatureCoordinator<TabbyHelpFeature.Action>

    @Provides
    fun provideTabbyRegistrationFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<TabbyRegistrationFeature.Action> =
        cicerone.router as FeatureCoordinator<TabbyRegistrationFeature.Action>

}
