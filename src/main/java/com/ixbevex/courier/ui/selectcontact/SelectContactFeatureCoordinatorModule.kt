/*
 * A Dagger module that gives each of the three nested features a FeatureCoordinator, all backed by
 * the same router of the Cicerone<HostRouter> in the graph, so actions from every nested screen
 * reach one router.
 */
package com.ixbevex.courier.ui.selectcontact

import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class SelectContactFeatureCoordinatorModule : HostModule() {

    /**
     * Because generic types are erased, the cast checks only that the router implements
     * FeatureCoordinator, not which action type it handles.
     */
    @Provides
    fun providePermissionDeniedFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PermissionDeniedFeature.Action> =
        cicerone.router as FeatureCoordinator<PermissionDeniedFeature.Action>

    @Provides
    fun provideAllowContactFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AllowContactFeature.Action> =
        cicerone.router as FeatureCoordinator<AllowContactFeature.Action>


    @Provides
    fun provideContactListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ContactListFeature.Action> =
        cicerone.router as FeatureCoordinator<ContactListFeature.Action>

}
