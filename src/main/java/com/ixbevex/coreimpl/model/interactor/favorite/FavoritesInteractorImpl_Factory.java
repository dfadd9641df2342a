/*
 * Supplies FavoritesInteractorImpl to Dagger from one FavoritesRepository provider. The repository
 * is fetched only when get() runs and is passed straight to the interactor constructor through
 * newInstance, so every get() returns a new interactor.
 */
package com.ixbevex.coreimpl.model.interactor.favorite;

import com.ixbevex.coreimpl.model.repository.favorite.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesInteractorImpl_Factory implements Factory<FavoritesInteractorImpl> {
    private final Provider<FavoritesRepository> favoritesRepositoryProvider;

    public FavoritesInteractorImpl_Factory(Provider<FavoritesRepository> favoritesRepositoryProvider) {
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    }

    /**
     * The repository lookup happens on each call, not once when the factory is constructed.
     */
    @Override
    public FavoritesInteractorImpl get() {
        return newInstance(favoritesRepositoryProvider.get());
    }

    public static FavoritesInteractorImpl_Factory create(Provider<FavoritesRepository> favoritesRepositoryProvider) {
        return new FavoritesInteractorImpl_Factory(favoritesRepositoryProvider);
    }

    public static FavoritesInteractorImpl newInstance(FavoritesRepository favoritesRepository) {
        return new FavoritesInteractorImpl(favoritesRepository);
    }
}
