/*
 * Supplies the ResultListener for the component in this package by asking a BillingProvider to
 * create one. Each get() or provide() call creates a new listener. provide() throws a
 * NullPointerException when the provider returns null, so a null listener never reaches callers.
 */
package app.component9;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics.ResultListener;
import app.component9.ComponentModule.BillingProvider;

public final class BillingComponentProvider implements Factory {


    private final BillingProvider billingProvider;

    public BillingComponentProvider(BillingProvider billingProvider) {
        this.billingProvider = billingProvider;
    }

    public static BillingComponentProvider of(BillingProvider billingProvider) {
        return new BillingComponentProvider(billingProvider);
    }

    public static ResultListener provide(BillingProvider billingProvider) {
        return (ResultListener) Preconditions.checkNotNullFromProvides(billingProvider.createBillingClient());
    }

    @Override
    public ResultListener get() {
        return provide(billingProvider);
    }
}
