/*
 * Dagger factory for PelsaRaAnimation. get() takes a GlideFlyAnimation from its provider and hands
 * it, with the stored module, to provideAnimationHelper through the static provideResult.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.pelsara.GlideFlyAnimation;
import app.pelsara.PelsaRaAnimation;

/**
 * FeatureComponent.FeatureModule.provideAnimationHelper(GlideFlyAnimation)
 */
public final class ResultFactory implements Factory<PelsaRaAnimation> {
    private final FeatureComponent.FeatureModule component;
    /**
     * Asked once per get() call, and this factory keeps no instance of its own.
     */
    private final Provider<GlideFlyAnimation> paramProvider;

    public ResultFactory(FeatureComponent.FeatureModule component, Provider<GlideFlyAnimation> animationProvider) {
        this.component = component;
        this.paramProvider = animationProvider;
    }

    public static ResultFactory create(FeatureComponent.FeatureModule component, Provider<GlideFlyAnimation> animationProvider) {
        return new ResultFactory(component, animationProvider);
    }

    public static PelsaRaAnimation provideResult(FeatureComponent.FeatureModule instance, GlideFlyAnimation animation) {
        // A null from provideAnimationHelper becomes a NullPointerException here, so callers of
        // get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideAnimationHelper(animation));
    }

    @Override
    public PelsaRaAnimation get() {
        return provideResult(this.component, this.paramProvider.get());
    }
}
