/*
 * Dagger factory for ErrorHandler. It holds the module plus six providers: context, string
 * resolver, offline sync session, date formatter, environment and error callback. get resolves
 * each one and passes them all to provideErrorHandler, which asks the module to build the handler
 * and throws NullPointerException if the module returns null. create builds the factory, and
 * provideErrorHandler can be called directly with ready arguments.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.error2.ErrorCallback;
import app.meta.Environment;
import app.offline.OfflineSyncSession;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

public final class ErrorHandlerProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider contextProviderProvider;
    private final Provider stringResolverProvider;
    private final Provider offlineSyncSessionProvider;
    private final Provider dateFormatterProvider;
    private final Provider environmentProvider;
    private final Provider errorCallbackProvider;

    /**
     * All seven arguments are stored without null checks. Any missing provider shows up only when
     * get runs.
     */
    public ErrorHandlerProvider(AppComponentImpl module, Provider contextProviderProvider, Provider stringResolverProvider, Provider offlineSyncSessionProvider, Provider dateFormatterProvider, Provider environmentProvider, Provider errorCallbackProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.offlineSyncSessionProvider = offlineSyncSessionProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.environmentProvider = environmentProvider;
        this.errorCallbackProvider = errorCallbackProvider;
    }

    public static ErrorHandlerProvider create(AppComponentImpl module, Provider contextProviderProvider, Provider stringResolverProvider, Provider offlineSyncSessionProvider, Provider dateFormatterProvider, Provider environmentProvider, Provider errorCallbackProvider) {
        return new ErrorHandlerProvider(module, contextProviderProvider, stringResolverProvider, offlineSyncSessionProvider, dateFormatterProvider, environmentProvider, errorCallbackProvider);
    }

    /**
     * Passes all six dependencies to module.errorHandler in that same order and runs the result
     * through Preconditions.e. Reordering parameters of the same type would still compile, so keep the order
     * matched to the module method.
     */
    public static ErrorHandler provideErrorHandler(AppComponentImpl module, ContextProvider contextProvider, StringResolver stringResolver, OfflineSyncSession offlineSyncSession, DateFormatter dateFormatter, Environment environment, ErrorCallback errorCallback) {
        return Preconditions.checkNotNullFromProvides(module.errorHandler(contextProvider, stringResolver, offlineSyncSession, dateFormatter, environment, errorCallback));
    }

    @Override
    public ErrorHandler get() {
        // The six providers are resolved left to right on every call, so each dependency's own
        // scope decides whether it is reused. Because the providers are raw, a provider bound to
        // the wrong type fails at its cast with ClassCastException.
        return provideErrorHandler(module, (ContextProvider) contextProviderProvider.get(), (StringResolver) stringResolverProvider.get(), (OfflineSyncSession) offlineSyncSessionProvider.get(), (DateFormatter) dateFormatterProvider.get(), (Environment) environmentProvider.get(), (ErrorCallback) errorCallbackProvider.get());
    }
}
