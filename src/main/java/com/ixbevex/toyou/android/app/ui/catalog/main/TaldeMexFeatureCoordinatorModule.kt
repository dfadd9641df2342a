/*
 * Supplies the pay-now feature's coordinator by casting the shared Cicerone router. The cast
 * succeeds only if that router implements FeatureCoordinator, and its Action type argument is not
 * checked at run time.
 */
package com.ixbevex.toyou.android.app.ui.catalog.main

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class TaldeMexFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
