package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.core.args.ToastPresenter;
import app.ui.ContextProvider;

public final class ToastPresenterProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 contextProviderProvider;

    public ToastPresenterProvider(AppComponentImpl module, h_2 contextProviderProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
    }

    /**
     * Keeps the module and the context provider; the context is resolved only when get is called.
     */
    public static ToastPresenterProvider create(AppComponentImpl module, h_2 contextProviderProvider) {
        return new ToastPresenterProvider(module, contextProviderProvider);
    }

    /**
     * Delegates to module.toastPresenter and passes the result through g_2.e.
     */
    public static ToastPresenter provideToastPresenter(AppComponentImpl module, ContextProvider contextProvider) {
        return g_2.e(module.toastPresenter(contextProvider));
    }

    @Override
    public ToastPresenter get() {
        return provideToastPresenter(module, (ContextProvider) contextProviderProvider.get());
    }
}
