/*
 * Builds a BlockLoader by passing a DirectLinkPageLoader and a MerchantApi to the core module's
 * provideBlockLoader, and throws at once if the module returns null. The instance form holds
 * providers and resolves them only when get() runs. The static provide serves callers that already
 * hold both dependencies.
 */
package app.di10;

import app.catalog5.DirectLinkPageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.catalog.markers.BlockLoader;
import app.merchant4.MerchantApi;

public final class CoreServiceFactory implements Factory<BlockLoader> {
  private final AppModules.CoreModule module;

  private final Provider<DirectLinkPageLoader> sourceProvider;

  private final Provider<MerchantApi> configProvider;

  public CoreServiceFactory(AppModules.CoreModule module,
      Provider<DirectLinkPageLoader> sourceProvider, Provider<MerchantApi> configProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BlockLoader get() {
    // Both providers are resolved anew on each call, source before config, so whether the same
    // instances come back is decided by those providers.
    return provide(module, sourceProvider.get(), configProvider.get());
  }

  public static CoreServiceFactory create(AppModules.CoreModule module,
      Provider<DirectLinkPageLoader> sourceProvider, Provider<MerchantApi> configProvider) {
    return new CoreServiceFactory(module, sourceProvider, configProvider);
  }

  public static BlockLoader provide(AppModules.CoreModule module, DirectLinkPageLoader source,
      MerchantApi config) {
    return Preconditions.checkNotNullFromProvides(module.provideBlockLoader(source, config));
  }
}
