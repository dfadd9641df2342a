package app.di3;

import app.auth.AuthCodeBaseViewModel;
import phone.verification.SendCodeFlow;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClientFactory implements RA.d_2 {
    private final PhoneEditorRouter.PhoneEditorProvidesModule factory;

    private final RA.h_2 argsProvider;

    public ClientFactory(PhoneEditorRouter.PhoneEditorProvidesModule factory,
                         RA.h_2 argsProvider) {
        this.factory = factory;
        this.argsProvider = argsProvider;
    }

    public static ClientFactory create(PhoneEditorRouter.PhoneEditorProvidesModule factory,
                                       RA.h_2 argsProvider) {
        return new ClientFactory(factory, argsProvider);
    }

    public static AuthCodeBaseViewModel provideClient(PhoneEditorRouter.PhoneEditorProvidesModule instance,
                                                      SendCodeFlow args) {
        // The module result passes RA.g_2.e before the cast is applied.
        return (AuthCodeBaseViewModel) RA.g_2.e(instance.provideChangePhoneAdapter(args));
    }

    @Override
    public AuthCodeBaseViewModel get() {
        return provideClient(factory, (SendCodeFlow) argsProvider.get());
    }
}
