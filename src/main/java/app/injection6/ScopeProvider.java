/*
 * Supplies the PaymentMethodSelectionController returned by
 * ChatNavigator.ChatDependencies.createToolbarProvider(); get() calls the static provideScope, so
 * every call goes back to the dependencies object.
 */
package app.injection6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import payment.PaymentMethodSelectionController;

public final class ScopeProvider implements Factory {

    private final ChatNavigator.ChatDependencies module;

    public ScopeProvider(ChatNavigator.ChatDependencies module) {
        this.module = module;
    }

    public static ScopeProvider create(ChatNavigator.ChatDependencies module) {
        return new ScopeProvider(module);
    }

    /**
     * Throws NullPointerException when createToolbarProvider() returns null; the static form needs
     * no ScopeProvider instance.
     */
    public static PaymentMethodSelectionController provideScope(ChatNavigator.ChatDependencies module) {
        return (PaymentMethodSelectionController)Preconditions.checkNotNullFromProvides(module.createToolbarProvider());
    }

    @Override
    public PaymentMethodSelectionController get() {
        return provideScope(module);
    }
}
