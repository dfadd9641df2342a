/*
 * Dagger factory for ToastPresenter. get takes a ContextProvider from its provider and passes it
 * to provideToastPresenter, which asks the module to build the presenter from that context. create
 * builds the factory, and the provide method can be called directly.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.core.args.ToastPresenter;
import app.ui.ContextProvider;

public final class ToastPresenterProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider contextProviderProvider;

    public ToastPresenterProvider(AppComponentImpl module, Provider contextProviderProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
    }

    public static ToastPresenterProvider create(AppComponentImpl module, Provider contextProviderProvider) {
        return new ToastPresenterProvider(module, contextProviderProvider);
    }

    /**
     * Delegates to module.toastPresenter and passes the result through Preconditions.e.
     */
    public static ToastPresenter provideToastPresenter(AppComponentImpl module, ContextProvider contextProvider) {
        return Preconditions.checkNotNullFromProvides(module.toastPresenter(contextProvider));
    }

    @Override
    public ToastPresenter get() {
        // The ContextProvider is fetched on each call before the module runs. The raw cast fails
        // with ClassCastException if the provider is miswired.
        return provideToastPresenter(module, (ContextProvider) contextProviderProvider.get());
    }
}
