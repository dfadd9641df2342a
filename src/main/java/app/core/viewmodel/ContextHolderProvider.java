package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.ui.ContextProvider;
import holder.ContextHolder;

public final class ContextHolderProvider implements d_2 {
    private final AppComponentImpl module;

    private final h_2 contextProviderProvider;

    public ContextHolderProvider(AppComponentImpl module, h_2 contextProviderProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
    }

    /**
     * Keeps the module and the context provider; nothing is resolved until get is called.
     */
    public static ContextHolderProvider create(AppComponentImpl module, h_2 contextProviderProvider) {
        return new ContextHolderProvider(module, contextProviderProvider);
    }

    /**
     * Delegates to module.contextHolder and passes the result through g_2.e.
     */
    public static ContextHolder provideContextHolder(AppComponentImpl module, ContextProvider contextProvider) {
        return g_2.e(module.contextHolder(contextProvider));
    }

    @Override
    public ContextHolder get() {
        return provideContextHolder(module, (ContextProvider) contextProviderProvider.get());
    }
}
