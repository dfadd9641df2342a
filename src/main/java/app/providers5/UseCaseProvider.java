/*
 * Builds a UserProfileRepository on each get() call from four providers. Their values are passed,
 * in constructor order, as MediaStorage, SessionStorage, BackendApi and ProviderSet. Nothing is
 * cached, so each call yields a new repository. createInstance builds one directly from objects
 * that have already been resolved.
 */
package app.providers5;

import dagger.internal.Factory;
import dagger.internal.Provider;

import api.BackendApi;
import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;

import session.SessionStorage;

public final class UseCaseProvider implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public UseCaseProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static UseCaseProvider create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new UseCaseProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static UserProfileRepository createInstance(MediaStorage firstProvider, SessionStorage secondProvider, BackendApi thirdProvider, ProviderSet fourthProvider) {
        return new UserProfileRepository(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    @Override
    public UserProfileRepository get() {
        // The four providers must stay in constructor order. Because they are raw, swapping two of
        // them shows up only as a ClassCastException at these casts, not as a compile error. Each
        // provider is asked for a value on every call.
        return createInstance((MediaStorage) firstProvider.get(), (SessionStorage) secondProvider.get(), (BackendApi) thirdProvider.get(), (ProviderSet) fourthProvider.get());
    }
}
