/*
 * Dagger factory that builds a new MainScreenNavigationBarStateUpdater on each get call from a
 * MainScreenNavigationBarList and an ItemProvider, each taken from its own provider.
 */
package app.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory {
    private final Provider sourceProvider;
    private final Provider itemProvider;

    public RepositoryFactory(Provider sourceProvider, Provider itemProvider) {
        this.sourceProvider = sourceProvider;
        this.itemProvider = itemProvider;
    }

    public static RepositoryFactory create(Provider sourceProvider, Provider itemProvider) {
        return new RepositoryFactory(sourceProvider, itemProvider);
    }

    public static MainScreenNavigationBarStateUpdater provide(MainScreenNavigationBarList source, ItemProvider item) {
        return new MainScreenNavigationBarStateUpdater(source, item);
    }

    @Override
    public MainScreenNavigationBarStateUpdater get() {
        // Argument order matters: the first provider must yield the list and the second the item
        // provider, otherwise the casts throw ClassCastException.
        return provide((MainScreenNavigationBarList) sourceProvider.get(), (ItemProvider) itemProvider.get());
    }
}
