/*
 * Supplies an AuthCodeBaseViewModel by asking the module's provideChangePhoneAdapter to build one
 * from a SendCodeFlow. Each call to get takes a fresh SendCodeFlow from argsProvider and caches
 * nothing. DaggerAppComponent wraps this factory in DoubleCheck, so there the first successful
 * result is kept.
 */
package app.di3;

import app.auth.AuthCodeBaseViewModel;
import phone.verification.SendCodeFlow;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClientFactory implements dagger.internal.Factory {
    private final PhoneEditorRouter.PhoneEditorProvidesModule factory;

    private final dagger.internal.Provider argsProvider;

    public ClientFactory(PhoneEditorRouter.PhoneEditorProvidesModule factory,
                         dagger.internal.Provider argsProvider) {
        this.factory = factory;
        this.argsProvider = argsProvider;
    }

    public static ClientFactory create(PhoneEditorRouter.PhoneEditorProvidesModule factory,
                                       dagger.internal.Provider argsProvider) {
        return new ClientFactory(factory, argsProvider);
    }

    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so null
    // never reaches the cast.
    public static AuthCodeBaseViewModel provideClient(PhoneEditorRouter.PhoneEditorProvidesModule instance,
                                                      SendCodeFlow args) {
        // The module result passes dagger.internal.Preconditions.e before the cast is applied.
        return (AuthCodeBaseViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideChangePhoneAdapter(args));
    }

    @Override
    public AuthCodeBaseViewModel get() {
        return provideClient(factory, (SendCodeFlow) argsProvider.get());
    }
}
