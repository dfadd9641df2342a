package app.component2;

import app.pelsara.GlideFlyAnimation;
import app.pelsara.PelsaRaAnimation;

/**
 * Builds a PelsaRaAnimation from a GlideFlyAnimation taken from argProvider. The argument is
 * fetched anew on each get().
 */
public final class ModelFactory implements RA.d_2 {
    private final AppStateInfoWrapper.AppComponent component;
    private final RA.h_2 argProvider;

    public ModelFactory(AppStateInfoWrapper.AppComponent component, RA.h_2 argProvider) {
        this.component = component;
        this.argProvider = argProvider;
    }

    public static ModelFactory create(AppStateInfoWrapper.AppComponent component, RA.h_2 argProvider) {
        return new ModelFactory(component, argProvider);
    }

    /**
     * The value from component.provideModel goes through RA.g_2.e before it is returned.
     */
    public static PelsaRaAnimation provideModel(AppStateInfoWrapper.AppComponent component, GlideFlyAnimation repository) {
        return RA.g_2.e(component.provideModel(repository));
    }

    public PelsaRaAnimation get() {
        return provideModel(component, (GlideFlyAnimation) argProvider.get());
    }
}
