/*
 * Supplies a PelsaRaAnimation: each get resolves a GlideFlyAnimation from the stored provider and
 * passes it to the module's provideAnimationHelper, and a null result fails the Preconditions
 * check with a NullPointerException.
 */
package app.component7;

import app.pelsara.GlideFlyAnimation;
import app.pelsara.PelsaRaAnimation;

import dagger.internal.Preconditions;
import app.provide.Provider;

public final class ClientProvider implements Provider {
    private final PayNowFeatures.PayNowModule module;
    private final dagger.internal.Provider dependencyProvider;

    public ClientProvider(PayNowFeatures.PayNowModule module, dagger.internal.Provider dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ClientProvider create(PayNowFeatures.PayNowModule module, dagger.internal.Provider dependencyProvider) {
        return new ClientProvider(module, dependencyProvider);
    }

    /**
     * Static form for callers that already hold the animation; the module method must not return
     * null.
     */
    public static PelsaRaAnimation provide(
            PayNowFeatures.PayNowModule module, GlideFlyAnimation flyAnimation) {
        return (PelsaRaAnimation) Preconditions.checkNotNull(module.provideAnimationHelper(flyAnimation));
    }

    @Override
    public PelsaRaAnimation get() {
        return provide(this.module, (GlideFlyAnimation) this.dependencyProvider.get());
    }
}
