/*
 * Dagger factory for ContextHolder. get takes a ContextProvider from its provider and passes it,
 * together with the module, to provideContextHolder. The module's contextHolder builds the holder,
 * and a null result is rejected. create builds the factory.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.ui.ContextProvider;
import com.ixbevex.core.model.data.system.ContextHolder;

public final class ContextHolderProvider implements Factory {
    private final AppComponentImpl module;

    private final Provider contextProviderProvider;

    public ContextHolderProvider(AppComponentImpl module, Provider contextProviderProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
    }

    public static ContextHolderProvider create(AppComponentImpl module, Provider contextProviderProvider) {
        return new ContextHolderProvider(module, contextProviderProvider);
    }

    /**
     * Delegates to module.contextHolder and passes the result through Preconditions.e.
     */
    public static ContextHolder provideContextHolder(AppComponentImpl module, ContextProvider contextProvider) {
        return Preconditions.checkNotNullFromProvides(module.contextHolder(contextProvider));
    }

    @Override
    public ContextHolder get() {
        // The ContextProvider is fetched on each call before the module is asked. A provider bound
        // to the wrong type fails at this cast with ClassCastException rather than at compile
        // time.
        return provideContextHolder(module, (ContextProvider) contextProviderProvider.get());
    }
}
