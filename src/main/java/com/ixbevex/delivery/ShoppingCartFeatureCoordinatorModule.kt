/*
 * Supplies the coordinators that the product options, alsalor widget and pay-now features send
 * their actions to, all taken from the router of the Cicerone instance in the graph. The bindings
 * are unscoped, so each request reads cicerone.router again.
 */
package com.ixbevex.delivery

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

// The host router acts as the coordinator for the nested features
@Module
class ShoppingCartFeatureCoordinatorModule : HostModule() {
    /**
     * The type argument is erased at runtime, so this cast checks only that the router is a
     * FeatureCoordinator.
     */
    @Provides
    fun provideProductOptionsDialogFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ProductOptionsDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<ProductOptionsDialogFeature.Action>
    }

    @Provides
    fun provideAlsalorWidgetFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AlsalorWidgetFeature.Action> {
        return cicerone.router as FeatureCoordinator<AlsalorWidgetFeature.Action>
    }

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
