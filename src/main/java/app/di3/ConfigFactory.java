/*
 * Supplies the ValueStream returned by the module's provideDefaultStore and needs no other input.
 * A null result makes checkNotNullFromProvides throw NullPointerException. This factory does not
 * cache; the DoubleCheck wrapper in DaggerAppComponent does.
 */
package app.di3;

import app.chat.state.ValueStream;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ConfigFactory implements dagger.internal.Factory {
    private final PhoneEditorRouter.PhoneEditorProvidesModule factory;

    public ConfigFactory(PhoneEditorRouter.PhoneEditorProvidesModule factory) {
        this.factory = factory;
    }

    public static ConfigFactory create(PhoneEditorRouter.PhoneEditorProvidesModule factory) {
        return new ConfigFactory(factory);
    }

    public static ValueStream provideConfig(PhoneEditorRouter.PhoneEditorProvidesModule instance) {
        return (ValueStream) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultStore());
    }

    @Override
    public ValueStream get() {
        return provideConfig(factory);
    }
}
