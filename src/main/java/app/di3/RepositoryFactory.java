package app.di3;

import phone.verification.PhoneVerificationBase;
import phone.verification.SendCodeFlow;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepositoryFactory implements RA.d_2 {
    private final PhoneEditorRouter.PhoneEditorProvidesModule factory;

    private final RA.h_2 argsProvider;

    public RepositoryFactory(PhoneEditorRouter.PhoneEditorProvidesModule factory,
                             RA.h_2 argsProvider) {
        this.factory = factory;
        this.argsProvider = argsProvider;
    }

    public static RepositoryFactory create(PhoneEditorRouter.PhoneEditorProvidesModule factory,
                                           RA.h_2 argsProvider) {
        return new RepositoryFactory(factory, argsProvider);
    }

    public static PhoneVerificationBase provideRepository(PhoneEditorRouter.PhoneEditorProvidesModule instance,
                                                          SendCodeFlow args) {
        // The module result passes RA.g_2.e before the cast is applied.
        return (PhoneVerificationBase) RA.g_2.e(instance.bindChangePhoneInteractor(args));
    }

    @Override
    public PhoneVerificationBase get() {
        return provideRepository(factory, (SendCodeFlow) argsProvider.get());
    }
}
