/*
 * Supplies the module's default options as a ValueStream, either through the static provide or
 * through get on the stored module. Each get asks the module again; the component memoizes it with
 * DoubleCheck and hands the single stream to every presenter it builds.
 */
package app.digitalproduct.di;

import app.chat.state.ValueStream;
import dagger.internal.Preconditions;
import app.provide.Provider;

public final class DefaultOptionsProvider implements Provider {
    private final DigitalProductDetailsNavigation.DigitalProductDetailsModule module;

    public DefaultOptionsProvider(DigitalProductDetailsNavigation.DigitalProductDetailsModule module) {
        this.module = module;
    }

    public static DefaultOptionsProvider create(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2) {
        return new DefaultOptionsProvider(module2);
    }

    public static ValueStream provide(DigitalProductDetailsNavigation.DigitalProductDetailsModule instance) {
        return (ValueStream) Preconditions.checkNotNullFromProvides(instance.provideDefaultOptions());
    }

    @Override
    public ValueStream get() {
        return provide(this.module);
    }
}
