/*
 * Lets the custom product widgets send their actions through the host's Cicerone router, which is
 * presented to them as a FeatureCoordinator.
 */
package com.ixbevex.courier.ui.productlist.customproductlist

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class CustomProductListFeatureCoordinatorModule : HostModule() {

    /**
     * The router must itself implement FeatureCoordinator. The type argument is erased, so only
     * that interface is checked at runtime.
     */
    @Provides
    fun provideCustomProductWidgetFeatureCoordinator(cicerone: Cicerone<HostRouter>)
    : FeatureCoordinator<CustomProductWidgetFeature.Action>
            = cicerone.router as FeatureCoordinator<CustomProductWidgetFeature.Action>
}
