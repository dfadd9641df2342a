/*
 * A factory that gets a PresenterCreator by passing a NavigationSourceFactory from its provider to
 * the selector's stateDelegate method.
 */
package app.injection.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presenter.creator.PresenterCreator;
import app.provider5.NavigationSourceFactory;

public final class RepositoryProvider implements Factory<PresenterCreator> {
    /**
     * The selector is held directly rather than through a provider, so every get() uses this same
     * instance.
     */
    private final NavigationSourceSelector selector;
    private final Provider<NavigationSourceFactory> factoryProvider;

    public RepositoryProvider(NavigationSourceSelector selector, Provider<NavigationSourceFactory> factoryProvider) {
        this.selector = selector;
        this.factoryProvider = factoryProvider;
    }

    public static RepositoryProvider create(NavigationSourceSelector selector, Provider<NavigationSourceFactory> factoryProvider) {
        return new RepositoryProvider(selector, factoryProvider);
    }

    public static PresenterCreator provideRepository(NavigationSourceSelector selector, NavigationSourceFactory navigationSourceFactory) {
        // Can be called without a factory instance. checkNotNullFromProvides throws if
        // stateDelegate returns null.
        return Preconditions.checkNotNullFromProvides(selector.stateDelegate(navigationSourceFactory));
    }

    @Override
    public PresenterCreator get() {
        // The provider is read on every get(), so each call may pass a different factory to the
        // selector.
        return provideRepository(selector, factoryProvider.get());
    }
}
