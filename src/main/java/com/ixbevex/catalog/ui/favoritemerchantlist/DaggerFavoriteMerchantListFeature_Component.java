/*
 * Wires the favorite-merchant list around a Dependencies object. The factory rejects a null
 * Dependencies before it builds the component. inject sets only the fragment's UI localizator,
 * while the presenter is obtained separately through getPresenter. Each call to getPresenter
 * builds a new FavoriteMerchantListPresenter from six Dependencies getters, and each result is
 * null-checked first.
 */
package com.ixbevex.catalog.ui.favoritemerchantlist;

import com.ixbevex.catalog.presentation.favoritemerchantlist.FavoriteMerchantListPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFavoriteMerchantListFeature_Component extends FavoriteMerchantListFeature.Component {

    private final FavoriteMerchantListFeature.Dependencies dependencies;

    private final DaggerFavoriteMerchantListFeature_Component component = this;

    private DaggerFavoriteMerchantListFeature_Component(FavoriteMerchantListFeature.Dependencies dependenciesParam) {

        this.dependencies = dependenciesParam;
    }

    public static FavoriteMerchantListFeature.Component.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements FavoriteMerchantListFeature.Component.Factory {

        @Override
        public FavoriteMerchantListFeature.Component create(final FavoriteMerchantListFeature.Dependencies dependencies) {
            // A null Dependencies throws a NullPointerException here, so the component never holds
            // null.
            Preconditions.checkNotNull(dependencies);
            return new DaggerFavoriteMerchantListFeature_Component(dependencies);
        }
    }

    @Override
    public void inject(FavoriteMerchantListFragment fragment) {
        injectFavoriteMerchantListFragment(fragment);
    }

    @Override
    public FavoriteMerchantListPresenter getPresenter() {
        // The arguments are evaluated left to right: favorites interactor, getWelleLorInteractor,
        // error handler, locale manager, feature toggles, then coordinator. The first getter that
        // returns null throws a NullPointerException before the constructor runs. Two calls give
        // two distinct presenters.
        return new FavoriteMerchantListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getFavoriteMerchantListCoordinator()));
    }

    private FavoriteMerchantListFragment injectFavoriteMerchantListFragment(FavoriteMerchantListFragment instance) {
        // Only the localizator is injected here. Every other collaborator reaches the fragment
        // through the presenter.
        FavoriteMerchantListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
        return instance;
    }
}
