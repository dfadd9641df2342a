/*
 * Builds a CoroutineScope by calling ScreenModule.provideCoroutineScope with a WelleLorViewModel.
 * get passes the view model and the stored module to the static provide, where a null scope throws
 * a NullPointerException. TripleDepFactory and TwelveDepFactory take this output type as an input.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the coroutine scope derived from the WelleLorViewModel. Each get asks the provider
 * for the view model again.
 */
public final class OneDepFactory implements Factory {
    private final ScreenModule module;

    /**
     * This is a raw Provider, and get casts its value to WelleLorViewModel. A provider of any
     * other type fails there with a ClassCastException.
     */
    private final Provider p0;

    public OneDepFactory(ScreenModule module, Provider p0) {
        this.module = module;
        this.p0 = p0;
    }

    public static OneDepFactory create(ScreenModule module, Provider p0) {
        return new OneDepFactory(module, p0);
    }

    public static CoroutineScope provide(ScreenModule instance, WelleLorViewModel p0) {
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(p0));
    }

    @Override
    public CoroutineScope get() {
        return provide(this.module, (WelleLorViewModel) this.p0.get());
    }
}
