/*
 * Supplies NotificationViewFactory instances built from a SearchParam, a ContextProvider, a
 * StringResolver and a DateFormatter. get() resolves the four providers and passes the values to
 * wrap, which constructs a new NotificationViewFactory. Nothing is cached here, so repeated get()
 * calls return new objects. Callers that already hold the four values can call wrap directly; of()
 * just calls the constructor.
 */
package app.inapp;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.navigation4.SearchParam;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import app.ui.StringResolver;

public final class ControllerProvider implements Factory<NotificationViewFactory> {
    private final Provider<SearchParam> serviceProvider;

    private final Provider<ContextProvider> repoProvider;

    private final Provider<StringResolver> configProvider;

    private final Provider<DateFormatter> scopeProvider;

    public ControllerProvider(Provider<SearchParam> serviceProvider,
        Provider<ContextProvider> repoProvider, Provider<StringResolver> configProvider,
        Provider<DateFormatter> scopeProvider) {
        this.serviceProvider = serviceProvider;
        this.repoProvider = repoProvider;
        this.configProvider = configProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public NotificationViewFactory get() {
        // Reads the providers in constructor order (service, repo, config, scope), which matches
        // the NotificationViewFactory constructor's argument order.
        return ControllerProvider.wrap(serviceProvider.get(), repoProvider.get(), configProvider.get(), scopeProvider.get());
    }

    public static ControllerProvider of(Provider<SearchParam> serviceProvider,
        Provider<ContextProvider> repoProvider, Provider<StringResolver> configProvider,
        Provider<DateFormatter> scopeProvider) {
        return new ControllerProvider(serviceProvider, repoProvider, configProvider, scopeProvider);
    }

    public static NotificationViewFactory wrap(SearchParam serviceProvider,
        ContextProvider repoProvider, StringResolver configProvider,
        DateFormatter scopeProvider) {
        return new NotificationViewFactory(serviceProvider, repoProvider, configProvider, scopeProvider);
    }
}
