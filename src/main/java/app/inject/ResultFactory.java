package app.inject;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.pelsara.GlideFlyAnimation;
import app.pelsara.PelsaRaAnimation;

/**
 * FeatureComponent.FeatureModule.provideAnimationHelper(GlideFlyAnimation)
 */
public final class ResultFactory implements d_2<PelsaRaAnimation> {
    private final FeatureComponent.FeatureModule component;
    /**
     * Resolved lazily, once per get(), not at construction.
     */
    private final h_2<GlideFlyAnimation> paramProvider;

    public ResultFactory(FeatureComponent.FeatureModule component, h_2<GlideFlyAnimation> animationProvider) {
        this.component = component;
        this.paramProvider = animationProvider;
    }

    public static ResultFactory create(FeatureComponent.FeatureModule component, h_2<GlideFlyAnimation> animationProvider) {
        return new ResultFactory(component, animationProvider);
    }

    /**
     * The animation argument is handed unchanged to provideAnimationHelper.
     */
    public static PelsaRaAnimation provideResult(FeatureComponent.FeatureModule instance, GlideFlyAnimation animation) {
        return g_2.e(instance.provideAnimationHelper(animation));
    }

    @Override
    public PelsaRaAnimation get() {
        // The provider is read before the module call, so its failure prevents the module call.
        return provideResult(this.component, this.paramProvider.get());
    }
}
