package app.auth.navigation;

import app.chat.state.ValueStream;
import phone.verification.ConfirmCodeFlow;
import authcode.AuthCodeBaseViewModel;

/**
 * Provider for the auth-code view model, built from the token stream and the confirm-code flow.
 * Both inputs are read from their providers on every get.
 */
public final class CompositeProvider implements RA.d_2 {
    private final AuthFlowNavigation.AuthModule authModule;
    private final RA.h_2 valueStreamProvider;
    private final RA.h_2 confirmFlowProvider;

    public CompositeProvider(AuthFlowNavigation.AuthModule authModule, RA.h_2 valueStreamProvider, RA.h_2 confirmFlowProvider) {
        this.authModule = authModule; this.valueStreamProvider = valueStreamProvider; this.confirmFlowProvider = confirmFlowProvider;
    }

    public static CompositeProvider create(AuthFlowNavigation.AuthModule authModule, RA.h_2 valueStreamProvider, RA.h_2 confirmFlowProvider) {
        return new CompositeProvider(authModule, valueStreamProvider, confirmFlowProvider);
    }

    /**
     * The module result passes through RA.g_2.e before the cast, the same way as in the other
     * providers.
     */
    public static AuthCodeBaseViewModel proxyProvideAuthPhoneSession(AuthFlowNavigation.AuthModule authModule, ValueStream valueStream, ConfirmCodeFlow confirmFlow) {
        return (AuthCodeBaseViewModel) RA.g_2.e(authModule.provideAuthPhoneSession(valueStream, confirmFlow));
    }

    @Override
    public AuthCodeBaseViewModel get() {
        // The argument order has to match provideAuthPhoneSession: the stream comes first and the
        // confirm flow second.
        return proxyProvideAuthPhoneSession(authModule, (ValueStream) valueStreamProvider.get(), (ConfirmCodeFlow) confirmFlowProvider.get());
    }
}
