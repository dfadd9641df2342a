/*
 * Injection factory that returns the module's getConfig result as TaxiRequestData on every get,
 * with no dependencies beyond the module.
 */
package app.injection8;

import dagger.internal.Preconditions;

import app.provide.Provider;

import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData;

public final class ReferrerProvider implements Provider {
    private final ComponentModule module;

    public ReferrerProvider(ComponentModule module) {
        this.module = module;
    }

    public static ReferrerProvider create(ComponentModule module) {
        return new ReferrerProvider(module);
    }

    public static TaxiRequestData provideReferrer(ComponentModule module) {
        // checkNotNull turns a null config into an exception instead of a null injection; the cast
        // requires getConfig to return TaxiRequestData.
        return (TaxiRequestData) Preconditions.checkNotNull(module.getConfig());
    }

    @Override
    public TaxiRequestData get() {
        return provideReferrer(this.module);
    }
}
