/*
 * Builds FavoriteMerchantListPresenter objects for Dagger's dependency injection by keeping one
 * javax.inject Provider for each presenter dependency. The constructor or the static create method
 * only stores the six providers. Each call to get resolves every provider once and passes the
 * results to newInstance, which calls the presenter constructor. Callers that already hold the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.catalog.ui.favoritemerchantlist.FavoriteMerchantListFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.featuretoggles.FeatureTogglesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph asks this object for a presenter through get
 * rather than constructing one itself.
 */
public final class FavoriteMerchantListPresenter_Factory implements Factory<FavoriteMerchantListPresenter> {
    private final Provider<FavoritesInteractor> favoritesInteractorProvider;
    private final Provider<WelleLorInteractor> welleLorInteractorProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<LocaleManager> localeManagerProvider;
    private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;
    /**
     * Typed to FavoriteMerchantListFeature.Action, so only a coordinator for this feature's
     * actions can be bound here.
     */
    private final Provider<FeatureCoordinator<FavoriteMerchantListFeature.Action>> coordinatorProvider;

    public FavoriteMerchantListPresenter_Factory(Provider<FavoritesInteractor> favoritesInteractorProvider, Provider<WelleLorInteractor> welleLorInteractorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<LocaleManager> localeManagerProvider, Provider<FeatureTogglesManager> featureTogglesManagerProvider, Provider<FeatureCoordinator<FavoriteMerchantListFeature.Action>> coordinatorProvider) {
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.welleLorInteractorProvider = welleLorInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.featureTogglesManagerProvider = featureTogglesManagerProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public FavoriteMerchantListPresenter get() {
        // Providers are resolved left to right, in the presenter constructor's order. If one get
        // call throws, the later providers are never asked and no presenter is built. Every call
        // constructs a new presenter, so any sharing of the interactors or managers depends on how
        // their providers are bound.
        return newInstance(favoritesInteractorProvider.get(), welleLorInteractorProvider.get(), errorHandlerProvider.get(), localeManagerProvider.get(), featureTogglesManagerProvider.get(), coordinatorProvider.get());
    }

    /**
     * Equivalent to calling the constructor. It stores the providers and resolves none of them
     * until get runs.
     */
    public static FavoriteMerchantListPresenter_Factory create(
            Provider<FavoritesInteractor> favoritesInteractorProvider,
            Provider<WelleLorInteractor> welleLorInteractorProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<LocaleManager> localeManagerProvider,
            Provider<FeatureTogglesManager> featureTogglesManagerProvider,
            Provider<FeatureCoordinator<FavoriteMerchantListFeature.Action>> coordinatorProvider) {
        return new FavoriteMerchantListPresenter_Factory(favoritesInteractorProvider, welleLorInteractorProvider, errorHandlerProvider, localeManagerProvider, featureTogglesManagerProvider, coordinatorProvider);
    }

    /**
     * Takes already resolved dependencies in the same order as the presenter constructor and
     * forwards them unchanged.
     */
    public static FavoriteMerchantListPresenter newInstance(FavoritesInteractor favoritesInteractor, WelleLorInteractor welleLorInteractor, ErrorHandler errorHandler, LocaleManager localeManager, FeatureTogglesManager featureTogglesManager, FeatureCoordinator<FavoriteMerchantListFeature.Action> coordinator) {
        return new FavoriteMerchantListPresenter(favoritesInteractor, welleLorInteractor, errorHandler, localeManager, featureTogglesManager, coordinator);
    }
}
