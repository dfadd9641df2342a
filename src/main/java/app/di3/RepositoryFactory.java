/*
 * Supplies a PhoneVerificationBase by passing a SendCodeFlow from argsProvider to the module's
 * bindChangePhoneInteractor. It has the same shape as ClientFactory and, in DaggerAppComponent,
 * shares that factory's argsProvider. It caches nothing itself; the DoubleCheck wrapper there
 * keeps the first successful result.
 */
package app.di3;

import phone.verification.PhoneVerificationBase;
import phone.verification.SendCodeFlow;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepositoryFactory implements dagger.internal.Factory {
    private final PhoneEditorRouter.PhoneEditorProvidesModule factory;

    private final dagger.internal.Provider argsProvider;

    public RepositoryFactory(PhoneEditorRouter.PhoneEditorProvidesModule factory,
                             dagger.internal.Provider argsProvider) {
        this.factory = factory;
        this.argsProvider = argsProvider;
    }

    public static RepositoryFactory create(PhoneEditorRouter.PhoneEditorProvidesModule factory,
                                           dagger.internal.Provider argsProvider) {
        return new RepositoryFactory(factory, argsProvider);
    }

    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning.
    public static PhoneVerificationBase provideRepository(PhoneEditorRouter.PhoneEditorProvidesModule instance,
                                                          SendCodeFlow args) {
        // The module result passes dagger.internal.Preconditions.e before the cast is applied.
        return (PhoneVerificationBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindChangePhoneInteractor(args));
    }

    @Override
    public PhoneVerificationBase get() {
        // The cast of argsProvider's value is checked only at run time, so a provider that yields
        // another type throws ClassCastException here.
        return provideRepository(factory, (SendCodeFlow) argsProvider.get());
    }
}
