/*
 * Produces the AppScreen that the module's providePayNowScreen builds from
 * CatalogTagsFeature.Args. get() resolves the args through argsProvider and hands them to the
 * static providePayNowScreen. That method asks the module for the screen and throws if it returns
 * null.
 */
package com.ixbevex.catalog.ui.details.tags;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogTagsFeature_CatalogTagsModule_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final CatalogTagsFeature.CatalogTagsModule module;

  /**
   * The args are the only input to the screen, and they are read from this provider once per get()
   * call.
   */
  private final Provider<CatalogTagsFeature.Args> argsProvider;

  public CatalogTagsFeature_CatalogTagsModule_ProvidePayNowScreenFactory(
      CatalogTagsFeature.CatalogTagsModule module, Provider<CatalogTagsFeature.Args> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module, argsProvider.get());
  }

  public static CatalogTagsFeature_CatalogTagsModule_ProvidePayNowScreenFactory create(
      CatalogTagsFeature.CatalogTagsModule module,
      Provider<CatalogTagsFeature.Args> argsProvider) {
    return new CatalogTagsFeature_CatalogTagsModule_ProvidePayNowScreenFactory(module, argsProvider);
  }

  public static AppScreen providePayNowScreen(CatalogTagsFeature.CatalogTagsModule module,
      CatalogTagsFeature.Args args) {
    // Throws NullPointerException here if the module gives back no screen.
    return Preconditions.checkNotNullFromProvides(module.providePayNowScreen(args));
  }
}
