/*
 * Supplies the FeatureCoordinator for each nested feature by casting the router of the injected
 * Cicerone<HostRouter>. As a result, actions from every feature listed here arrive at that one
 * router. The module extends HostModule and is listed in CatalogTagsFeature.Component, which must
 * bind the Cicerone these methods take. None of these bindings is scoped, so each injection runs
 * its method again.
 */
package com.ixbevex.catalog.ui.details.tags

import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListDialogFeature
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
internal class CatalogTagsFeatureCoordinatorModule : HostModule() {

    /**
     * Type arguments are erased at runtime, so the cast checks only that the router is a
     * FeatureCoordinator; if it is not, injection throws ClassCastException.
     */
    @Provides
    fun provideCatalogTagItemListFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<CatalogTagItemListFeature.Action> =
        cicerone
            .router
            .let { router ->
                router as FeatureCoordinator<CatalogTagItemListFeature.Action>
            }

    /**
     * Same cast as above, for the toolbar widget's actions.
     */
    @Provides
    fun provideCatalogCollapsingToolbarWidgetCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> =
        cicerone
            .router
            .let { router ->
                router as FeatureCoordinator<CatalogCollapsingToolbarWidget.Action>
            }

    /**
     * Same cast, for the share dialog's actions.
     */
    @Provides
    fun provideShareDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ShareDialogFeature.Action> =
        cicerone
            .router
            .let { router ->
                router as FeatureCoordinator<ShareDialogFeature.Action>
            }

    /**
     * Same cast, for the tags list dialog's actions.
     */
    @Provides
    fun provideTagsListDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TagsListDialogFeature.Action> =
        cicerone
            .router
            .let { router ->
                router as FeatureCoordinator<TagsListDialogFeature.Action>
            }

    /**
     * Same cast, for the widget feature's actions.
     */
    @Provides
    fun provideAlsalorWidgetFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<AlsalorWidgetFeature.Action> =
        cicerone
            .router
            .let { router ->
                router as FeatureCoordinator<AlsalorWidgetFeature.Action>
            }

    /**
     * Same cast, for the subscriptions dialog's actions.
     */
    @Provides
    fun provideMerchantSubscriptionsDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> =
        cicerone
            .router
            .let { router ->
                router as FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action>
            }

    /**
     * Same cast, for the pay-now feature's actions.
     */
    @Provides
    fun providePayNowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PayNowFeature.Action> =
        cicerone
            .router
            .let { router ->
                router as FeatureCoordinator<PayNowFeature.Action>
            }
}
