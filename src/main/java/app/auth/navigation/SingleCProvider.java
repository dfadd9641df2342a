/*
 * Supplies the default ValueStream from AuthModule.provideAuthTokensDefault, a different module
 * method than SingleAProvider uses. A null module result throws NullPointerException; in
 * ComponentImpl one cached instance backs both getDefaultAuthTokens and getDefaultValueStream.
 */
package app.auth.navigation;

import app.chat.state.ValueStream;

public final class SingleCProvider implements dagger.internal.Factory {
    private final AuthFlowNavigation.AuthModule authModule;

    public SingleCProvider(AuthFlowNavigation.AuthModule authModule) { this.authModule = authModule; }

    public static SingleCProvider create(AuthFlowNavigation.AuthModule authModule) {
        return new SingleCProvider(authModule);
    }

    public static ValueStream proxyProvideAuthTokensDefault(AuthFlowNavigation.AuthModule authModule) {
        return (ValueStream) dagger.internal.Preconditions.checkNotNullFromProvides(authModule.provideAuthTokensDefault());
    }

    @Override
    public ValueStream get() {
        return proxyProvideAuthTokensDefault(authModule);
    }
}
