/*
 * Supplies coordinators for the manage and unsubscribe dialogs by reusing the router of the
 * Cicerone instance in this graph, so both dialogs route through the same HostRouter.
 */
package com.ixbevex.wallet.ui.subscriptions

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.wallet.ui.subscriptions.manage.SubscriptionManageDialogFeature
import com.ixbevex.wallet.ui.subscriptions.unsubscribe.SubscriptionUnsubscribeDialogFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class SubscriptionsFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideSubscriptionManageDialogFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionManageDialogFeature.Action> {
        // Both providers return the same router object, viewed as a coordinator typed on each
        // dialog's own Action.
        return cicerone.router as FeatureCoordinator<SubscriptionManageDialogFeature.Action>
    }

    @Provides
    fun provideSubscriptionUnsubscribeDialogFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action>
    }
}
