/*
 * Dagger factory building a new MainScreenNavigationBarList from the ItemProvider its delegate
 * supplies on each get; RepositoryFactory feeds such a list, together with an ItemProvider, to the
 * state updater it builds.
 */
package app.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SourceFactory implements Factory {
    private final Provider delegate;

    public SourceFactory(Provider delegate) {
        this.delegate = delegate;
    }

    public static SourceFactory create(Provider delegate) {
        return new SourceFactory(delegate);
    }

    public static MainScreenNavigationBarList provide(ItemProvider item) {
        return new MainScreenNavigationBarList(item);
    }

    @Override
    public MainScreenNavigationBarList get() {
        return provide((ItemProvider) delegate.get());
    }
}
