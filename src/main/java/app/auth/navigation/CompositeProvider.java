/*
 * Produces the auth code view model by passing a ValueStream and a ConfirmCodeFlow, pulled from
 * two injected providers, to the module's provideAuthPhoneSession. get() fetches both inputs on
 * every call and forwards to the static proxy, which throws NullPointerException if the module
 * returns null. Caching comes only from whatever wraps this factory.
 */
package app.auth.navigation;

import app.chat.state.ValueStream;
import phone.verification.ConfirmCodeFlow;
import authcode.AuthCodeBaseViewModel;

public final class CompositeProvider implements dagger.internal.Factory {
    private final AuthFlowNavigation.AuthModule authModule;
    private final dagger.internal.Provider valueStreamProvider;
    private final dagger.internal.Provider confirmFlowProvider;

    public CompositeProvider(AuthFlowNavigation.AuthModule authModule, dagger.internal.Provider valueStreamProvider, dagger.internal.Provider confirmFlowProvider) {
        this.authModule = authModule; this.valueStreamProvider = valueStreamProvider; this.confirmFlowProvider = confirmFlowProvider;
    }

    public static CompositeProvider create(AuthFlowNavigation.AuthModule authModule, dagger.internal.Provider valueStreamProvider, dagger.internal.Provider confirmFlowProvider) {
        return new CompositeProvider(authModule, valueStreamProvider, confirmFlowProvider);
    }

    /**
     * The module result passes through dagger.internal.Preconditions.e before the cast, the same way as in the other
     * providers.
     */
    public static AuthCodeBaseViewModel proxyProvideAuthPhoneSession(AuthFlowNavigation.AuthModule authModule, ValueStream valueStream, ConfirmCodeFlow confirmFlow) {
        return (AuthCodeBaseViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(authModule.provideAuthPhoneSession(valueStream, confirmFlow));
    }

    @Override
    public AuthCodeBaseViewModel get() {
        // Inputs are fetched stream first, then confirm flow; in ComponentImpl the stream is the
        // shared cached one while the ConfirmCodeFlow comes fresh from the dependencies.
        return proxyProvideAuthPhoneSession(authModule, (ValueStream) valueStreamProvider.get(), (ConfirmCodeFlow) confirmFlowProvider.get());
    }
}
