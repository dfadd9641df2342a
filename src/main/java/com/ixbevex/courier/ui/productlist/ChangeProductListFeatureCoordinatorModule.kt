/*
 * Supplies each nested feature's coordinator by casting the host's Cicerone router to
 * FeatureCoordinator for that feature's action type. Actions from the custom product list and the
 * media picker therefore both reach that one router.
 */
package com.ixbevex.courier.ui.productlist

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature
import com.selneza.mediapicker.MediaPickerFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class ChangeProductListFeatureCoordinatorModule : HostModule() {

    /**
     * The generic argument is not checked at runtime, so this cast fails only when the router is
     * not a FeatureCoordinator at all.
     */
    @Provides
    fun provideCustomProductListFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<CustomProductListFeature.Action> =
        cicerone.router as FeatureCoordinator<CustomProductListFeature.Action>

    @Provides
    fun provideMediaPickerFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MediaPickerFeature.Action> =
        cicerone.router as FeatureCoordinator<MediaPickerFeature.Action>
}
