package app.component2;

import app.pelsara.GlideFlyAnimation;
import app.pelsara.PelsaRaAnimation;

/**
 * Builds a PelsaRaAnimation from a GlideFlyAnimation taken from argProvider. The argument is
 * fetched anew on each get().
 */
public final class ModelFactory implements dagger.internal.Factory {
    private final AppStateInfoWrapper.AppComponent component;
    private final dagger.internal.Provider argProvider;

    public ModelFactory(AppStateInfoWrapper.AppComponent component, dagger.internal.Provider argProvider) {
        this.component = component;
        this.argProvider = argProvider;
    }

    public static ModelFactory create(AppStateInfoWrapper.AppComponent component, dagger.internal.Provider argProvider) {
        return new ModelFactory(component, argProvider);
    }

    /**
     * The value from component.provideModel goes through dagger.internal.Preconditions.e before it is returned.
     */
    public static PelsaRaAnimation provideModel(AppStateInfoWrapper.AppComponent component, GlideFlyAnimation repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideModel(repository));
    }

    public PelsaRaAnimation get() {
        return provideModel(component, (GlideFlyAnimation) argProvider.get());
    }
}
