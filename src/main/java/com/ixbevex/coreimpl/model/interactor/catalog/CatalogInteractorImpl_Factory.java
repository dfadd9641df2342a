/*
 * Supplies CatalogInteractorImpl objects: get() takes a CatalogRepository from the stored Provider
 * and passes it to newInstance, which calls the constructor, so each get() call builds a new
 * interactor. create() is the static counterpart to the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.catalog;

import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogInteractorImpl_Factory
    implements Factory<CatalogInteractorImpl> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public CatalogInteractorImpl_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public CatalogInteractorImpl get() {
    return newInstance(catalogRepositoryProvider.get());
  }

  public static CatalogInteractorImpl_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new CatalogInteractorImpl_Factory(catalogRepositoryProvider);
  }

  public static CatalogInteractorImpl newInstance(
      CatalogRepository catalogRepository) {
    return new CatalogInteractorImpl(catalogRepository);
  }
}
