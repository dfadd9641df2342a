package app.auth.navigation;

import phone.verification.ConfirmCodeFlow;
import phone.verification.PhoneVerificationBase;

/**
 * Provider for the phone-verification interactor. It draws the confirm-code flow from its provider
 * each time get is called.
 */
public final class SingleBProvider implements RA.d_2 {
    private final AuthFlowNavigation.AuthModule authModule;
    private final RA.h_2 confirmFlowProvider;

    public SingleBProvider(AuthFlowNavigation.AuthModule authModule, RA.h_2 confirmFlowProvider) {
        this.authModule = authModule; this.confirmFlowProvider = confirmFlowProvider;
    }

    public static SingleBProvider create(AuthFlowNavigation.AuthModule authModule, RA.h_2 confirmFlowProvider) {
        return new SingleBProvider(authModule, confirmFlowProvider);
    }

    public static PhoneVerificationBase proxyBindPhoneInteractor(AuthFlowNavigation.AuthModule authModule, ConfirmCodeFlow confirmFlow) {
        return (PhoneVerificationBase) RA.g_2.e(authModule.bindPhoneInteractor(confirmFlow));
    }

    @Override
    public PhoneVerificationBase get() {
        return proxyBindPhoneInteractor(authModule, (ConfirmCodeFlow) confirmFlowProvider.get());
    }
}
