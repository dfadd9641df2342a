package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.ErrorCallback;
import app.meta.Environment;
import app.offline.OfflineSyncSession;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.StringResolver;

public final class ErrorHandlerProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 contextProviderProvider;
    private final h_2 stringResolverProvider;
    private final h_2 offlineSyncSessionProvider;
    private final h_2 dateFormatterProvider;
    private final h_2 environmentProvider;
    private final h_2 errorCallbackProvider;

    /**
     * Six dependency providers are stored unresolved. Their order is context, strings, offline
     * session, date formatter, environment, error callback, and create, provideErrorHandler and
     * get all follow it.
     */
    public ErrorHandlerProvider(AppComponentImpl module, h_2 contextProviderProvider, h_2 stringResolverProvider, h_2 offlineSyncSessionProvider, h_2 dateFormatterProvider, h_2 environmentProvider, h_2 errorCallbackProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.offlineSyncSessionProvider = offlineSyncSessionProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.environmentProvider = environmentProvider;
        this.errorCallbackProvider = errorCallbackProvider;
    }

    public static ErrorHandlerProvider create(AppComponentImpl module, h_2 contextProviderProvider, h_2 stringResolverProvider, h_2 offlineSyncSessionProvider, h_2 dateFormatterProvider, h_2 environmentProvider, h_2 errorCallbackProvider) {
        return new ErrorHandlerProvider(module, contextProviderProvider, stringResolverProvider, offlineSyncSessionProvider, dateFormatterProvider, environmentProvider, errorCallbackProvider);
    }

    /**
     * Passes all six dependencies to module.errorHandler in that same order and runs the result
     * through g_2.e. Reordering parameters of the same type would still compile, so keep the order
     * matched to the module method.
     */
    public static ErrorHandler provideErrorHandler(AppComponentImpl module, ContextProvider contextProvider, StringResolver stringResolver, OfflineSyncSession offlineSyncSession, DateFormatter dateFormatter, Environment environment, ErrorCallback errorCallback) {
        return g_2.e(module.errorHandler(contextProvider, stringResolver, offlineSyncSession, dateFormatter, environment, errorCallback));
    }

    @Override
    public ErrorHandler get() {
        return provideErrorHandler(module, (ContextProvider) contextProviderProvider.get(), (StringResolver) stringResolverProvider.get(), (OfflineSyncSession) offlineSyncSessionProvider.get(), (DateFormatter) dateFormatterProvider.get(), (Environment) environmentProvider.get(), (ErrorCallback) errorCallbackProvider.get());
    }
}
