/*
 * On each get(), this first pulls a GlideFlyAnimation from the wrapped provider, then passes it to
 * NavigationModule.provideAnimationHelper through the static provideValue; in ComponentFactory the
 * wrapped provider is the GlideFlyAnimationFactory binding.
 */
package app.di8;

import app.di8.Navigation.NavigationModule;
import app.pelsara.GlideFlyAnimation;
import app.pelsara.PelsaRaAnimation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binding that builds a PelsaRaAnimation from the navigation module and a provider of
 * GlideFlyAnimation.
 */
public final class FactoryProvider implements Factory {

    private final NavigationModule module;
    private final dagger.internal.Provider provider;

    public FactoryProvider(NavigationModule module, dagger.internal.Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FactoryProvider create(NavigationModule module, dagger.internal.Provider provider) {
        return new FactoryProvider(module, provider);
    }

    /**
     * Throws NullPointerException when provideAnimationHelper returns null; the static form lets
     * callers supply a helper directly, without a provider instance.
     */
    public static PelsaRaAnimation provideValue(NavigationModule module, GlideFlyAnimation helper) {
        return (PelsaRaAnimation)Preconditions.checkNotNullFromProvides(module.provideAnimationHelper(helper));
    }

    @Override
    public PelsaRaAnimation get() {
        return provideValue(module, (GlideFlyAnimation)provider.get());
    }
}
