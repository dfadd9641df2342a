/*
 * Provides GalleryInteractor by feeding a GalleryDataSource into
 * AppModule.provideGalleyInteractor. The data source comes from galleryDataSourceProvider at the
 * moment get() runs, so the interactor receives whatever instance that provider returns then.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.mediagallery.model.data.GalleryDataSource;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGalleyInteractorFactory implements Factory<GalleryInteractor> {
  private final AppModule module;

  private final Provider<GalleryDataSource> galleryDataSourceProvider;

  public AppModule_ProvideGalleyInteractorFactory(AppModule module,
      Provider<GalleryDataSource> galleryDataSourceProvider) {
    this.module = module;
    this.galleryDataSourceProvider = galleryDataSourceProvider;
  }

  @Override
  public GalleryInteractor get() {
    // The provider is resolved inside get() and not in the constructor, so the data source is
    // obtained only when an interactor is requested.
    return provideGalleyInteractor(module, galleryDataSourceProvider.get());
  }

  public static AppModule_ProvideGalleyInteractorFactory create(AppModule module,
      Provider<GalleryDataSource> galleryDataSourceProvider) {
    return new AppModule_ProvideGalleyInteractorFactory(module, galleryDataSourceProvider);
  }

  public static GalleryInteractor provideGalleyInteractor(AppModule instance,
      GalleryDataSource galleryDataSource) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleyInteractor(galleryDataSource));
  }
}
