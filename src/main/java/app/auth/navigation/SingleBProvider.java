/*
 * Supplies the PhoneVerificationBase by passing a ConfirmCodeFlow from the injected provider into
 * AuthModule.bindPhoneInteractor, rejecting a null result with NullPointerException.
 */
package app.auth.navigation;

import phone.verification.ConfirmCodeFlow;
import phone.verification.PhoneVerificationBase;

public final class SingleBProvider implements dagger.internal.Factory {
    private final AuthFlowNavigation.AuthModule authModule;
    private final dagger.internal.Provider confirmFlowProvider;

    public SingleBProvider(AuthFlowNavigation.AuthModule authModule, dagger.internal.Provider confirmFlowProvider) {
        this.authModule = authModule; this.confirmFlowProvider = confirmFlowProvider;
    }

    public static SingleBProvider create(AuthFlowNavigation.AuthModule authModule, dagger.internal.Provider confirmFlowProvider) {
        return new SingleBProvider(authModule, confirmFlowProvider);
    }

    public static PhoneVerificationBase proxyBindPhoneInteractor(AuthFlowNavigation.AuthModule authModule, ConfirmCodeFlow confirmFlow) {
        return (PhoneVerificationBase) dagger.internal.Preconditions.checkNotNullFromProvides(authModule.bindPhoneInteractor(confirmFlow));
    }

    @Override
    public PhoneVerificationBase get() {
        // The ConfirmCodeFlow is read from the provider on each get rather than stored at
        // construction; in ComponentImpl the wrapping DoubleCheck means this happens only on the
        // first getPhoneUtil call.
        return proxyBindPhoneInteractor(authModule, (ConfirmCodeFlow) confirmFlowProvider.get());
    }
}
