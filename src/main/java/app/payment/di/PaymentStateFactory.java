/*
 * Injection factory that makes a new PreferenceStoreImpl from a PreferenceKeys value on each
 * get(). create wraps the provider, and newInstance calls the constructor directly without one.
 */
package app.payment.di;

import javax.inject.Provider;

import app.preferences.PreferenceKeys;

public final class PaymentStateFactory implements Provider<PreferenceStoreImpl> {
    private final dagger.internal.Provider<PreferenceKeys> clientProvider;

    public PaymentStateFactory(dagger.internal.Provider<PreferenceKeys> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static PaymentStateFactory create(dagger.internal.Provider<PreferenceKeys> clientProvider) {
        return new PaymentStateFactory(clientProvider);
    }

    public static PreferenceStoreImpl newInstance(PreferenceKeys preferenceKeys) {
        return new PreferenceStoreImpl(preferenceKeys);
    }

    @Override
    public PreferenceStoreImpl get() {
        return newInstance(this.clientProvider.get());
    }
}
