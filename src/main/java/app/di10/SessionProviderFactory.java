/*
 * Produces a PelsaRaAnimation by handing a GlideFlyAnimation to the core module's
 * providePelsaRaAnimation, through either the provider-backed get() or the static provide, and
 * throws if the module yields null.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.pelsara.GlideFlyAnimation;
import app.pelsara.PelsaRaAnimation;

public final class SessionProviderFactory implements Factory<PelsaRaAnimation> {
  private final AppModules.CoreModule module;

  private final Provider<GlideFlyAnimation> sourceProvider;

  public SessionProviderFactory(AppModules.CoreModule module,
      Provider<GlideFlyAnimation> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PelsaRaAnimation get() {
    // The GlideFlyAnimation is fetched from its provider on each get(), not at construction.
    return provide(module, sourceProvider.get());
  }

  public static SessionProviderFactory create(AppModules.CoreModule module,
      Provider<GlideFlyAnimation> sourceProvider) {
    return new SessionProviderFactory(module, sourceProvider);
  }

  public static PelsaRaAnimation provide(AppModules.CoreModule module, GlideFlyAnimation source) {
    return Preconditions.checkNotNullFromProvides(module.providePelsaRaAnimation(source));
  }
}
