/*
 * Supplies the auth token ValueStream from AuthModule.provideAuthTokens, throwing
 * NullPointerException if the module returns null. Each get() asks the module again; ComponentImpl
 * wraps it in DoubleCheck, so each component makes one stream.
 */
package app.auth.navigation;

import app.chat.state.ValueStream;

public final class SingleAProvider implements dagger.internal.Factory {
    private final AuthFlowNavigation.AuthModule authModule;

    public SingleAProvider(AuthFlowNavigation.AuthModule authModule) { this.authModule = authModule; }

    public static SingleAProvider create(AuthFlowNavigation.AuthModule authModule) {
        return new SingleAProvider(authModule);
    }

    public static ValueStream proxyProvideAuthTokens(AuthFlowNavigation.AuthModule authModule) {
        return (ValueStream) dagger.internal.Preconditions.checkNotNullFromProvides(authModule.provideAuthTokens());
    }

    @Override
    public ValueStream get() {
        return proxyProvideAuthTokens(authModule);
    }
}
