/*
 * Supplies an AppScreen from the module's provideAppScreen on every get, without inputs, and
 * Preconditions rejects null; RepositoryProvider takes this same AppScreen type as its second
 * dependency.
 */
package app.component7;

import app.route.AppScreen;

import dagger.internal.Preconditions;
import app.provide.Provider;

public final class TokenProvider implements Provider {
    private final PayNowFeatures.PayNowModule module;

    public TokenProvider(PayNowFeatures.PayNowModule module) {
        this.module = module;
    }

    public static TokenProvider create(PayNowFeatures.PayNowModule module) {
        return new TokenProvider(module);
    }

    public static AppScreen provide(PayNowFeatures.PayNowModule module) {
        return (AppScreen) Preconditions.checkNotNull(module.provideAppScreen());
    }

    @Override
    public AppScreen get() {
        return provide(this.module);
    }
}
