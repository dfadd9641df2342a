/*
 * Extends HostModule with one provider that hands the pay-now feature the host Cicerone router,
 * cast to FeatureCoordinator<PayNowFeature.Action>, so pay-now actions reach that router.
 */
package com.ixbevex.catalog.ui.categorymerchantlist

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class MerchantListFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ) = cicerone.router as FeatureCoordinator<PayNowFeature.Action>
}
