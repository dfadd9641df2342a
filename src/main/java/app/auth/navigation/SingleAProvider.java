package app.auth.navigation;

import app.chat.state.ValueStream;

/**
 * Provider for the auth-token stream. Each get asks the module again, and no instance is kept
 * here.
 */
public final class SingleAProvider implements RA.d_2 {
    private final AuthFlowNavigation.AuthModule authModule;

    public SingleAProvider(AuthFlowNavigation.AuthModule authModule) { this.authModule = authModule; }

    public static SingleAProvider create(AuthFlowNavigation.AuthModule authModule) {
        return new SingleAProvider(authModule);
    }

    /**
     * Static form of the call so that callers holding only the module can reach the same binding.
     */
    public static ValueStream proxyProvideAuthTokens(AuthFlowNavigation.AuthModule authModule) {
        return (ValueStream) RA.g_2.e(authModule.provideAuthTokens());
    }

    @Override
    public ValueStream get() {
        return proxyProvideAuthTokens(authModule);
    }
}
