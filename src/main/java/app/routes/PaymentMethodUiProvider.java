/*
 * Builds a PaymentMethodUi for Dagger on each get, with the UserService the wrapped provider
 * returns at that call.
 */
package app.routes;

import app.service.UserService;

public final class PaymentMethodUiProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public PaymentMethodUiProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static PaymentMethodUiProvider create(dagger.internal.Provider provider) {
        return new PaymentMethodUiProvider(provider);
    }

    public static PaymentMethodUi newInstance(UserService userService) {
        return new PaymentMethodUi(userService);
    }

    @Override
    public PaymentMethodUi get() {
        // The unchecked cast means a wrongly typed provider passes create and fails only here with
        // ClassCastException.
        return newInstance((UserService) this.provider.get());
    }
}
