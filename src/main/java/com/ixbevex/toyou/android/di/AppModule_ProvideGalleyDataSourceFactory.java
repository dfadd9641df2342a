/*
 * Builds the GalleryDataSource binding from an Android Context. get() takes the Context from its
 * provider and passes it to AppModule.provideGalleyDataSource through the static helper, which
 * rejects a null result.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import com.ixbevex.mediagallery.model.data.GalleryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGalleyDataSourceFactory implements Factory<GalleryDataSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGalleyDataSourceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryDataSource get() {
    // No instance is cached here, so each get() calls the module method again. Whether the same
    // GalleryDataSource comes back depends on that method.
    return provideGalleyDataSource(module, contextProvider.get());
  }

  public static AppModule_ProvideGalleyDataSourceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGalleyDataSourceFactory(module, contextProvider);
  }

  public static GalleryDataSource provideGalleyDataSource(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleyDataSource(context));
  }
}
