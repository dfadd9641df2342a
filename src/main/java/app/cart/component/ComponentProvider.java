/*
 * Pairs a stored ServiceModule with a raw argument provider. Each get() fetches the current
 * LocaleManager from argProvider and passes it through the static provide to
 * providePelsaRaAnimation, which can also be called directly with an explicit LocaleManager. A
 * null module result raises NullPointerException, and anything other than a LocaleManager from
 * argProvider fails the cast.
 */
package app.cart.component;

import com.ixbevex.core.model.data.locale.LocaleManager;
import app.pelsara.PelsaRaAnimation;

/**
 * Builds a PelsaRaAnimation from the module, using LocaleManager taken from argProvider.
 */
public final class ComponentProvider implements dagger.internal.Factory {
  private final ProductComponent.ServiceModule module;

  private final dagger.internal.Provider argProvider;

  public ComponentProvider(ProductComponent.ServiceModule module, dagger.internal.Provider argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  public static ComponentProvider create(ProductComponent.ServiceModule module,
      dagger.internal.Provider argProvider) {
    return new ComponentProvider(module, argProvider);
  }

  public static PelsaRaAnimation provide(ProductComponent.ServiceModule instance,
      LocaleManager localeSettings) {
    return (PelsaRaAnimation) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePelsaRaAnimation(localeSettings));
  }

  @Override
  public PelsaRaAnimation get() {
    return provide(module, (LocaleManager) argProvider.get());
  }
}
