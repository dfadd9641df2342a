/*
 * Dagger factory that makes a new BadgeStateFactory around the StringResource its delegate
 * provider supplies, once per get call; the static provide builds one directly without providers.
 */
package app.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceTextFactory implements Factory {
    private final Provider delegate;

    public ResourceTextFactory(Provider delegate) {
        this.delegate = delegate;
    }

    public static ResourceTextFactory create(Provider delegate) {
        return new ResourceTextFactory(delegate);
    }

    public static BadgeStateFactory provide(StringResource stringResource) {
        return new BadgeStateFactory(stringResource);
    }

    @Override
    public BadgeStateFactory get() {
        return provide((StringResource) delegate.get());
    }
}
